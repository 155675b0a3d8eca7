/*
 * Holds a three-level nested record: Test carries an int code, a message, a success flag and one
 * DataBean. DataBean groups an untyped Site value, one DetailBean and a list of HandlesBean
 * entries, and DetailBean in turn holds a list of UsersBean entries. Every type is a mutable
 * holder whose getters return exactly what the matching setter stored, with no checks or
 * conversion, so setters and getters can be called in any order. Fields never set keep Java
 * defaults: 0 for int, 0.0 for double, false for boolean and null for every reference, including
 * the lists.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

import java.util.List;

/**
 * Top-level holder. Code, Message and IsSuccess are stored independently, so nothing here derives
 * the flag from the code or keeps the two consistent. A caller must decide for itself which one to
 * trust.
 */
public class Test {

    /**
     * Defaults to 0 when never set, so an unset code cannot be told apart from a real code of 0.
     */
    private int Code;
    private String Message;
    /**
     * Null until setData is called. Callers that walk down to DetailBean or Handles need a null
     * check at this level first.
     */
    private DataBean Data;
    /**
     * The field name starts with Is, so the generated accessor reads isIsSuccess. Renaming the
     * field without renaming both accessors would break any code that finds properties by accessor
     * name.
     */
    private boolean IsSuccess;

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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Returns false for a freshly built Test: for example, new Test().isIsSuccess() is false until
     * setIsSuccess(true) has been called.
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    /**
     * Static nested class, so it can be created on its own without a Test instance. It owns no
     * logic and only links one DetailBean with the list of HandlesBean entries.
     */
    public static class DataBean {

        /**
         * Declared as Object, so this class puts no type on it. Callers must check the runtime
         * type before casting, and it may also be null.
         */
        private Object Site;
        private DetailBean Detail;
        /**
         * Each HandlesBean carries its own EventId. Nothing here checks that those ids match
         * Detail's Id or that the list holds no duplicates.
         */
        private List<HandlesBean> Handles;

        public Object getSite() {
            return Site;
        }

        public void setSite(Object Site) {
            this.Site = Site;
        }

        public DetailBean getDetail() {
            return Detail;
        }

        public void setDetail(DetailBean Detail) {
            this.Detail = Detail;
        }

        /**
         * Returns the stored list reference itself, not a copy. Adding to or removing from the
         * returned list changes what later calls on this DataBean return.
         */
        public List<HandlesBean> getHandles() {
            return Handles;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * through getHandles. Passing null makes getHandles return null.
         */
        public void setHandles(List<HandlesBean> Handles) {
            this.Handles = Handles;
        }

        /**
         * Flat holder for one record. Coded int fields such as EventType, EventStatus,
         * EventPriority, EventFrom and LastTaskType sit beside separate String fields with
         * matching Name suffixes, and nothing here keeps each pair in step.
         */
        public static class DetailBean {

            /**
             * An int that defaults to 0 when never set. UsersBean and HandlesBean entries carry
             * their own EventId, which this class does not check against this value.
             */
            private int Id;
            private String EventNo;
            /**
             * Raw numeric code. EventTypeName is stored separately, so changing one through its
             * setter leaves the other unchanged.
             */
            private int EventType;
            private int EventStatus;
            private int EventFrom;
            private String EventAddress;
            /**
             * MapX, MapY, GpsX and GpsY are primitive doubles here, so a missing coordinate reads
             * as 0.0 rather than null. The same-named fields in HandlesBean are Object and can be
             * null.
             */
            private double MapX;
            private double MapY;
            private double GpsX;
            private double GpsY;
            private int EventPriority;
            /**
             * Times in this class are kept as plain Strings with no parsing or format check.
             * Comparing or ordering them means parsing them elsewhere first.
             */
            private String EventTime;
            /**
             * Typed as Object, like the other Object fields below, so its runtime type is not
             * fixed by this class. Callers should test with instanceof before casting and expect
             * null.
             */
            private Object EventDesc;
            private String EventLimitTime;
            private int CheckStatus;
            private Object CheckTime;
            private Object FinishStatus;
            private Object FinishTime;
            /**
             * Holds several tag ids in a single String. This class does not split or check it, and
             * TagName is stored separately from it.
             */
            private String TagIds;
            private int CreateDeptId;
            private int ModifyDeptId;
            /**
             * Defaults to false, so a DetailBean built without calling setEnabled(true) reports
             * itself as not enabled.
             */
            private boolean Enabled;
            private int SiteId;
            /**
             * VehicleNo and VehicleId are both Object while CompanyId is int, so only CompanyId
             * falls back to 0 when never set. The two vehicle fields fall back to null.
             */
            private Object VehicleNo;
            private Object VehicleId;
            private int CompanyId;
            private int GridId;
            private int ReceiveUserId;
            private int ReceiveDeptId;
            private String ReceiveTime;
            private int LastTaskUserId;
            private int LastTaskDeptId;
            private String LastTaskTime;
            private int LastTaskType;
            /**
             * FinishUserId through CheckDeptId are Object, whereas ReceiveUserId and
             * LastTaskUserId above are int. A missing finish or check value therefore reads as
             * null, while a missing receive value reads as 0.
             */
            private Object FinishUserId;
            private Object FinishDeptId;
            private Object CheckUserId;
            private Object CheckDeptId;
            private Object OverdueTimes;
            private int AreaId;
            /**
             * Stored as an int count. EventLimitTime, LimitTimeText and IsOverdue are set
             * separately, and nothing here computes any of them from this value.
             */
            private int HandleMaxHours;
            private Object ReworkTimes;
            private String GridName;
            /**
             * GridLng and GridLat are Strings, unlike the double MapX and MapY fields, so using
             * them in arithmetic needs a parse such as Double.parseDouble, which throws on null or
             * bad text.
             */
            private String GridLng;
            private String GridLat;
            private String EventTypeName;
            private String TagName;
            private String EventPriorityName;
            private String EventStatusName;
            private String EventFromName;
            /**
             * Set only through setIsOverdue and not worked out from any time field here. Like
             * IsSuccess, its accessor is named isIsOverdue because the field itself begins with
             * Is.
             */
            private boolean IsOverdue;
            private int CreateUserId;
            private String CreateTime;
            /**
             * CreateUserName and LastTaskUserName are Object, while CreateDeptName and
             * LastTaskDeptName are String. Code that shows these names needs to handle a
             * non-String value or null.
             */
            private Object CreateUserName;
            private String CreateDeptName;
            private int ModifyUserId;
            private String ModifyTime;
            private Object LastTaskUserName;
            private String LastTaskDeptName;
            private String LastTaskTypeName;
            private String LimitTimeText;
            /**
             * A list of Strings here, whereas HandlesBean keeps its Images as a single String.
             * Code moving images between the two types has to convert between them.
             */
            private List<String> Images;
            /**
             * A wildcard list: elements can be read only as Object, and the compiler rejects
             * adding anything except null to the list returned by getBtns.
             */
            private List<?> Btns;
            /**
             * One UsersBean per entry. The list may be null, empty or contain several entries for
             * the same UserId, since nothing here filters it.
             */
            private List<UsersBean> Users;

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

            public Object getEventDesc() {
                return EventDesc;
            }

            public void setEventDesc(Object EventDesc) {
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

            public int getReceiveUserId() {
                return ReceiveUserId;
            }

            public void setReceiveUserId(int ReceiveUserId) {
                this.ReceiveUserId = ReceiveUserId;
            }

            public int getReceiveDeptId() {
                return ReceiveDeptId;
            }

            public void setReceiveDeptId(int ReceiveDeptId) {
                this.ReceiveDeptId = ReceiveDeptId;
            }

            public String getReceiveTime() {
                return ReceiveTime;
            }

            public void setReceiveTime(String ReceiveTime) {
                this.ReceiveTime = ReceiveTime;
            }

            public int getLastTaskUserId() {
                return LastTaskUserId;
            }

            public void setLastTaskUserId(int LastTaskUserId) {
                this.LastTaskUserId = LastTaskUserId;
            }

            public int getLastTaskDeptId() {
                return LastTaskDeptId;
            }

            public void setLastTaskDeptId(int LastTaskDeptId) {
                this.LastTaskDeptId = LastTaskDeptId;
            }

            public String getLastTaskTime() {
                return LastTaskTime;
            }

            public void setLastTaskTime(String LastTaskTime) {
                this.LastTaskTime = LastTaskTime;
            }

            public int getLastTaskType() {
                return LastTaskType;
            }

            public void setLastTaskType(int LastTaskType) {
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

            public Object getCreateUserName() {
                return CreateUserName;
            }

            public void setCreateUserName(Object CreateUserName) {
                this.CreateUserName = CreateUserName;
            }

            public String getCreateDeptName() {
                return CreateDeptName;
            }

            public void setCreateDeptName(String CreateDeptName) {
                this.CreateDeptName = CreateDeptName;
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

            public Object getLastTaskUserName() {
                return LastTaskUserName;
            }

            public void setLastTaskUserName(Object LastTaskUserName) {
                this.LastTaskUserName = LastTaskUserName;
            }

            public String getLastTaskDeptName() {
                return LastTaskDeptName;
            }

            public void setLastTaskDeptName(String LastTaskDeptName) {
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

            /**
             * Returns the held reference directly. For example, after setImages(list) followed by
             * list.add("a"), getImages().size() has grown by one.
             */
            public List<String> getImages() {
                return Images;
            }

            public void setImages(List<String> Images) {
                this.Images = Images;
            }

            public List<?> getBtns() {
                return Btns;
            }

            /**
             * Accepts a list of any element type, so callers reading getBtns later cannot recover
             * the element type without runtime checks.
             */
            public void setBtns(List<?> Btns) {
                this.Btns = Btns;
            }

            public List<UsersBean> getUsers() {
                return Users;
            }

            /**
             * Stores the given reference without copying, so this DetailBean and the caller then
             * share one list.
             */
            public void setUsers(List<UsersBean> Users) {
                this.Users = Users;
            }

            /**
             * Static nested holder for one user entry attached to a DetailBean. It does not refer
             * back to its parent DetailBean, so EventId is the only stored link.
             */
            public static class UsersBean {

                private int Id;
                /**
                 * Defaults to 0. Nothing checks that it equals the Id of the DetailBean whose
                 * Users list holds this entry.
                 */
                private int EventId;
                private int UserId;
                private String UserName;
                private int UserDeptId;
                private String UserDeptName;
                private int UserRoleId;
                /**
                 * An int here, so an unset value reads 0, while HandlesBean.GridId is Object and
                 * reads null when unset.
                 */
                private int GridId;
                /**
                 * Plain String with no parsing. Null and empty text are both stored as given.
                 */
                private String ReadTime;
                /**
                 * Stored separately from DetailBean's TagName. The two can differ and nothing
                 * copies one into the other.
                 */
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

                public String getReadTime() {
                    return ReadTime;
                }

                public void setReadTime(String ReadTime) {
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
        }

        /**
         * Static nested holder for one entry in DataBean's Handles list. Its coordinates, GridId
         * and several other fields are typed Object rather than the primitives used in DetailBean.
         */
        public static class HandlesBean {

            private int Id;
            /**
             * Defaults to 0 when unset. It is kept apart from DetailBean's Id and is not checked
             * against it.
             */
            private int EventId;
            /**
             * OperateType and EventState are primitive ints, so an entry built without setting
             * them reports 0 for both.
             */
            private int OperateType;
            private Object Address;
            private String Description;
            private int UserId;
            private String UserName;
            private int UserDeptId;
            /**
             * MapX through GpsY are Object, so they may hold null or any runtime type. A caller
             * wanting a double must check the type, for example instanceof Number, and then call
             * doubleValue().
             */
            private Object MapX;
            private Object MapY;
            private Object GpsX;
            private Object GpsY;
            /**
             * DelayHours, ToUserId and Result are Object as well. Arithmetic on DelayHours needs
             * the same type check before use.
             */
            private Object DelayHours;
            private Object ToUserId;
            /**
             * A single String, unlike DetailBean's List<String> Images. Any splitting into
             * separate entries has to be done by the caller.
             */
            private String Images;
            private Object Result;
            /**
             * Object here but int in UsersBean, so code that copies a GridId between the two types
             * needs a cast or an unboxing step that fails on null.
             */
            private Object GridId;
            private int EventState;
            /**
             * Kept as raw text. Ordering entries by this value needs parsing, since sorting the
             * raw Strings only works if every value uses the same fixed-width format.
             */
            private String HandleTime;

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

            public int getOperateType() {
                return OperateType;
            }

            public void setOperateType(int OperateType) {
                this.OperateType = OperateType;
            }

            public Object getAddress() {
                return Address;
            }

            public void setAddress(Object Address) {
                this.Address = Address;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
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

            public Object getMapX() {
                return MapX;
            }

            public void setMapX(Object MapX) {
                this.MapX = MapX;
            }

            public Object getMapY() {
                return MapY;
            }

            public void setMapY(Object MapY) {
                this.MapY = MapY;
            }

            public Object getGpsX() {
                return GpsX;
            }

            public void setGpsX(Object GpsX) {
                this.GpsX = GpsX;
            }

            public Object getGpsY() {
                return GpsY;
            }

            public void setGpsY(Object GpsY) {
                this.GpsY = GpsY;
            }

            public Object getDelayHours() {
                return DelayHours;
            }

            public void setDelayHours(Object DelayHours) {
                this.DelayHours = DelayHours;
            }

            public Object getToUserId() {
                return ToUserId;
            }

            public void setToUserId(Object ToUserId) {
                this.ToUserId = ToUserId;
            }

            public String getImages() {
                return Images;
            }

            /**
             * Stores the String unchanged. Null and empty text are both kept as given.
             */
            public void setImages(String Images) {
                this.Images = Images;
            }

            public Object getResult() {
                return Result;
            }

            public void setResult(Object Result) {
                this.Result = Result;
            }

            public Object getGridId() {
                return GridId;
            }

            public void setGridId(Object GridId) {
                this.GridId = GridId;
            }

            /**
             * Returns the stored int as it is. The value has no Name counterpart in this class,
             * unlike DetailBean's EventStatus and EventStatusName.
             */
            public int getEventState() {
                return EventState;
            }

            public void setEventState(int EventState) {
                this.EventState = EventState;
            }

            public String getHandleTime() {
                return HandleTime;
            }

            public void setHandleTime(String HandleTime) {
                this.HandleTime = HandleTime;
            }
        }
    }
}
