/*
 * Holds one server reply for the credential lookup: a status code, a message, a success flag and a
 * list of permit records (DataBean), each with a list of route points (PointsBean). Every field is
 * private with a plain getter and setter and no other logic, so values come in through setters or
 * a reflective mapper and leave through getters. CheckCredentialsActivity receives the
 * List<DataBean> that HttpResultFunc produces and displays part of the first record.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.CheckCredentials;

import java.util.List;

public class CheckCredentialsResEntity {

    /**
     * CheckCredentialsActivity reads none of Code, Message or IsSuccess itself; its onNext
     * receives only a List<DataBean>.
     */
    private int Code;
    private String Message;
    private boolean IsSuccess;
    /**
     * Nothing here enforces a size or non-null list, while the activity reads element 0.
     */
    private List<DataBean> Data;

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
     * Named isIsSuccess because the boolean field itself is called IsSuccess and the getter adds
     * the usual "is" prefix.
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One permit record. CheckCredentialsActivity displays VehicleNo, SerialNum, the Points names,
     * EnterpriseName, SiteName, UnloadName, DriverName, DayStart and DayEnd, and none of the other
     * fields.
     */
    public static class DataBean {

        private int Id;
        private String SerialNum;
        /**
         * DayStart and DayEnd are kept as text; the activity only swaps each "T" for a space when
         * displaying them and parses nothing.
         */
        private String DayStart;
        private String DayEnd;
        private String SiteName;
        private String UnloadName;
        /**
         * An int, so it reads 0 when never set.
         */
        private int VehicleCount;
        private String EnterpriseName;
        private String TransportType;
        private String IssueUnit;
        private String VehicleNo;
        /**
         * Declared as Object, so its runtime type is whatever was stored; the activity checks it
         * for null and shows its toString().
         */
        private Object DriverName;
        private String TransportBusiness;
        private String DeviceBrandStr;
        private String TransportPermit;
        private String TotalMass;
        private String Remark;
        /**
         * Route points in the order stored; the activity joins their names with "---" and does not
         * sort by PointsBean.Order.
         */
        private List<PointsBean> Points;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getSerialNum() {
            return SerialNum;
        }

        public void setSerialNum(String SerialNum) {
            this.SerialNum = SerialNum;
        }

        public String getDayStart() {
            return DayStart;
        }

        public void setDayStart(String DayStart) {
            this.DayStart = DayStart;
        }

        public String getDayEnd() {
            return DayEnd;
        }

        public void setDayEnd(String DayEnd) {
            this.DayEnd = DayEnd;
        }

        public String getSiteName() {
            return SiteName;
        }

        public void setSiteName(String SiteName) {
            this.SiteName = SiteName;
        }

        public String getUnloadName() {
            return UnloadName;
        }

        public void setUnloadName(String UnloadName) {
            this.UnloadName = UnloadName;
        }

        public int getVehicleCount() {
            return VehicleCount;
        }

        public void setVehicleCount(int VehicleCount) {
            this.VehicleCount = VehicleCount;
        }

        public String getEnterpriseName() {
            return EnterpriseName;
        }

        public void setEnterpriseName(String EnterpriseName) {
            this.EnterpriseName = EnterpriseName;
        }

        public String getTransportType() {
            return TransportType;
        }

        public void setTransportType(String TransportType) {
            this.TransportType = TransportType;
        }

        public String getIssueUnit() {
            return IssueUnit;
        }

        public void setIssueUnit(String IssueUnit) {
            this.IssueUnit = IssueUnit;
        }

        public String getVehicleNo() {
            return VehicleNo;
        }

        public void setVehicleNo(String VehicleNo) {
            this.VehicleNo = VehicleNo;
        }

        public Object getDriverName() {
            return DriverName;
        }

        public void setDriverName(Object DriverName) {
            this.DriverName = DriverName;
        }

        public String getTransportBusiness() {
            return TransportBusiness;
        }

        public void setTransportBusiness(String TransportBusiness) {
            this.TransportBusiness = TransportBusiness;
        }

        public String getDeviceBrandStr() {
            return DeviceBrandStr;
        }

        public void setDeviceBrandStr(String DeviceBrandStr) {
            this.DeviceBrandStr = DeviceBrandStr;
        }

        public String getTransportPermit() {
            return TransportPermit;
        }

        public void setTransportPermit(String TransportPermit) {
            this.TransportPermit = TransportPermit;
        }

        public String getTotalMass() {
            return TotalMass;
        }

        public void setTotalMass(String TotalMass) {
            this.TotalMass = TotalMass;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public List<PointsBean> getPoints() {
            return Points;
        }

        public void setPoints(List<PointsBean> Points) {
            this.Points = Points;
        }

        /**
         * One route point: a name, a GpsX and GpsY pair of doubles, an Order value and a PermitId,
         * all stored as given without conversion or checks.
         */
        public static class PointsBean {

            private String Name;
            private double GpsX;
            private double GpsY;
            /**
             * Nothing in this class or the activity uses Order to arrange points.
             */
            private int Order;
            /**
             * Whether PermitId equals the Id of the enclosing DataBean is not checked here.
             */
            private int PermitId;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public double getGpsX() {
                return GpsX;
            }

            public void setGpsX(double GpsX) {
                this.GpsX = GpsX;
            }

            public double getGpsY() {
                return GpsY;
            }

            public void setGpsY(double GpsY) {
                this.GpsY = GpsY;
            }

            public int getOrder() {
                return Order;
            }

            public void setOrder(int Order) {
                this.Order = Order;
            }

            public int getPermitId() {
                return PermitId;
            }

            public void setPermitId(int PermitId) {
                this.PermitId = PermitId;
            }
        }
    }
}
