/*
 * Holds one record of position and status as plain fields with getters and setters: two
 * identifiers, longitude and latitude, a GPS time string, an address, a status text with a numeric
 * status id, a heading, a name, two boolean flags and a camera count. The class has no logic, so
 * each value is whatever was set. Unset numbers read 0, booleans false and Strings null.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

public class DeviceMarkerInfo {

    private String VehicleNo;
    private String DeviceNo;
    /**
     * Coordinates are primitive doubles, so a record with no position reads as 0.0, 0.0 rather
     * than null.
     */
    private double Lon;
    private double Lat;
    private String GpsDateTime;
    private String Address;
    /**
     * The status text and VehicleStatusId are set independently; nothing here keeps them
     * consistent.
     */
    private String VehicleStatus;
    private int VehicleStatusId;
    private int Direction;
    private String Name;
    private boolean IsGpsIco;
    private boolean IsComIco;
    private int CameraNum;

    public String getVehicleNo() {
        return VehicleNo;
    }

    /**
     * The parameter is lower-case, and Java names are case-sensitive, so the unqualified
     * assignment still targets the field.
     */
    public void setVehicleNo(String vehicleNo) {
        VehicleNo = vehicleNo;
    }

    public String getDeviceNo() {
        return DeviceNo;
    }

    public void setDeviceNo(String DeviceNo) {
        this.DeviceNo = DeviceNo;
    }

    public double getLon() {
        return Lon;
    }

    public void setLon(double Lon) {
        this.Lon = Lon;
    }

    public double getLat() {
        return Lat;
    }

    public void setLat(double Lat) {
        this.Lat = Lat;
    }

    public String getGpsDateTime() {
        return GpsDateTime;
    }

    public void setGpsDateTime(String GpsDateTime) {
        this.GpsDateTime = GpsDateTime;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getVehicleStatus() {
        return VehicleStatus;
    }

    public void setVehicleStatus(String VehicleStatus) {
        this.VehicleStatus = VehicleStatus;
    }

    public int getVehicleStatusId() {
        return VehicleStatusId;
    }

    public void setVehicleStatusId(int VehicleStatusId) {
        this.VehicleStatusId = VehicleStatusId;
    }

    public int getDirection() {
        return Direction;
    }

    public void setDirection(int Direction) {
        this.Direction = Direction;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    /**
     * The is prefix sits in front of a field name that already starts with Is, so JavaBeans
     * introspection reports this property as isGpsIco; the same applies to isIsComIco.
     */
    public boolean isIsGpsIco() {
        return IsGpsIco;
    }

    public void setIsGpsIco(boolean IsGpsIco) {
        this.IsGpsIco = IsGpsIco;
    }

    public boolean isIsComIco() {
        return IsComIco;
    }

    public void setIsComIco(boolean IsComIco) {
        this.IsComIco = IsComIco;
    }

    public int getCameraNum() {
        return CameraNum;
    }

    public void setCameraNum(int CameraNum) {
        this.CameraNum = CameraNum;
    }
}
