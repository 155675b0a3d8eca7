/*
 * Holds the parsed reply to a request for one case's details as plain mutable beans. The outer
 * object carries a status code, a message, a success flag and a DataBean payload; the payload
 * nests a DetailBean, a list of HandlesBean records, a SiteBean and department and target-type
 * fields. Each class pairs private fields with getters and setters that only read or store a
 * value, so no method depends on another and calls may come in any order. Nothing is validated or
 * computed: fields keep Java defaults (0, 0.0, false, null) until set, and lists and nested beans
 * are stored and returned by reference.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

import java.util.List;

public class ProcessingCaseDetailResponseEntity {

    /**
     * Field names start with a capital letter against Java convention; if this bean is filled by a
     * mapper that binds by field name, renaming a field changes which incoming key fills it.
     */
    private int Code;
    private String Message;
    /**
     * Stays null until setData runs, so a chain such as getData().getDetail().getId() needs a null
     * check at each level.
     */
    private DataBean Data;
    /**
     * Reads false until setIsSuccess(true) is called, so a false result alone does not show
     * whether the flag was set or never assigned.
     */
    private boolean IsSuccess;

    /**
     * Returns 0 when no code was ever set, which cannot be told apart from an explicit code of 0.
     */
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
     * Returns the same DataBean object that was stored, not a copy, so edits made through it
     * change this response.
     */
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * The accessor name doubles the "Is" prefix; callers must use isIsSuccess exactly, as no
     * isSuccess method exists.
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    /**
     * Static nested class, so it can be created without an outer response instance; it groups the
     * payload beans read by the rest of the app.
     */
    public static class DataBean {

        private String DepartmentName;
        private DetailBean Detail;
        /**
         * A primitive int, so an absent value reads as 0 rather than null.
         */
        private int EvTargetType;
        /**
         * May be null or empty; the list keeps whatever order it was given in, as nothing here
         * sorts it.
         */
        private List<HandlesBean> Handles;
        private SiteBean Site;

        public int getEvTargetType() {
            return EvTargetType;
        }

        public void setEvTargetType(int evTargetType) {
            // The parameter is lower-case, so the bare name refers to the field; renaming the
            // parameter to EvTargetType would make this line assign the parameter to itself and
            // leave the field unchanged.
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
         * Returns the stored list itself, so adding or removing entries through it changes this
         * bean's Handles.
         */
        public List<HandlesBean> getHandles() {
            return Handles;
        }

        public void setHandles(List<HandlesBean> Handles) {
            this.Handles = Handles;
        }

        /**
         * One entry of the Handles list; its fields mix int, String and Object types, and only the
         * Object and String ones can hold null.
         */
        public static class HandlesBean {

            private int Id;
            private int EventId;
            private String HandleTime;
            /**
             * Object-typed fields such as Address, the coordinates, DelayHours, GridId and
             * ToUserName accept any value, so readers must check the runtime type with instanceof
             * before casting.
             */
            private Object Address;
            private String Description;
            private int EventState;
            private int OperateType;
            private int UserId;
            private int UserDeptId;
            /**
             * Here MapX is an Object while DetailBean.MapX is a double; copying between them needs
             * a conversion, and unboxing a null Object into a double throws NullPointerException.
             */
            private Object MapX;
            private Object MapY;
            private Object GpsX;
            private Object GpsY;
            private Object DelayHours;
            private int ToUserId;
            private int Result;
            private Object GridId;
            private String StatusName;
            private String TypeName;
            private String UserDeptName;
            private String UserName;
            private Object ToUserName;
            /**
             * A List<?> lets elements be read only as Object and accepts nothing but null through
             * add, so callers cast each image entry themselves.
             */
            private List<?> Imgs;

            /**
             * Unset int fields such as Id, EventId, UserId and ToUserId read 0, so a 0 id may mean
             * "not provided".
             */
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

            public String getHandleTime() {
                return HandleTime;
            }

            public void setHandleTime(String HandleTime) {
                this.HandleTime = HandleTime;
            }

            /**
             * Returns Object; String.valueOf on a null result yields the text "null", so display
             * code should test for null first.
             */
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

            /**
             * EventState is a bare int with no mapping to StatusName kept here; the two are stored
             * independently and can disagree.
             */
            public int getEventState() {
                return EventState;
            }

            public void setEventState(int EventState) {
                this.EventState = EventState;
            }

            public int getOperateType() {
                return OperateType;
            }

            public void setOperateType(int OperateType) {
                this.OperateType = OperateType;
            }

            public int getUserId() {
                return UserId;
            }

            public void setUserId(int UserId) {
                this.UserId = UserId;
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

            /**
             * GpsX and GpsY are separate Object fields from MapX and MapY; nothing here relates or
             * converts one pair to the other.
             */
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

            /**
             * DelayHours is an Object, so arithmetic on it first needs a type check and conversion
             * to a number.
             */
            public Object getDelayHours() {
                return DelayHours;
            }

            public void setDelayHours(Object DelayHours) {
                this.DelayHours = DelayHours;
            }

            public int getToUserId() {
                return ToUserId;
            }

            public void setToUserId(int ToUserId) {
                this.ToUserId = ToUserId;
            }

            /**
             * A primitive int defaulting to 0; no range or meaning is enforced by this bean.
             */
            public int getResult() {
                return Result;
            }

            public void setResult(int Result) {
                this.Result = Result;
            }

            public Object getGridId() {
                return GridId;
            }

            public void setGridId(Object GridId) {
                this.GridId = GridId;
            }

            public String getStatusName() {
                return StatusName;
            }

            public void setStatusName(String StatusName) {
                this.StatusName = StatusName;
            }

            public String getTypeName() {
                return TypeName;
            }

            public void setTypeName(String TypeName) {
                this.TypeName = TypeName;
            }

            public String getUserDeptName() {
                return UserDeptName;
            }

            public void setUserDeptName(String UserDeptName) {
                this.UserDeptName = UserDeptName;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            /**
             * ToUserName is an Object while ToUserId is an int; both are stored separately with no
             * check that they match.
             */
            public Object getToUserName() {
                return ToUserName;
            }

            public void setToUserName(Object ToUserName) {
                this.ToUserName = ToUserName;
            }

            /**
             * Returns the stored list reference, or null if setImgs was never called.
             */
            public List<?> getImgs() {
                return Imgs;
            }

            public void setImgs(List<?> Imgs) {
                this.Imgs = Imgs;
            }
        }

        /**
         * The case record itself and the largest bean here; most ids are int and read 0 when
         * unset, while FinishUserId, FinishDeptId, CheckUserId, CheckDeptId, VehicleId and similar
         * are Object and can hold null.
         */
        public static class DetailBean {

            private int Id;
            private String EventNo;
            private int EventType;
            private int EventStatus;
            private int EventFrom;
            private String EventAddress;
            /**
             * Coordinates are primitive doubles defaulting to 0.0, so a point at (0.0, 0.0) cannot
             * be told apart from unset coordinates.
             */
            private double MapX;
            private double MapY;
            private double GpsX;
            private double GpsY;
            private int EventPriority;
            /**
             * Times such as EventTime, EventLimitTime, ReceiveTime, CreateTime and ModifyTime are
             * kept as raw String; no parsing happens here, so any date format handling falls to
             * callers.
             */
            private String EventTime;
            /**
             * EventDesc is typed Object rather than String, so text display needs a type check or
             * String.valueOf.
             */
            private Object EventDesc;
            private String EventLimitTime;
            private int CheckStatus;
            private Object CheckTime;
            private Object FinishStatus;
            private Object FinishTime;
            /**
             * TagIds is one String rather than a list; splitting it into ids is left to the
             * reader, and TagName is stored apart from it.
             */
            private String TagIds;
            private int CreateDeptId;
            private int ModifyDeptId;
            private boolean Enabled;
            private int SiteId;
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
            private Object FinishUserId;
            private Object FinishDeptId;
            private Object CheckUserId;
            private Object CheckDeptId;
            private Object OverdueTimes;
            private int AreaId;
            /**
             * If HandleMaxHours is turned into milliseconds, multiply as long: 600 hours times
             * 3,600,000 is 2,160,000,000, beyond int's maximum of 2,147,483,647.
             */
            private int HandleMaxHours;
            private int ReworkTimes;
            private String GridName;
            /**
             * GridLng and GridLat are Strings while MapX and MapY are doubles; Double.parseDouble
             * throws NumberFormatException on non-numeric text and NullPointerException on null.
             */
            private String GridLng;
            private String GridLat;
            private String EventTypeName;
            private String TagName;
            private String EventPriorityName;
            private String EventStatusName;
            private String EventFromName;
            /**
             * IsOverdue is stored as given and is not derived from EventLimitTime or
             * HandleMaxHours by any code here.
             */
            private boolean IsOverdue;
            private Object CreateUserName;
            private String CreateDeptName;
            private Object LastTaskUserName;
            private String LastTaskDeptName;
            private String LastTaskTypeName;
            private String LimitTimeText;
            private int CreateUserId;
            private String CreateTime;
            private int ModifyUserId;
            private String ModifyTime;
            /**
             * UnloadId is an int, so an absent value reads 0; its setter parameter is lower-case
             * like the one in DataBean.
             */
            private int UnloadId;
            /**
             * Btns holds Key/Value pairs; the list can be null, empty or carry several entries
             * with the same Key.
             */
            private List<BtnsBean> Btns;
            private List<UsersBean> Users;
            /**
             * Images is a List<?> like HandlesBean.Imgs, so elements come out as Object.
             */
            private List<?> Images;

            public int getUnloadId() {
                return UnloadId;
            }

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

            /**
             * Returns a primitive double, so no null check is needed, but 0.0 may mean unset.
             */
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

            /**
             * Reads false until setEnabled(true) is called.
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

            /**
             * GridId is an int here but an Object in HandlesBean, so comparing the two needs the
             * Object side converted first.
             */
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

            /**
             * LastTaskUserId, LastTaskDeptId and LastTaskType are ints stored beside their name
             * fields; nothing here keeps ids and names in step.
             */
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

            /**
             * Returns the stored hour count as an int with no range check; negative values pass
             * through unchanged.
             */
            public int getHandleMaxHours() {
                return HandleMaxHours;
            }

            public void setHandleMaxHours(int HandleMaxHours) {
                this.HandleMaxHours = HandleMaxHours;
            }

            /**
             * ReworkTimes is a plain counter field; nothing here increments it.
             */
            public int getReworkTimes() {
                return ReworkTimes;
            }

            public void setReworkTimes(int ReworkTimes) {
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

            /**
             * As with isIsSuccess, the accessor doubles the "Is" prefix and must be called by this
             * exact name.
             */
            public boolean isIsOverdue() {
                return IsOverdue;
            }

            public void setIsOverdue(boolean IsOverdue) {
                this.IsOverdue = IsOverdue;
            }

            /**
             * CreateUserName is Object while CreateDeptName is String, so only the department name
             * can be used as text without a check.
             */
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
             * Returns the stored list itself, so changes through it affect this DetailBean.
             */
            public List<BtnsBean> getBtns() {
                return Btns;
            }

            public void setBtns(List<BtnsBean> Btns) {
                this.Btns = Btns;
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
             * Returns the stored Users list, or null if setUsers was never called.
             */
            public List<UsersBean> getUsers() {
                return Users;
            }

            public void setUsers(List<UsersBean> Users) {
                this.Users = Users;
            }

            public List<?> getImages() {
                return Images;
            }

            public void setImages(List<?> Images) {
                this.Images = Images;
            }

            /**
             * A single key/value entry; nothing enforces unique keys, so duplicates in Btns are
             * kept as given and a lookup by key must choose among them.
             */
            public static class BtnsBean {

                private int Key;
                private String Value;

                /**
                 * Key is a primitive int, so an entry with no key reads 0.
                 */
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

            /**
             * One user linked to the case, carrying ids for user, department, role and grid plus
             * display names.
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
                 * ReadTime is an Object, unlike the String time fields of DetailBean, so it needs
                 * a type check before formatting.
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

                /**
                 * GridId is an int here, matching DetailBean.GridId but not the Object-typed
                 * HandlesBean.GridId.
                 */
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
        }

        /**
         * Describes the site of the case; Id is an int and reads 0 when unset, while Man and Phone
         * are Object and may hold any value or null.
         */
        public static class SiteBean {

            private int Id;
            private String Name;
            private String Type;
            private String DistName;
            /**
             * Time is kept as a raw String and is not parsed here.
             */
            private String Time;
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

            /**
             * Returns Object; casting it to String without an instanceof check throws
             * ClassCastException if another type was stored.
             */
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

            /**
             * Addr is a String and returns null until setAddr runs.
             */
            public String getAddr() {
                return Addr;
            }

            public void setAddr(String Addr) {
                this.Addr = Addr;
            }
        }
    }
}
