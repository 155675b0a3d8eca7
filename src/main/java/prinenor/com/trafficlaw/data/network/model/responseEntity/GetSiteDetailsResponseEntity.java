/*
 * Carries one site's detail reply as nested mutable holders: a top-level Code and Message, plus a
 * DataBean with the site's totals and two breakdown lists. The day list holds one Day/Cube pair
 * per entry. Each enterprise entry holds its own cube and vehicle totals plus a list of
 * per-vehicle trip counts, so the data forms a tree from site to enterprise to vehicle. Nothing is
 * computed or checked here: every getter returns exactly what the matching setter last stored.
 * Fields never set stay at Java defaults, which are 0 for ints and null for strings and lists.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

import java.util.List;

public class GetSiteDetailsResponseEntity {

    /**
     * Holds the reply body and is null until setData is called, so callers must check it before
     * reading any site field.
     */
    private DataBean Data;
    /**
     * Reads 0 if never set, so here a code of 0 cannot be told apart from an absent code.
     */
    private int Code;
    private String Message;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * Site-level body whose int totals, including UnearthedCube, default to 0 and are never
     * cross-checked against the lists; for example, TotalEnterprise is not tied to the size of
     * SiteUnloadEnterpriseModel.
     */
    public static class DataBean {

        private String Name;
        private String Address;
        private int TotalVehicle;
        private int TotalTrip;
        private int TotalEnterprise;
        private String RegionName;
        /**
         * BeginTime and NewTime stay as raw strings, with no date parsing and no ordering between
         * them enforced here.
         */
        private String BeginTime;
        private String NewTime;
        private int UnearthedCube;

        /**
         * The setters store the given list reference as is, so later changes made to that list
         * through another reference also show through these getters.
         */
        private List<SiteUnloadDayModelBean> SiteUnloadDayModel;
        private List<SiteUnloadEnterpriseModelBean> SiteUnloadEnterpriseModel;

        public int getUnearthedCube() {
            return UnearthedCube;
        }

        public void setUnearthedCube(int unearthedCube) {
            UnearthedCube = unearthedCube;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public int getTotalVehicle() {
            return TotalVehicle;
        }

        public void setTotalVehicle(int TotalVehicle) {
            this.TotalVehicle = TotalVehicle;
        }

        public int getTotalTrip() {
            return TotalTrip;
        }

        public void setTotalTrip(int TotalTrip) {
            this.TotalTrip = TotalTrip;
        }

        public int getTotalEnterprise() {
            return TotalEnterprise;
        }

        public void setTotalEnterprise(int TotalEnterprise) {
            this.TotalEnterprise = TotalEnterprise;
        }

        public String getRegionName() {
            return RegionName;
        }

        public void setRegionName(String RegionName) {
            this.RegionName = RegionName;
        }

        public String getBeginTime() {
            return BeginTime;
        }

        public void setBeginTime(String BeginTime) {
            this.BeginTime = BeginTime;
        }

        public String getNewTime() {
            return NewTime;
        }

        public void setNewTime(String NewTime) {
            this.NewTime = NewTime;
        }

        public List<SiteUnloadDayModelBean> getSiteUnloadDayModel() {
            return SiteUnloadDayModel;
        }

        public void setSiteUnloadDayModel(List<SiteUnloadDayModelBean> SiteUnloadDayModel) {
            this.SiteUnloadDayModel = SiteUnloadDayModel;
        }

        public List<SiteUnloadEnterpriseModelBean> getSiteUnloadEnterpriseModel() {
            return SiteUnloadEnterpriseModel;
        }

        public void setSiteUnloadEnterpriseModel(List<SiteUnloadEnterpriseModelBean> SiteUnloadEnterpriseModel) {
            this.SiteUnloadEnterpriseModel = SiteUnloadEnterpriseModel;
        }

        /**
         * One entry of the per-day list: a Day string paired with the int Cube stored for that
         * day.
         */
        public static class SiteUnloadDayModelBean {

            private String Day;
            private int Cube;

            public String getDay() {
                return Day;
            }

            public void setDay(String Day) {
                this.Day = Day;
            }

            public int getCube() {
                return Cube;
            }

            public void setCube(int Cube) {
                this.Cube = Cube;
            }
        }

        /**
         * One enterprise in the site breakdown; its Cube and TotalVehicle are stored values, not
         * sums over SiteUnloadEnterpriseVehModel, so editing the vehicle list leaves them
         * unchanged.
         */
        public static class SiteUnloadEnterpriseModelBean {

            private String EnterpriseName;
            private int Cube;
            private int TotalVehicle;
            private List<SiteUnloadEnterpriseVehModelBean> SiteUnloadEnterpriseVehModel;

            public String getEnterpriseName() {
                return EnterpriseName;
            }

            public void setEnterpriseName(String EnterpriseName) {
                this.EnterpriseName = EnterpriseName;
            }

            public int getCube() {
                return Cube;
            }

            public void setCube(int Cube) {
                this.Cube = Cube;
            }

            public int getTotalVehicle() {
                return TotalVehicle;
            }

            public void setTotalVehicle(int TotalVehicle) {
                this.TotalVehicle = TotalVehicle;
            }

            public List<SiteUnloadEnterpriseVehModelBean> getSiteUnloadEnterpriseVehModel() {
                return SiteUnloadEnterpriseVehModel;
            }

            public void setSiteUnloadEnterpriseVehModel(List<SiteUnloadEnterpriseVehModelBean> SiteUnloadEnterpriseVehModel) {
                this.SiteUnloadEnterpriseVehModel = SiteUnloadEnterpriseVehModel;
            }

            /**
             * Leaf of the tree, holding one vehicle's number, a time string and a trip count; its
             * TotalTrip is not summed upward into DataBean's TotalTrip by this class.
             */
            public static class SiteUnloadEnterpriseVehModelBean {

                private String VehicleNo;
                private String NewTime;
                private int TotalTrip;

                public String getVehicleNo() {
                    return VehicleNo;
                }

                public void setVehicleNo(String VehicleNo) {
                    this.VehicleNo = VehicleNo;
                }

                public String getNewTime() {
                    return NewTime;
                }

                public void setNewTime(String NewTime) {
                    this.NewTime = NewTime;
                }

                public int getTotalTrip() {
                    return TotalTrip;
                }

                public void setTotalTrip(int TotalTrip) {
                    this.TotalTrip = TotalTrip;
                }
            }
        }
    }
}
