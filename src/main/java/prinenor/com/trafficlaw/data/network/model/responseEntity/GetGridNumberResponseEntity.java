/*
 * Holds a grid-assignment reply: a status code, message, success flag and a list of DataBean
 * entries. Each entry ties a user and a grid role to one CloadMapBean area description, which in
 * turn carries a CenterPointBean coordinate. All classes are mutable holders whose getters return
 * the field and whose setters overwrite it, with no checks or copies, so nothing validates that
 * Code, IsSuccess and Data agree. Unset ints read 0, the boolean reads false and references read
 * null. Fields the reply leaves untyped are declared Object, so readers must test their runtime
 * type before use.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

import java.util.List;

public class GetGridNumberResponseEntity {

    private int Code;
    private String Message;
    /**
     * Kept separately from Code; the class derives neither from the other, so a reply can carry
     * IsSuccess false with Code 0, or any other pair.
     */
    private boolean IsSuccess;
    /**
     * Null until set, and getData returns this exact list, so a caller iterating it must check for
     * null first, and any change it makes to the list is visible through this object.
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
     * The boolean getter is named isIsSuccess, formed by prefixing "is" to the field name;
     * callers, and any code that finds accessors by name, must use it as spelled.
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
     * One grid entry: ids as plain ints that read 0 when absent, the user name, a numeric GridRole
     * beside its display text GridRoleName, and the linked area in _CloadMap.
     */
    public static class DataBean {

        private int Id;
        private int CloudMapId;
        private int UserId;
        private String UserName;
        /**
         * GridRole and GridRoleName are independent fields; setting one never updates the other.
         */
        private int GridRole;
        /**
         * The nested area object is null until set, so check get_CloadMap() before reading
         * coordinates or names from it.
         */
        private CloadMapBean _CloadMap;
        private int DeptId;
        /**
         * DeptName and TagName are Object here, while CloadMapBean declares its own DeptName as
         * String; a value copied across needs a runtime type check or a toString conversion.
         */
        private Object DeptName;
        private Object TagName;
        private int TagId;
        private String GridRoleName;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getCloudMapId() {
            return CloudMapId;
        }

        public void setCloudMapId(int CloudMapId) {
            this.CloudMapId = CloudMapId;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public int getGridRole() {
            return GridRole;
        }

        public void setGridRole(int GridRole) {
            this.GridRole = GridRole;
        }

        /**
         * The accessor names keep the field's leading underscore, get_CloadMap and set_CloadMap,
         * so they do not follow the usual getX pattern.
         */
        public CloadMapBean get_CloadMap() {
            return _CloadMap;
        }

        public void set_CloadMap(CloadMapBean _CloadMap) {
            this._CloadMap = _CloadMap;
        }

        public int getDeptId() {
            return DeptId;
        }

        public void setDeptId(int DeptId) {
            this.DeptId = DeptId;
        }

        public Object getDeptName() {
            return DeptName;
        }

        public void setDeptName(Object DeptName) {
            this.DeptName = DeptName;
        }

        public int getTagId() {
            return TagId;
        }

        public void setTagId(int TagId) {
            this.TagId = TagId;
        }

        public Object getTagName() {
            return TagName;
        }

        public void setTagName(Object TagName) {
            this.TagName = TagName;
        }

        public String getGridRoleName() {
            return GridRoleName;
        }

        public void setGridRoleName(String GridRoleName) {
            this.GridRoleName = GridRoleName;
        }

        /**
         * Describes one map area: identifiers, names, type codes with their display names,
         * coordinates in two forms, and a set of Object-typed attributes whose types the class
         * does not fix.
         */
        public static class CloadMapBean {

            private int Id;
            private int DeptId;
            private String CloudName;
            private Object ShortName;
            private Object SpeedLimit;
            /**
             * MapX/MapY and GpsX/GpsY hold coordinates as Strings, unlike the double Lon/Lat in
             * CenterPointBean, so numeric use needs parsing, and Double.parseDouble throws on a
             * null or non-numeric value.
             */
            private String MapX;
            private String MapY;
            private String GpsX;
            private String GpsY;
            /**
             * Raw text kept as-is; nothing in this class parses it.
             */
            private String MapJson;
            private String Address;
            /**
             * Object-typed, so it holds whatever value was set; cast only after an instanceof
             * check, or a ClassCastException results.
             */
            private Object Map;
            private Object DateLimit;
            /**
             * The numeric type code sits next to CloudTypeName, but no code here links the two,
             * and the same holds for MapType and MapTypeName.
             */
            private int CloudType;
            private String CloudTypeName;
            private int MapType;
            private String MapTypeName;
            private Object Source;
            private Object IsZone;
            private Object IsOutZone;
            private Object IsSpeeding;
            private Object ModifiedPerson;
            private Object ModifiedTime;
            private String Spell;
            /**
             * The field name is lower-case; its accessors are getPm25 and setPm25.
             */
            private Object pm25;
            private String DeptName;
            /**
             * Point holder with double Lon and Lat; it is null until set, so check it before
             * calling getLon or getLat.
             */
            private CenterPointBean CenterPoint;
            private Object IconType;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getDeptId() {
                return DeptId;
            }

            public void setDeptId(int DeptId) {
                this.DeptId = DeptId;
            }

            public String getCloudName() {
                return CloudName;
            }

            public void setCloudName(String CloudName) {
                this.CloudName = CloudName;
            }

            public Object getShortName() {
                return ShortName;
            }

            public void setShortName(Object ShortName) {
                this.ShortName = ShortName;
            }

            public Object getSpeedLimit() {
                return SpeedLimit;
            }

            public void setSpeedLimit(Object SpeedLimit) {
                this.SpeedLimit = SpeedLimit;
            }

            public String getMapX() {
                return MapX;
            }

            public void setMapX(String MapX) {
                this.MapX = MapX;
            }

            public String getMapY() {
                return MapY;
            }

            public void setMapY(String MapY) {
                this.MapY = MapY;
            }

            public String getGpsX() {
                return GpsX;
            }

            public void setGpsX(String GpsX) {
                this.GpsX = GpsX;
            }

            public String getGpsY() {
                return GpsY;
            }

            public void setGpsY(String GpsY) {
                this.GpsY = GpsY;
            }

            public String getMapJson() {
                return MapJson;
            }

            public void setMapJson(String MapJson) {
                this.MapJson = MapJson;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public Object getMap() {
                return Map;
            }

            public void setMap(Object Map) {
                this.Map = Map;
            }

            public Object getDateLimit() {
                return DateLimit;
            }

            public void setDateLimit(Object DateLimit) {
                this.DateLimit = DateLimit;
            }

            public int getCloudType() {
                return CloudType;
            }

            public void setCloudType(int CloudType) {
                this.CloudType = CloudType;
            }

            public String getCloudTypeName() {
                return CloudTypeName;
            }

            public void setCloudTypeName(String CloudTypeName) {
                this.CloudTypeName = CloudTypeName;
            }

            public int getMapType() {
                return MapType;
            }

            public void setMapType(int MapType) {
                this.MapType = MapType;
            }

            public String getMapTypeName() {
                return MapTypeName;
            }

            public void setMapTypeName(String MapTypeName) {
                this.MapTypeName = MapTypeName;
            }

            public Object getSource() {
                return Source;
            }

            public void setSource(Object Source) {
                this.Source = Source;
            }

            public Object getIsZone() {
                return IsZone;
            }

            public void setIsZone(Object IsZone) {
                this.IsZone = IsZone;
            }

            public Object getIsOutZone() {
                return IsOutZone;
            }

            public void setIsOutZone(Object IsOutZone) {
                this.IsOutZone = IsOutZone;
            }

            public Object getIsSpeeding() {
                return IsSpeeding;
            }

            public void setIsSpeeding(Object IsSpeeding) {
                this.IsSpeeding = IsSpeeding;
            }

            public Object getModifiedPerson() {
                return ModifiedPerson;
            }

            public void setModifiedPerson(Object ModifiedPerson) {
                this.ModifiedPerson = ModifiedPerson;
            }

            public Object getModifiedTime() {
                return ModifiedTime;
            }

            public void setModifiedTime(Object ModifiedTime) {
                this.ModifiedTime = ModifiedTime;
            }

            public String getSpell() {
                return Spell;
            }

            public void setSpell(String Spell) {
                this.Spell = Spell;
            }

            public Object getPm25() {
                return pm25;
            }

            public void setPm25(Object pm25) {
                this.pm25 = pm25;
            }

            public String getDeptName() {
                return DeptName;
            }

            public void setDeptName(String DeptName) {
                this.DeptName = DeptName;
            }

            public CenterPointBean getCenterPoint() {
                return CenterPoint;
            }

            public void setCenterPoint(CenterPointBean CenterPoint) {
                this.CenterPoint = CenterPoint;
            }

            public Object getIconType() {
                return IconType;
            }

            public void setIconType(Object IconType) {
                this.IconType = IconType;
            }

            /**
             * Unset coordinates read 0.0, which cannot be told apart from a real point at
             * longitude 0 and latitude 0; a caller that must distinguish them has to check the
             * reference or other fields.
             */
            public static class CenterPointBean {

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
}
