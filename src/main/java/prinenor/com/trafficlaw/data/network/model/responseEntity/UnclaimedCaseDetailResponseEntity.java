/*
 * Models a nested response as plain mutable objects. The outer class holds a numeric code, a
 * message, a success flag and one DataBean. DataBean in turn holds a DetailBean, a SiteBean, a
 * department name, an int and a Handles list, and DetailBean holds lists of UsersBean and BtnsBean
 * plus image strings. Every method either returns its field as stored or overwrites it, so nothing
 * is checked, converted or derived. No constructor fills anything in, so any object or list that
 * was never set reads as null, and any primitive reads as zero or false.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

import java.util.List;

/**
 * With no declared constructor, Java supplies a no-argument one. A fresh instance has Code 0,
 * IsSuccess false, and Message and Data null.
 */
public class UnclaimedCaseDetailResponseEntity {

    /**
     * Code and IsSuccess are set independently, and no method derives one from the other. Check
     * whichever one the caller relies on rather than assuming they agree.
     */
    private int Code;
    private String Message;
    /**
     * Data is the single root of all nested detail. When it is null, any chained read such as
     * getData().getDetail() throws NullPointerException, so test it first.
     */
    private DataBean Data;
    private boolean IsSuccess;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        // The this. prefix is needed because the parameter shadows the field. Without it, the
        // parameter would be assigned to itself and Code would keep its old value. The same holds
        // for every setter in this file written as this.X = X.
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * The getter repeats the is prefix because it is formed from the field name IsSuccess. Callers
     * must use isIsSuccess, since this class has no isSuccess method.
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    /**
     * Static nested, so it can be created with new UnclaimedCaseDetailResponseEntity.DataBean()
     * without an outer instance. It groups everything that Data points to.
     */
    public static class DataBean {

        private DetailBean Detail;
        private SiteBean Site;
        /**
         * A bare int with no range check. An absent value reads as 0, which cannot be told apart
         * from a real zero.
         */
        private int EvTargetType;
        private String DepartmentName;
        /**
         * Declared List<?>, so elements come back as Object, and nothing but null can be added
         * through this wildcard type. Callers must build the list with a concrete element type
         * before passing it to setHandles.
         */
        private List<?> Handles;

        public int getEvTargetType() {
            return EvTargetType;
        }

        /**
         * This setter and setDepartmentName assign without this. and work only because the
         * lowercase parameter differs in case from the field. Renaming the parameter to match the
         * field would turn the line into a self-assignment that silently changes nothing.
         */
        public void setEvTargetType(int evTargetType) {
            EvTargetType = evTargetType;
        }

        public String getDepartmentName() {
            return DepartmentName;
        }

        public void setDepartmentName(String departmentName) {
            DepartmentName = departmentName;
        }

        public SiteBean getSite() {
            return Site;
        }

        public void setSite(SiteBean Site) {
            this.Site = Site;
        }

        public DetailBean getDetail() {
            return Detail;
        }

        public void setDetail(DetailBean Detail) {
            this.Detail = Detail;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it are seen by every
         * holder of this DataBean. The result is null if the list was never set.
         */
        public List<?> getHandles() {
            return Handles;
        }

        public void setHandles(List<?> Handles) {
            this.Handles = Handles;
        }

        /**
         * Holds numeric ids and codes, coordinates as doubles, times and texts as strings, many
         * Object-typed fields and three lists. None of its methods relate one field to another, so
         * keeping related fields in step is left to callers.
         */
        public static class DetailBean {

            /**
             * Id and UnloadId are separate ints, and no link between them is enforced here. Both
             * read 0 when unset.
             */
            private int Id;
            private int UnloadId;
            private String EventNo;
            private int EventType;
            private int EventStatus;
            private int EventFrom;
            private String EventAddress;
            /**
             * MapX/MapY and GpsX/GpsY are two independent double pairs, and nothing converts
             * between them. Unset values read 0.0, which is a legal number, so absence cannot be
             * detected from the value alone.
             */
            private double MapX;
            private double MapY;
            private double GpsX;
            private double GpsY;
            private int EventPriority;
            /**
             * EventTime, EventLimitTime, CreateTime and ModifyTime are plain strings with no
             * parsing or format check here. Any date arithmetic must parse them first and handle
             * null.
             */
            private String EventTime;
            private String EventDesc;
            private String EventLimitTime;
            private int CheckStatus;
            /**
             * Typed Object while EventTime is String, so a reader must test the runtime type or
             * convert it. Calling toString on a null reference throws NullPointerException.
             */
            private Object CheckTime;
            private Object FinishStatus;
            private Object FinishTime;
            private String TagIds;
            private int CreateDeptId;
            private int ModifyDeptId;
            /**
             * Enabled and IsOverdue are primitive booleans, so an absent value reads as false
             * rather than null.
             */
            private boolean Enabled;
            private int SiteId;
            /**
             * VehicleNo, VehicleId and the Receive, LastTask, Finish and Check user and department
             * id fields are all Object with untyped getters. Each use needs a cast, which throws
             * ClassCastException if the stored type differs.
             */
            private Object VehicleNo;
            private Object VehicleId;
            private int CompanyId;
            private int GridId;
            private Object ReceiveUserId;
            private Object ReceiveDeptId;
            private Object ReceiveTime;
            private Object LastTaskUserId;
            private Object LastTaskDeptId;
            private Object LastTaskTime;
            private Object LastTaskType;
            private Object FinishUserId;
            private Object FinishDeptId;
            private Object CheckUserId;
            private Object CheckDeptId;
            private Object OverdueTimes;
            private int AreaId;
            /**
             * An int with no bounds check, so zero or negative values are kept exactly as given.
             */
            private int HandleMaxHours;
            private Object ReworkTimes;
            private String GridName;
            /**
             * GridLng and GridLat are strings while MapX and GpsX are doubles, so combining them
             * means parsing first. Double.parseDouble throws NullPointerException on a null value.
             */
            private String GridLng;
            private String GridLat;
            /**
             * EventTypeName, EventStatusName and the other name strings are stored apart from the
             * ints EventType and EventStatus. No setter updates both, so changing one leaves the
             * other as it was.
             */
            private String EventTypeName;
            private String TagName;
            private String EventPriorityName;
            private String EventStatusName;
            private String EventFromName;
            private boolean IsOverdue;
            private Object CreateUserName;
            private Object CreateDeptName;
            private Object LastTaskUserName;
            private Object LastTaskDeptName;
            private String LastTaskTypeName;
            private String LimitTimeText;
            private int CreateUserId;
            private String CreateTime;
            private int ModifyUserId;
            private String ModifyTime;
            /**
             * Users, Btns and Images are the only collections in DetailBean. Each is null until
             * set, and each is stored and returned by reference.
             */
            private List<UsersBean> Users;
            private List<BtnsBean> Btns;
            private List<String> Images;

            public int getUnloadId() {
                return UnloadId;
            }

            /**
             * Like setEvTargetType, this assigns without this. and relies on the lowercase
             * parameter name to reach the field.
             */
            public void setUnloadId(int unloadId) {
                UnloadId = unloadId;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getEventNo() {
                return EventNo;
            }

            public void setEventNo(String EventNo) {
                this.EventNo = EventNo;
            }

            public int getEventType() {
                return EventType;
            }

            public void setEventType(int EventType) {
                this.EventType = EventType;
            }

            public int getEventStatus() {
                return EventStatus;
            }

            public void setEventStatus(int EventStatus) {
                this.EventStatus = EventStatus;
            }

            public int getEventFrom() {
                return EventFrom;
            }

            public void setEventFrom(int EventFrom) {
                this.EventFrom = EventFrom;
            }

            public String getEventAddress() {
                return EventAddress;
            }

            public void setEventAddress(String EventAddress) {
                this.EventAddress = EventAddress;
            }

            public double getMapX() {
                return MapX;
            }

            public void setMapX(double MapX) {
                this.MapX = MapX;
            }

            public double getMapY() {
                return MapY;
            }

            public void setMapY(double MapY) {
                this.MapY = MapY;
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

            public int getEventPriority() {
                return EventPriority;
            }

            public void setEventPriority(int EventPriority) {
                this.EventPriority = EventPriority;
            }

            public String getEventTime() {
                return EventTime;
            }

            public void setEventTime(String EventTime) {
                this.EventTime = EventTime;
            }

            public String getEventDesc() {
                return EventDesc;
            }

            public void setEventDesc(String EventDesc) {
                this.EventDesc = EventDesc;
            }

            public String getEventLimitTime() {
                return EventLimitTime;
            }

            public void setEventLimitTime(String EventLimitTime) {
                this.EventLimitTime = EventLimitTime;
            }

            public int getCheckStatus() {
                return CheckStatus;
            }

            public void setCheckStatus(int CheckStatus) {
                this.CheckStatus = CheckStatus;
            }

            /**
             * Returns whatever object was set, which may be a String, a number or null. No typed
             * accessor exists for this value.
             */
            public Object getCheckTime() {
                return CheckTime;
            }

            public void setCheckTime(Object CheckTime) {
                this.CheckTime = CheckTime;
            }

            public Object getFinishStatus() {
                return FinishStatus;
            }

            public void setFinishStatus(Object FinishStatus) {
                this.FinishStatus = FinishStatus;
            }

            public Object getFinishTime() {
                return FinishTime;
            }

            public void setFinishTime(Object FinishTime) {
                this.FinishTime = FinishTime;
            }

            public String getTagIds() {
                return TagIds;
            }

            public void setTagIds(String TagIds) {
                this.TagIds = TagIds;
            }

            public int getCreateDeptId() {
                return CreateDeptId;
            }

            public void setCreateDeptId(int CreateDeptId) {
                this.CreateDeptId = CreateDeptId;
            }

            public int getModifyDeptId() {
                return ModifyDeptId;
            }

            public void setModifyDeptId(int ModifyDeptId) {
                this.ModifyDeptId = ModifyDeptId;
            }

            /**
             * Follows the usual boolean getter pattern, while isIsOverdue further down repeats the
             * prefix taken from its field name. Use the exact names when calling.
             */
            public boolean isEnabled() {
                return Enabled;
            }

            public void setEnabled(boolean Enabled) {
                this.Enabled = Enabled;
            }

            public int getSiteId() {
                return SiteId;
            }

            public void setSiteId(int SiteId) {
                this.SiteId = SiteId;
            }

            public Object getVehicleNo() {
                return VehicleNo;
            }

            public void setVehicleNo(Object VehicleNo) {
                this.VehicleNo = VehicleNo;
            }

            public Object getVehicleId() {
                return VehicleId;
            }

            public void setVehicleId(Object VehicleId) {
                this.VehicleId = VehicleId;
            }

            public int getCompanyId() {
                return CompanyId;
            }

            public void setCompanyId(int CompanyId) {
                this.CompanyId = CompanyId;
            }

            public int getGridId() {
                return GridId;
            }

            public void setGridId(int GridId) {
                this.GridId = GridId;
            }

            public Object getReceiveUserId() {
                return ReceiveUserId;
            }

            public void setReceiveUserId(Object ReceiveUserId) {
                this.ReceiveUserId = ReceiveUserId;
            }

            public Object getReceiveDeptId() {
                return ReceiveDeptId;
            }

            public void setReceiveDeptId(Object ReceiveDeptId) {
                this.ReceiveDeptId = ReceiveDeptId;
            }

            public Object getReceiveTime() {
                return ReceiveTime;
            }

            public void setReceiveTime(Object ReceiveTime) {
                this.ReceiveTime = ReceiveTime;
            }

            public Object getLastTaskUserId() {
                return LastTaskUserId;
            }

            public void setLastTaskUserId(Object LastTaskUserId) {
                this.LastTaskUserId = LastTaskUserId;
            }

            public Object getLastTaskDeptId() {
                return LastTaskDeptId;
            }

            public void setLastTaskDeptId(Object LastTaskDeptId) {
                this.LastTaskDeptId = LastTaskDeptId;
            }

            public Object getLastTaskTime() {
                return LastTaskTime;
            }

            public void setLastTaskTime(Object LastTaskTime) {
                this.LastTaskTime = LastTaskTime;
            }

            public Object getLastTaskType() {
                return LastTaskType;
            }

            public void setLastTaskType(Object LastTaskType) {
                this.LastTaskType = LastTaskType;
            }

            public Object getFinishUserId() {
                return FinishUserId;
            }

            public void setFinishUserId(Object FinishUserId) {
                this.FinishUserId = FinishUserId;
            }

            public Object getFinishDeptId() {
                return FinishDeptId;
            }

            public void setFinishDeptId(Object FinishDeptId) {
                this.FinishDeptId = FinishDeptId;
            }

            public Object getCheckUserId() {
                return CheckUserId;
            }

            public void setCheckUserId(Object CheckUserId) {
                this.CheckUserId = CheckUserId;
            }

            public Object getCheckDeptId() {
                return CheckDeptId;
            }

            public void setCheckDeptId(Object CheckDeptId) {
                this.CheckDeptId = CheckDeptId;
            }

            public Object getOverdueTimes() {
                return OverdueTimes;
            }

            public void setOverdueTimes(Object OverdueTimes) {
                this.OverdueTimes = OverdueTimes;
            }

            public int getAreaId() {
                return AreaId;
            }

            public void setAreaId(int AreaId) {
                this.AreaId = AreaId;
            }

            public int getHandleMaxHours() {
                return HandleMaxHours;
            }

            public void setHandleMaxHours(int HandleMaxHours) {
                this.HandleMaxHours = HandleMaxHours;
            }

            public Object getReworkTimes() {
                return ReworkTimes;
            }

            public void setReworkTimes(Object ReworkTimes) {
                this.ReworkTimes = ReworkTimes;
            }

            public String getGridName() {
                return GridName;
            }

            public void setGridName(String GridName) {
                this.GridName = GridName;
            }

            /**
             * Returns the raw string with no trimming or validation, so a caller that needs a
             * number must parse it and handle a failed parse.
             */
            public String getGridLng() {
                return GridLng;
            }

            public void setGridLng(String GridLng) {
                this.GridLng = GridLng;
            }

            public String getGridLat() {
                return GridLat;
            }

            public void setGridLat(String GridLat) {
                this.GridLat = GridLat;
            }

            public String getEventTypeName() {
                return EventTypeName;
            }

            public void setEventTypeName(String EventTypeName) {
                this.EventTypeName = EventTypeName;
            }

            public String getTagName() {
                return TagName;
            }

            public void setTagName(String TagName) {
                this.TagName = TagName;
            }

            public String getEventPriorityName() {
                return EventPriorityName;
            }

            public void setEventPriorityName(String EventPriorityName) {
                this.EventPriorityName = EventPriorityName;
            }

            public String getEventStatusName() {
                return EventStatusName;
            }

            public void setEventStatusName(String EventStatusName) {
                this.EventStatusName = EventStatusName;
            }

            public String getEventFromName() {
                return EventFromName;
            }

            public void setEventFromName(String EventFromName) {
                this.EventFromName = EventFromName;
            }

            public boolean isIsOverdue() {
                return IsOverdue;
            }

            public void setIsOverdue(boolean IsOverdue) {
                this.IsOverdue = IsOverdue;
            }

            /**
             * Typed Object, so a caller wanting text must convert it. For example,
             * String.valueOf(getCreateUserName()) yields the text "null" when unset instead of
             * throwing.
             */
            public Object getCreateUserName() {
                return CreateUserName;
            }

            public void setCreateUserName(Object CreateUserName) {
                this.CreateUserName = CreateUserName;
            }

            public Object getCreateDeptName() {
                return CreateDeptName;
            }

            public void setCreateDeptName(Object CreateDeptName) {
                this.CreateDeptName = CreateDeptName;
            }

            public Object getLastTaskUserName() {
                return LastTaskUserName;
            }

            public void setLastTaskUserName(Object LastTaskUserName) {
                this.LastTaskUserName = LastTaskUserName;
            }

            public Object getLastTaskDeptName() {
                return LastTaskDeptName;
            }

            public void setLastTaskDeptName(Object LastTaskDeptName) {
                this.LastTaskDeptName = LastTaskDeptName;
            }

            public String getLastTaskTypeName() {
                return LastTaskTypeName;
            }

            public void setLastTaskTypeName(String LastTaskTypeName) {
                this.LastTaskTypeName = LastTaskTypeName;
            }

            public String getLimitTimeText() {
                return LimitTimeText;
            }

            public void setLimitTimeText(String LimitTimeText) {
                this.LimitTimeText = LimitTimeText;
            }

            public int getCreateUserId() {
                return CreateUserId;
            }

            public void setCreateUserId(int CreateUserId) {
                this.CreateUserId = CreateUserId;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public int getModifyUserId() {
                return ModifyUserId;
            }

            public void setModifyUserId(int ModifyUserId) {
                this.ModifyUserId = ModifyUserId;
            }

            public String getModifyTime() {
                return ModifyTime;
            }

            public void setModifyTime(String ModifyTime) {
                this.ModifyTime = ModifyTime;
            }

            /**
             * Returns the live list, so adding or removing UsersBean entries through it changes
             * this DetailBean directly.
             */
            public List<UsersBean> getUsers() {
                return Users;
            }

            /**
             * Stores the given reference as is, so later edits the caller makes to that list are
             * visible here. Passing null clears it.
             */
            public void setUsers(List<UsersBean> Users) {
                this.Users = Users;
            }

            public List<BtnsBean> getBtns() {
                return Btns;
            }

            public void setBtns(List<BtnsBean> Btns) {
                this.Btns = Btns;
            }

            /**
             * Each element is a String. The list is null if none was ever set, so check before
             * iterating.
             */
            public List<String> getImages() {
                return Images;
            }

            public void setImages(List<String> Images) {
                this.Images = Images;
            }

            /**
             * Each UsersBean keeps its own EventId and GridId. Nothing here checks these against
             * the enclosing DetailBean's Id or GridId, so mismatched values are stored without
             * complaint.
             */
            public static class UsersBean {

                private int Id;
                private int EventId;
                private int UserId;
                private String UserName;
                private int UserDeptId;
                private int UserRoleId;
                private int GridId;
                /**
                 * Typed Object, unlike the int ids beside it, so it can hold null or any type.
                 * Readers must check before using it.
                 */
                private Object ReadTime;
                private String UserDeptName;
                private String TagName;

                public int getId() {
                    return Id;
                }

                public void setId(int Id) {
                    this.Id = Id;
                }

                public int getEventId() {
                    return EventId;
                }

                public void setEventId(int EventId) {
                    this.EventId = EventId;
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

                public int getUserDeptId() {
                    return UserDeptId;
                }

                public void setUserDeptId(int UserDeptId) {
                    this.UserDeptId = UserDeptId;
                }

                public int getUserRoleId() {
                    return UserRoleId;
                }

                public void setUserRoleId(int UserRoleId) {
                    this.UserRoleId = UserRoleId;
                }

                public int getGridId() {
                    return GridId;
                }

                public void setGridId(int GridId) {
                    this.GridId = GridId;
                }

                public Object getReadTime() {
                    return ReadTime;
                }

                public void setReadTime(Object ReadTime) {
                    this.ReadTime = ReadTime;
                }

                public String getUserDeptName() {
                    return UserDeptName;
                }

                public void setUserDeptName(String UserDeptName) {
                    this.UserDeptName = UserDeptName;
                }

                public String getTagName() {
                    return TagName;
                }

                public void setTagName(String TagName) {
                    this.TagName = TagName;
                }
            }

            /**
             * A Key and Value pair. Nothing checks for duplicates, so the Btns list may hold
             * several entries with the same Key, and lookups by Key must decide which one wins.
             */
            public static class BtnsBean {

                private int Key;
                private String Value;

                public int getKey() {
                    return Key;
                }

                public void setKey(int Key) {
                    this.Key = Key;
                }

                public String getValue() {
                    return Value;
                }

                public void setValue(String Value) {
                    this.Value = Value;
                }
            }
        }

        /**
         * Has its own Id, and nothing here ties it to DetailBean's SiteId, so the two can differ.
         */
        public static class SiteBean {

            private int Id;
            private String Name;
            private String Type;
            private String DistName;
            /**
             * A plain string like the DetailBean times, with no format enforced.
             */
            private String Time;
            /**
             * Man and Phone are Object while the other SiteBean texts are String. Read them with a
             * type check or String.valueOf so that null does not throw.
             */
            private Object Man;
            private Object Phone;
            private String Addr;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getType() {
                return Type;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public String getDistName() {
                return DistName;
            }

            public void setDistName(String DistName) {
                this.DistName = DistName;
            }

            public String getTime() {
                return Time;
            }

            public void setTime(String Time) {
                this.Time = Time;
            }

            public Object getMan() {
                return Man;
            }

            public void setMan(Object Man) {
                this.Man = Man;
            }

            public Object getPhone() {
                return Phone;
            }

            public void setPhone(Object Phone) {
                this.Phone = Phone;
            }

            public String getAddr() {
                return Addr;
            }

            public void setAddr(String Addr) {
                this.Addr = Addr;
            }
        }
    }
}
