/*
 * Holds a decoded reply whose Data is a list of per-vehicle records. Each record pairs a phone
 * number, coordinates and a heading with a set of untyped status, enterprise, site and address
 * values. Both classes are plain getter/setter holders with no logic. Unlike
 * CaseTypeResEntity.DataBean and CheckCarHomeResponseEntity, they implement neither Serializable
 * nor Parcelable, so instances cannot be put into an Intent or Bundle as they are.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

import java.util.List;

public class CheckFakeResponseEntity {

    /**
     * Code defaults to 0 and Data to null until set. getData returns the stored list itself, so
     * callers must null-check it before iterating.
     */
    private int Code;
    private String Message;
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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Most fields are typed Object, so each value is kept exactly as the filling code set it, and
     * callers must check its runtime type with instanceof before casting.
     */
    public static class DataBean {

        private Object VehStatus;
        private Object VehStatusInfo;
        private String PhoneNum;
        private Object VehicleNo;
        private Object EnterpriseName;
        private Object LegalName;
        private Object LegalPhone;
        private Object EnterpriseAdd;
        private Object Address;
        private Object Distance;
        private Object VehicleImgs;
        private Object InstallTime;
        /**
         * Lat and Lng are primitive doubles that read 0.0 when never set, so a record with no
         * position looks like one at 0,0. The longitude here is named Lng, not Lon as in
         * CheckCarHomeResponseEntity's vehicle rows.
         */
        private double Lat;
        private double Lng;
        /**
         * Direction defaults to 0, which cannot be told apart from an explicit heading of 0.
         */
        private int Direction;
        private Object SiteName;
        private Object SiteTime;
        private Object SiteAddress;

        public Object getVehStatus() {
            return VehStatus;
        }

        public void setVehStatus(Object VehStatus) {
            this.VehStatus = VehStatus;
        }

        public Object getVehStatusInfo() {
            return VehStatusInfo;
        }

        public void setVehStatusInfo(Object VehStatusInfo) {
            this.VehStatusInfo = VehStatusInfo;
        }

        public String getPhoneNum() {
            return PhoneNum;
        }

        public void setPhoneNum(String PhoneNum) {
            this.PhoneNum = PhoneNum;
        }

        public Object getVehicleNo() {
            return VehicleNo;
        }

        public void setVehicleNo(Object VehicleNo) {
            this.VehicleNo = VehicleNo;
        }

        public Object getEnterpriseName() {
            return EnterpriseName;
        }

        public void setEnterpriseName(Object EnterpriseName) {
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

        public Object getDistance() {
            return Distance;
        }

        public void setDistance(Object Distance) {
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

        public double getLat() {
            return Lat;
        }

        public void setLat(double Lat) {
            this.Lat = Lat;
        }

        public double getLng() {
            return Lng;
        }

        public void setLng(double Lng) {
            this.Lng = Lng;
        }

        public int getDirection() {
            return Direction;
        }

        public void setDirection(int Direction) {
            this.Direction = Direction;
        }

        public Object getSiteName() {
            return SiteName;
        }

        public void setSiteName(Object SiteName) {
            this.SiteName = SiteName;
        }

        public Object getSiteTime() {
            return SiteTime;
        }

        public void setSiteTime(Object SiteTime) {
            this.SiteTime = SiteTime;
        }

        public Object getSiteAddress() {
            return SiteAddress;
        }

        public void setSiteAddress(Object SiteAddress) {
            this.SiteAddress = SiteAddress;
        }
    }
}
