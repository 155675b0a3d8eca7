/*
 * Describes a paged event-list response. The outer envelope carries a success flag, Code and
 * Message, and its DataBean carries paging figures and a list of DataItemsBean. Each item holds
 * one event's ids, status codes with their display names, coordinates, timings, assigned users and
 * action buttons. Data flows one way, from whatever fills the setters to callers that read through
 * the getters, and no member computes, validates or copies anything. Lists are returned by
 * reference, so changing a returned list changes the stored one.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

import java.util.List;

/**
 * 功能 获取事件列表的返回格式response
 */

public class CaseListResponseEntity {

    /**
     * IsSuccess and Code are independent fields; this class does not derive one from the other.
     */
    private boolean IsSuccess;
    /**
     * Null until set; reading the paging figures or the items requires a null check first.
     */
    private DataBean Data;
    private int Code;
    private String Message;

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

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    /**
     * One page of results: four int paging figures and the list of event rows, all stored exactly
     * as set.
     */
    public static class DataBean {

        /**
         * None of the paging figures is computed here. For example, TotalCount 45 with PageSize 20
         * spans 3 pages by ceiling division, but PageCount holds only whatever value was set.
         */
        private int PageCount;
        private int TotalCount;
        /**
         * Whether numbering starts at 0 or 1 is not fixed by this class; it just stores the
         * integer.
         */
        private int PageNumber;
        private int PageSize;
        /**
         * Null until set, and getDataItems returns this same list, so an absent list and an empty
         * page must be handled separately.
         */
        private List<DataItemsBean> DataItems;

        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public int getPageNumber() {
            return PageNumber;
        }

        public void setPageNumber(int PageNumber) {
            this.PageNumber = PageNumber;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public List<DataItemsBean> getDataItems() {
            return DataItems;
        }

        public void setDataItems(List<DataItemsBean> DataItems) {
            this.DataItems = DataItems;
        }

        /**
         * One event row. Each code field, such as EventType or EventStatus, sits beside a matching
         * ...Name string. The two are stored independently, so nothing keeps a code and its label
         * consistent.
         */
        public static class DataItemsBean {

            /**
             * A numeric Id, separate from the string EventNo below; both are stored as given, and
             * nothing links one to the other.
             */
            private int Id;
            private String EventNo;
            /**
             * Timestamps throughout this class, such as LastTaskTime, EventTime, ReceiveTime,
             * ModifyTime and CreateTime, are plain strings and are parsed nowhere here.
             */
            private String LastTaskTime;
            private int LastTaskUserId;
            private int LastTaskDeptId;
            private int LastTaskType;
            /**
             * Fields typed Object accept any bound value, such as a string or a number, so callers
             * must test the runtime type before casting. They stay null when absent, unlike the
             * int fields, which read 0.
             */
            private Object FinishTime;
            private Object CheckTime;
            private Object FinishUserId;
            private Object FinishDeptId;
            private Object CheckUserId;
            private Object CheckDeptId;
            /**
             * Integer codes with no meaning defined in this class; the readable labels live in
             * EventTypeName, EventStatusName and EventFromName.
             */
            private int EventType;
            private int EventStatus;
            private int EventFrom;
            private String EventAddress;
            /**
             * Two coordinate pairs are kept as doubles, MapX/MapY and GpsX/GpsY. No conversion
             * between them happens here, and an unset pair reads as 0.0, 0.0.
             */
            private double MapX;
            private double MapY;
            private double GpsX;
            private double GpsY;
            /**
             * Paired with EventPriorityName; the int itself carries no ordering rule here.
             */
            private int EventPriority;
            private String EventTime;
            private String EventDesc;
            /**
             * EventLimitTime, LimitTimeText, HandleMaxHours and IsOverdue are separate stored
             * values, and none is computed from another. IsOverdue, for instance, is never
             * re-evaluated against the current time.
             */
            private String EventLimitTime;
            /**
             * A single string rather than a list; splitting several tag ids out of it is left to
             * callers.
             */
            private String TagIds;
            /**
             * CheckStatus is an int while FinishStatus is Object, so the two need different
             * handling when read.
             */
            private int CheckStatus;
            private Object FinishStatus;
            /**
             * The receiving, modifying, creating and last-task user and department ids are
             * separate ints. Each defaults to 0 when unset.
             */
            private int ReceiveUserId;
            private int ReceiveDeptId;
            private String ReceiveTime;
            private String ModifyTime;
            /**
             * A primitive boolean, so an absent value reads as false.
             */
            private boolean Enabled;
            /**
             * Each entry is a UsersBean; the list is null until set and is returned by reference.
             */
            private List<UsersBean> Users;
            private int ModifyUserId;
            private int ModifyDeptId;
            /**
             * GridId, SiteId and AreaId are plain ints with no lookup here; GridName carries the
             * grid's label separately.
             */
            private int GridId;
            private int SiteId;
            /**
             * VehicleNo, VehicleId and CompanyId are all Object, so even an identifier may arrive
             * as a number or a string.
             */
            private Object VehicleNo;
            private Object VehicleId;
            private Object CompanyId;
            private int AreaId;
            /**
             * An int count of hours; storing it does not change EventLimitTime or IsOverdue.
             */
            private int HandleMaxHours;
            private Object OverdueTimes;
            private Object ReworkTimes;
            /**
             * Grid coordinates are Strings, unlike the double MapX/MapY and GpsX/GpsY, so they
             * must be parsed before any numeric use.
             */
            private String GridName;
            private String GridLng;
            private String GridLat;
            private String EventTypeName;
            private String TagName;
            private String EventPriorityName;
            private String EventStatusName;
            private String EventFromName;
            /**
             * Read through isIsOverdue, which takes that name because the field already starts
             * with Is.
             */
            private boolean IsOverdue;
            /**
             * The creator names are Object while LastTaskUserName and LastTaskDeptName are String,
             * although the matching ids CreateUserId and CreateDeptId are int.
             */
            private Object CreateUserName;
            private Object CreateDeptName;
            private String LastTaskUserName;
            private String LastTaskDeptName;
            private String LastTaskTypeName;
            /**
             * Display text stored as given. It is not built from EventLimitTime or HandleMaxHours
             * here.
             */
            private String LimitTimeText;
            private int CreateUserId;
            private String CreateTime;
            private int CreateDeptId;
            /**
             * Image entries are strings; nothing checks their form or their count.
             */
            private List<String> Images;
            /**
             * Action buttons as key/value pairs; null until set.
             */
            private List<BtnsBean> Btns;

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

            public String getLastTaskTime() {
                return LastTaskTime;
            }

            public void setLastTaskTime(String LastTaskTime) {
                this.LastTaskTime = LastTaskTime;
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

            public int getLastTaskType() {
                return LastTaskType;
            }

            public void setLastTaskType(int LastTaskType) {
                this.LastTaskType = LastTaskType;
            }

            public Object getFinishTime() {
                return FinishTime;
            }

            public void setFinishTime(Object FinishTime) {
                this.FinishTime = FinishTime;
            }

            public Object getCheckTime() {
                return CheckTime;
            }

            public void setCheckTime(Object CheckTime) {
                this.CheckTime = CheckTime;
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

            public String getTagIds() {
                return TagIds;
            }

            public void setTagIds(String TagIds) {
                this.TagIds = TagIds;
            }

            public int getCheckStatus() {
                return CheckStatus;
            }

            public void setCheckStatus(int CheckStatus) {
                this.CheckStatus = CheckStatus;
            }

            public Object getFinishStatus() {
                return FinishStatus;
            }

            public void setFinishStatus(Object FinishStatus) {
                this.FinishStatus = FinishStatus;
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

            public String getModifyTime() {
                return ModifyTime;
            }

            public void setModifyTime(String ModifyTime) {
                this.ModifyTime = ModifyTime;
            }

            public boolean isEnabled() {
                return Enabled;
            }

            public void setEnabled(boolean Enabled) {
                this.Enabled = Enabled;
            }

            /**
             * Returns the stored list itself, so adding or removing entries through it alters this
             * event's user list.
             */
            public List<UsersBean> getUsers() {
                return Users;
            }

            public void setUsers(List<UsersBean> Users) {
                this.Users = Users;
            }

            public int getModifyUserId() {
                return ModifyUserId;
            }

            public void setModifyUserId(int ModifyUserId) {
                this.ModifyUserId = ModifyUserId;
            }

            public int getModifyDeptId() {
                return ModifyDeptId;
            }

            public void setModifyDeptId(int ModifyDeptId) {
                this.ModifyDeptId = ModifyDeptId;
            }

            public int getGridId() {
                return GridId;
            }

            public void setGridId(int GridId) {
                this.GridId = GridId;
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

            public Object getCompanyId() {
                return CompanyId;
            }

            public void setCompanyId(Object CompanyId) {
                this.CompanyId = CompanyId;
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

            public Object getOverdueTimes() {
                return OverdueTimes;
            }

            public void setOverdueTimes(Object OverdueTimes) {
                this.OverdueTimes = OverdueTimes;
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

            public String getLastTaskUserName() {
                return LastTaskUserName;
            }

            public void setLastTaskUserName(String LastTaskUserName) {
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

            public int getCreateDeptId() {
                return CreateDeptId;
            }

            public void setCreateDeptId(int CreateDeptId) {
                this.CreateDeptId = CreateDeptId;
            }

            /**
             * Returns the same list instance that was set, with no defensive copy.
             */
            public List<String> getImages() {
                return Images;
            }

            public void setImages(List<String> Images) {
                this.Images = Images;
            }

            /**
             * Returns the stored button list directly; it may be null if no list was set.
             */
            public List<BtnsBean> getBtns() {
                return Btns;
            }

            public void setBtns(List<BtnsBean> Btns) {
                this.Btns = Btns;
            }

            /**
             * Pairs an int Key with a String Value. Nothing enforces unique keys within a Btns
             * list, so duplicates are kept as given.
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

            /**
             * One user attached to an event. It has its own Id, the EventId it refers to, user,
             * department, role and grid ids, and the user and department display names.
             */
            public static class UsersBean {

                private int Id;
                /**
                 * Stored independently of the enclosing item's Id; nothing here checks that the
                 * two match.
                 */
                private int EventId;
                private int UserId;
                private String UserName;
                private int UserDeptId;
                private int UserRoleId;
                /**
                 * The enclosing item also has a GridId. The two are separate fields and may
                 * differ.
                 */
                private int GridId;
                /**
                 * Object-typed and null until set; callers must check its type before use.
                 */
                private Object ReadTime;
                private String UserDeptName;
                /**
                 * The enclosing event also has a TagName field, and each holds its own value.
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
    }
}
