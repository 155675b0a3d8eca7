/*
 * Holds a reply describing one site's unloading details: Code, Message and a DataBean payload. The
 * payload has summary counts and time strings plus two lists, one of per-day cube amounts and one
 * of per-enterprise entries, and each enterprise entry carries its own list of per-vehicle trip
 * records. The data therefore nests three levels below the reply: DataBean, then enterprise entry,
 * then vehicle entry. Every level may be null if it was never set. All the classes only store and
 * return values, and no totals are computed from the lists.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

import java.util.List;

public class GetConsumptiveDetailResponseEntity {

    private DataBean Data;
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

    public static class DataBean {

        private String Name;
        private String Address;
        /**
         * TotalVehicle, TotalTrip and TotalEnterprise are stored as given; no code here checks
         * them against the lengths of the lists below.
         */
        private int TotalVehicle;
        private int TotalTrip;
        private int TotalEnterprise;
        private String RegionName;
        /**
         * BeginTime and NewTime are raw strings with no format enforced or parsed here.
         */
        private String BeginTime;
        private String NewTime;
        /**
         * An int, as are the per-day and per-enterprise Cube fields, so none of these fields can
         * hold a fractional cube amount.
         */
        private int UnearthedCube;
        /**
         * Per-day entries; nothing here orders them by Day or ensures one entry per day.
         */
        private List<SiteUnloadDayModelBean> SiteUnloadDayModel;
        /**
         * Per-enterprise entries, each holding its own vehicle list, so walking every vehicle
         * needs a nested loop with a null check at each level.
         */
        private List<SiteUnloadEnterpriseModelBean> SiteUnloadEnterpriseModel;

        public int getUnearthedCube() {
            return UnearthedCube;
        }

        /**
         * Assigns the field directly because the parameter name differs from the field only in the
         * case of its first letter.
         */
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
         * One day's amount, with Day kept as text and Cube as an int.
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
         * One enterprise's share at the site; its Cube and TotalVehicle are stored values, not
         * sums over SiteUnloadEnterpriseVehModel.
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

            /**
             * Returns the stored list itself, not a copy, so changes made through it show up in
             * this entry.
             */
            public List<SiteUnloadEnterpriseVehModelBean> getSiteUnloadEnterpriseVehModel() {
                return SiteUnloadEnterpriseVehModel;
            }

            public void setSiteUnloadEnterpriseVehModel(List<SiteUnloadEnterpriseVehModelBean> SiteUnloadEnterpriseVehModel) {
                this.SiteUnloadEnterpriseVehModel = SiteUnloadEnterpriseVehModel;
            }

            /**
             * The innermost record, with one vehicle's number, time string and trip count. Its
             * NewTime and TotalTrip share names with the outer DataBean fields but hold values for
             * this vehicle only.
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
