/*
 * Holds one position report for a device. It stores identifiers and message numbers, raw latitude
 * and longitude, motion values, time in two forms, alarm and status code lists, and two nested
 * parts. PoiBean carries a resolved address with region codes and two separate coordinate pairs.
 * PropertyBean carries sensor readings and thresholds as strings. All members are plain stored
 * values with getters and setters, and nothing is converted, so the top-level Lat and Lon are
 * independent of the pairs inside Poi.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

import java.util.List;

public class GpsData {

    /**
     * Kept as a String, so leading zeros or non-digit characters survive as given.
     */
    private String PhoneNum;
    private int MsgId;
    private int MsgSerialNo;
    /**
     * Lat and Lon are doubles stored without any range check, so values outside -90..90 or
     * -180..180 are kept unchanged.
     */
    private double Lat;
    private double Lon;
    private int Height;
    private int Speed;
    private int Direction;
    /**
     * GpsTime is an int and GpsDateTime is a String; both are stored independently and never
     * reconciled here, so they can disagree.
     */
    private int GpsTime;
    private String GpsDateTime;
    private int Mileage;
    /**
     * Poi and Property are null until set, so a chain such as getPoi().getAddress() throws on a
     * report that lacks them.
     */
    private PoiBean Poi;
    private PropertyBean Property;
    private String Id;
    /**
     * Alarms and Status hold boxed Integers, so entries may be null, and each list itself stays
     * null until set.
     */
    private List<Integer> Alarms;
    private List<Integer> Status;

    public String getPhoneNum() {
        return PhoneNum;
    }

    public void setPhoneNum(String PhoneNum) {
        this.PhoneNum = PhoneNum;
    }

    public int getMsgId() {
        return MsgId;
    }

    public void setMsgId(int MsgId) {
        this.MsgId = MsgId;
    }

    public int getMsgSerialNo() {
        return MsgSerialNo;
    }

    public void setMsgSerialNo(int MsgSerialNo) {
        this.MsgSerialNo = MsgSerialNo;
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

    public int getHeight() {
        return Height;
    }

    public void setHeight(int Height) {
        this.Height = Height;
    }

    public int getSpeed() {
        return Speed;
    }

    public void setSpeed(int Speed) {
        this.Speed = Speed;
    }

    public int getDirection() {
        return Direction;
    }

    public void setDirection(int Direction) {
        this.Direction = Direction;
    }

    public int getGpsTime() {
        return GpsTime;
    }

    public void setGpsTime(int GpsTime) {
        this.GpsTime = GpsTime;
    }

    public String getGpsDateTime() {
        return GpsDateTime;
    }

    public void setGpsDateTime(String GpsDateTime) {
        this.GpsDateTime = GpsDateTime;
    }

    public int getMileage() {
        return Mileage;
    }

    public void setMileage(int Mileage) {
        this.Mileage = Mileage;
    }

    public PoiBean getPoi() {
        return Poi;
    }

    public void setPoi(PoiBean Poi) {
        this.Poi = Poi;
    }

    public PropertyBean getProperty() {
        return Property;
    }

    public void setProperty(PropertyBean Property) {
        this.Property = Property;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public List<Integer> getAlarms() {
        return Alarms;
    }

    public void setAlarms(List<Integer> Alarms) {
        this.Alarms = Alarms;
    }

    public List<Integer> getStatus() {
        return Status;
    }

    public void setStatus(List<Integer> Status) {
        this.Status = Status;
    }

    /**
     * All twelve fields are Strings, including thresholds and the weight value, so any numeric
     * comparison needs parsing by the caller, which must handle null or non-numeric text.
     */
    public static class PropertyBean {

        private String ZtSensorSpeed;
        private String ZtSensorRawData;
        /**
         * Three threshold strings stored side by side, with no ordering between them enforced
         * here.
         */
        private String ZtFullLoadThreshold;
        private String ZtOverLoadThreshold;
        private String ZtSevereOverloadThreshold;
        /**
         * The ZtLeight fields are strings rather than booleans, so any on/off test is a string
         * comparison done by the caller.
         */
        private String ZtLeightRedOn;
        private String ZtLeightGreenOn;
        private String ZtLeightYelloOn;
        private String ZtLeightOn;
        private String ZtWeightStatus;
        private String ZtWeightValue;
        private String ZtWorkMode;

        public String getZtWeightValue() {
            return ZtWeightValue;
        }

        public void setZtWeightValue(String ZtWeightValue) {
            this.ZtWeightValue = ZtWeightValue;
        }

        public String getZtWorkMode() {
            return ZtWorkMode;
        }

        public void setZtWorkMode(String ZtWorkMode) {
            this.ZtWorkMode = ZtWorkMode;
        }

        public String getZtWeightStatus() {
            return ZtWeightStatus;
        }

        public void setZtWeightStatus(String ZtWeightStatus) {
            this.ZtWeightStatus = ZtWeightStatus;
        }

        public String getZtSensorSpeed() {
            return ZtSensorSpeed;
        }

        public void setZtSensorSpeed(String ZtSensorSpeed) {
            this.ZtSensorSpeed = ZtSensorSpeed;
        }

        public String getZtSensorRawData() {
            return ZtSensorRawData;
        }

        public void setZtSensorRawData(String ZtSensorRawData) {
            this.ZtSensorRawData = ZtSensorRawData;
        }

        public String getZtFullLoadThreshold() {
            return ZtFullLoadThreshold;
        }

        public void setZtFullLoadThreshold(String ZtFullLoadThreshold) {
            this.ZtFullLoadThreshold = ZtFullLoadThreshold;
        }

        public String getZtOverLoadThreshold() {
            return ZtOverLoadThreshold;
        }

        public void setZtOverLoadThreshold(String ZtOverLoadThreshold) {
            this.ZtOverLoadThreshold = ZtOverLoadThreshold;
        }

        public String getZtSevereOverloadThreshold() {
            return ZtSevereOverloadThreshold;
        }

        public void setZtSevereOverloadThreshold(String ZtSevereOverloadThreshold) {
            this.ZtSevereOverloadThreshold = ZtSevereOverloadThreshold;
        }

        public String getZtLeightRedOn() {
            return ZtLeightRedOn;
        }

        public void setZtLeightRedOn(String ZtLeightRedOn) {
            this.ZtLeightRedOn = ZtLeightRedOn;
        }

        public String getZtLeightGreenOn() {
            return ZtLeightGreenOn;
        }

        public void setZtLeightGreenOn(String ZtLeightGreenOn) {
            this.ZtLeightGreenOn = ZtLeightGreenOn;
        }

        public String getZtLeightYelloOn() {
            return ZtLeightYelloOn;
        }

        public void setZtLeightYelloOn(String ZtLeightYelloOn) {
            this.ZtLeightYelloOn = ZtLeightYelloOn;
        }

        public String getZtLeightOn() {
            return ZtLeightOn;
        }

        public void setZtLeightOn(String ZtLeightOn) {
            this.ZtLeightOn = ZtLeightOn;
        }
    }

    /**
     * Resolved place for the report: an address, three int region codes and two coordinate pairs.
     */
    public static class PoiBean {


        /**
         * GeoPoint and MapPoint are distinct types with the same Lon/Lat shape, so one cannot be
         * assigned to the other and values must be copied field by field.
         */
        private GeoPointBean GeoPoint;
        private MapPointBean MapPoint;
        private String Address;
        /**
         * Region codes default to 0 when unset, so 0 also stands for a missing code.
         */
        private int ProvCode;
        private int CityCode;
        private int DistCode;

        public GeoPointBean getGeoPoint() {
            return GeoPoint;
        }

        public void setGeoPoint(GeoPointBean GeoPoint) {
            this.GeoPoint = GeoPoint;
        }

        public MapPointBean getMapPoint() {
            return MapPoint;
        }

        public void setMapPoint(MapPointBean MapPoint) {
            this.MapPoint = MapPoint;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public int getProvCode() {
            return ProvCode;
        }

        public void setProvCode(int ProvCode) {
            this.ProvCode = ProvCode;
        }

        public int getCityCode() {
            return CityCode;
        }

        public void setCityCode(int CityCode) {
            this.CityCode = CityCode;
        }

        public int getDistCode() {
            return DistCode;
        }

        public void setDistCode(int DistCode) {
            this.DistCode = DistCode;
        }

        /**
         * MapPoint pair, separate from GeoPoint and from the report's own Lat/Lon, with no
         * conversion between them in this class.
         */
        public static class MapPointBean {

            private double Lon;
            private double Lat;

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
        }

        public static class GeoPointBean {

            private double Lon;
            private double Lat;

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
        }
    }
}
