/*
 * Holds the reply describing one vehicle's status together with its enterprise and site, wrapped
 * with a Code and Message. DataBean is a flat holder in which every getter returns what its setter
 * stored, with no conversion. Nine of its fields are typed as Object rather than String. Those
 * keep whatever runtime type was assigned, so readers must cast or check them.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

public class GetVehicleSiteEnterpriseResponseEntity {

    /**
     * Null until setData is called; unlike the unload reply, the top level holds a single
     * DataBean, not a list.
     */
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

        /**
         * Plain int with no enum or range check here; it defaults to 0 if never set.
         */
        private int VehStatus;
        /**
         * Object-typed and never converted here, so a caller that prints it gets whatever its
         * toString yields.
         */
        private Object VehStatusInfo;
        private Object PhoneNum;
        /**
         * VehicleNo is Object here while the site-details vehicle entry keeps it as String, so
         * moving a value between them needs a conversion.
         */
        private Object VehicleNo;
        private String EnterpriseName;
        private Object LegalName;
        private Object LegalPhone;
        private Object EnterpriseAdd;
        /**
         * Address, EnterpriseAdd and SiteAddress are separate fields; none falls back to another
         * when null.
         */
        private Object Address;
        /**
         * An int, so no fractional part can be held, and this class fixes no unit for it.
         */
        private int Distance;
        private Object VehicleImgs;
        private Object InstallTime;
        /**
         * Site fields are Strings, so unlike the Object fields above they can be read without
         * casting; SiteTime is not parsed.
         */
        private String SiteName;
        private String SiteTime;
        private String SiteAddress;

        public int getVehStatus() {
            return VehStatus;
        }

        public void setVehStatus(int VehStatus) {
            this.VehStatus = VehStatus;
        }

        public Object getVehStatusInfo() {
            return VehStatusInfo;
        }

        public void setVehStatusInfo(Object VehStatusInfo) {
            this.VehStatusInfo = VehStatusInfo;
        }

        public Object getPhoneNum() {
            return PhoneNum;
        }

        public void setPhoneNum(Object PhoneNum) {
            this.PhoneNum = PhoneNum;
        }

        public Object getVehicleNo() {
            return VehicleNo;
        }

        public void setVehicleNo(Object VehicleNo) {
            this.VehicleNo = VehicleNo;
        }

        public String getEnterpriseName() {
            return EnterpriseName;
        }

        public void setEnterpriseName(String EnterpriseName) {
            this.EnterpriseName = EnterpriseName;
        }

        public Object getLegalName() {
            return LegalName;
        }

        public void setLegalName(Object LegalName) {
            this.LegalName = LegalName;
        }

        public Object getLegalPhone() {
            return LegalPhone;
        }

        public void setLegalPhone(Object LegalPhone) {
            this.LegalPhone = LegalPhone;
        }

        public Object getEnterpriseAdd() {
            return EnterpriseAdd;
        }

        public void setEnterpriseAdd(Object EnterpriseAdd) {
            this.EnterpriseAdd = EnterpriseAdd;
        }

        public Object getAddress() {
            return Address;
        }

        public void setAddress(Object Address) {
            this.Address = Address;
        }

        public int getDistance() {
            return Distance;
        }

        public void setDistance(int Distance) {
            this.Distance = Distance;
        }

        public Object getVehicleImgs() {
            return VehicleImgs;
        }

        public void setVehicleImgs(Object VehicleImgs) {
            this.VehicleImgs = VehicleImgs;
        }

        public Object getInstallTime() {
            return InstallTime;
        }

        public void setInstallTime(Object InstallTime) {
            this.InstallTime = InstallTime;
        }

        public String getSiteName() {
            return SiteName;
        }

        public void setSiteName(String SiteName) {
            this.SiteName = SiteName;
        }

        public String getSiteTime() {
            return SiteTime;
        }

        public void setSiteTime(String SiteTime) {
            this.SiteTime = SiteTime;
        }

        public String getSiteAddress() {
            return SiteAddress;
        }

        public void setSiteAddress(String SiteAddress) {
            this.SiteAddress = SiteAddress;
        }
    }
}
