/*
 * Plain mutable data holder: an envelope with a success flag, message text, a return code held as
 * text, and a list of ReturnValueBean records, each a flat set of int, boolean, double and String
 * fields. No method computes or validates anything; setters store and getters return values as
 * given, and the list is shared by reference. Unset fields keep Java defaults, so 0, 0.0 and false
 * cannot be told apart from values that were explicitly set.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Only the nested ReturnValueBean implements Serializable; this envelope itself does not.
 */
public class OneKeyCheckFakeResponseEntity {

    private boolean IsSuccess;
    private String Msg;
    /**
     * ReturnCode is a String, so numeric codes must be parsed and comparisons done on text.
     */
    private String ReturnCode;
    private List<ReturnValueBean> ReturnValue;

    /**
     * The accessors are named isSuccess/setSuccess while the field is IsSuccess, so JavaBeans
     * introspection reports the property as success, whereas field-based access sees IsSuccess.
     */
    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public String getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(String returnCode) {
        ReturnCode = returnCode;
    }

    /**
     * Returns the stored list itself or null; callers should null-check before iterating.
     */
    public List<ReturnValueBean> getReturnValue() {
        return ReturnValue;
    }

    public void setReturnValue(List<ReturnValueBean> ReturnValue) {
        this.ReturnValue = ReturnValue;
    }

    /**
     * Serializable with no declared serialVersionUID, so Java derives one from the class
     * structure; adding, removing or retyping a field changes it and previously serialized
     * instances then fail to deserialize. Every field is a primitive or String, so serialization
     * needs nothing extra.
     */
    public static class ReturnValueBean implements Serializable {

        private int DepartmentId;
        private String DepartmentName;
        /**
         * An int, so fractional values cannot be held here.
         */
        private int Distance;
        private boolean LeightGreenOn;
        private boolean LeightYelloOn;
        private boolean LeightRedOn;
        /**
         * Light is a String kept alongside the three boolean light flags; nothing here ties them
         * together, so they can disagree.
         */
        private String Light;
        private boolean IsFrontDoor;
        private boolean IsSpeed;
        private boolean IsOverLoad;
        private boolean IsolWork;
        private boolean IsolUnload;
        private int Direction;
        /**
         * Lat and Lon default to 0.0, so a record whose position was never set reads as 0.0, 0.0,
         * which cannot be told apart from a real 0.0 value.
         */
        private double Lat;
        private double Lon;
        private String VehicleNo;
        private String PhoneNum;

        public String getPhoneNum() {
            return PhoneNum;
        }

        public void setPhoneNum(String PhoneNum) {
            this.PhoneNum = PhoneNum;
        }

        public String getVehicleNo() {
            return VehicleNo;
        }

        public void setVehicleNo(String VehicleNo) {
            this.VehicleNo = VehicleNo;
        }

        public double getLat() {
            return Lat;
        }

        public void setLat(double Lat) {
            this.Lat = Lat;
        }

        public double getLon() {
            return Lon;
        }

        public void setLon(double Lon) {
            this.Lon = Lon;
        }

        public int getDepartmentId() {
            return DepartmentId;
        }

        public void setDepartmentId(int DepartmentId) {
            this.DepartmentId = DepartmentId;
        }

        public String getDepartmentName() {
            return DepartmentName;
        }

        public void setDepartmentName(String DepartmentName) {
            this.DepartmentName = DepartmentName;
        }

        public int getDistance() {
            return Distance;
        }

        public void setDistance(int Distance) {
            this.Distance = Distance;
        }

        public boolean isLeightGreenOn() {
            return LeightGreenOn;
        }

        public void setLeightGreenOn(boolean LeightGreenOn) {
            this.LeightGreenOn = LeightGreenOn;
        }

        public boolean isLeightYelloOn() {
            return LeightYelloOn;
        }

        public void setLeightYelloOn(boolean LeightYelloOn) {
            this.LeightYelloOn = LeightYelloOn;
        }

        public boolean isLeightRedOn() {
            return LeightRedOn;
        }

        public void setLeightRedOn(boolean LeightRedOn) {
            this.LeightRedOn = LeightRedOn;
        }

        public String getLight() {
            return Light;
        }

        public void setLight(String Light) {
            this.Light = Light;
        }

        public boolean isIsFrontDoor() {
            return IsFrontDoor;
        }

        public void setIsFrontDoor(boolean IsFrontDoor) {
            this.IsFrontDoor = IsFrontDoor;
        }

        public boolean isIsSpeed() {
            return IsSpeed;
        }

        public void setIsSpeed(boolean IsSpeed) {
            this.IsSpeed = IsSpeed;
        }

        public boolean isIsOverLoad() {
            return IsOverLoad;
        }

        public void setIsOverLoad(boolean IsOverLoad) {
            this.IsOverLoad = IsOverLoad;
        }

        public boolean isIsolWork() {
            return IsolWork;
        }

        public void setIsolWork(boolean IsolWork) {
            this.IsolWork = IsolWork;
        }

        public boolean isIsolUnload() {
            return IsolUnload;
        }

        public void setIsolUnload(boolean IsolUnload) {
            this.IsolUnload = IsolUnload;
        }

        public int getDirection() {
            return Direction;
        }

        public void setDirection(int Direction) {
            this.Direction = Direction;
        }
    }
}
