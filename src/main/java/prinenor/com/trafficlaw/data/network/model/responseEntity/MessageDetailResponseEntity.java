/*
 * Plain mutable data holder with no logic beyond getters and setters: an outer status envelope
 * (Code, Message, IsSuccess) wraps one DataBean, which carries a single SendDetailBean, a list of
 * ReceiveDetailBean entries and a list of image strings. Nothing is computed, validated or copied;
 * every setter stores the given value or reference and every getter hands it back unchanged. Any
 * level left unset stays null, so a caller walking getData().getSendDetail() or
 * getData().getReceiveDetail() has to null-check each step. No call order is required.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

import java.util.List;

/**
 * Top-level envelope; a new instance reads Code 0, IsSuccess false and null for Message and Data
 * until the setters run.
 */
public class MessageDetailResponseEntity {

    /**
     * Code and IsSuccess are set independently and nothing here keeps them consistent, so a caller
     * deciding on success must pick which one to trust.
     */
    private int Code;
    private String Message;
    private DataBean Data;
    /**
     * The boolean getter is spelled isIsSuccess, which under JavaBeans naming exposes a property
     * called isSuccess rather than success.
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

    /**
     * Returns null until setData has been called; no empty DataBean is created by default.
     */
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
     * Static nested class, so it can be built on its own without an outer response instance.
     */
    public static class DataBean {

        private SendDetailBean SendDetail;
        private List<ReceiveDetailBean> ReceiveDetail;
        /**
         * This image list is separate from SendDetailBean.Images; nothing here copies or syncs one
         * into the other, so the two may differ.
         */
        private List<String> Images;

        public SendDetailBean getSendDetail() {
            return SendDetail;
        }

        public void setSendDetail(SendDetailBean SendDetail) {
            this.SendDetail = SendDetail;
        }

        public List<ReceiveDetailBean> getReceiveDetail() {
            return ReceiveDetail;
        }

        public void setReceiveDetail(List<ReceiveDetailBean> ReceiveDetail) {
            this.ReceiveDetail = ReceiveDetail;
        }

        /**
         * Returns the stored list itself, not a copy, so adding to or clearing it changes this
         * object's state for every other holder of the reference.
         */
        public List<String> getImages() {
            return Images;
        }

        public void setImages(List<String> Images) {
            this.Images = Images;
        }

        /**
         * Single record of mixed int, String and Object fields; the time fields are held as raw
         * String text and are never parsed or checked here.
         */
        public static class SendDetailBean {

            private int Id;
            private String Content;
            /**
             * Declared as Object, so the value can be of any type; callers must check its runtime
             * type before casting or a ClassCastException follows.
             */
            private Object SubContent;
            private int CreateUserId;
            private String CreateName;
            private String CreateUserName;
            private String CreateTime;
            private String ReceiveNames;
            private int DepId;
            private String ObjectId;
            private String SendTime;
            private int ModifyUserId;
            private String ModifyTime;
            /**
             * Held as an int, not a boolean, so any integer is accepted; an unset value reads 0,
             * the same as an explicit 0.
             */
            private int IsSend;
            private int MessType;
            private int ObjectStatus;
            private String Title;
            private String SendDownTime;
            private int ObjectIdOfEvent;
            private int ObjectIdOfAlarm;
            /**
             * A second, independent image list at the sender level; see DataBean.Images.
             */
            private List<String> Images;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public Object getSubContent() {
                return SubContent;
            }

            public void setSubContent(Object SubContent) {
                this.SubContent = SubContent;
            }

            public int getCreateUserId() {
                return CreateUserId;
            }

            public void setCreateUserId(int CreateUserId) {
                this.CreateUserId = CreateUserId;
            }

            public String getCreateName() {
                return CreateName;
            }

            public void setCreateName(String CreateName) {
                this.CreateName = CreateName;
            }

            public String getCreateUserName() {
                return CreateUserName;
            }

            public void setCreateUserName(String CreateUserName) {
                this.CreateUserName = CreateUserName;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getReceiveNames() {
                return ReceiveNames;
            }

            public void setReceiveNames(String ReceiveNames) {
                this.ReceiveNames = ReceiveNames;
            }

            public int getDepId() {
                return DepId;
            }

            public void setDepId(int DepId) {
                this.DepId = DepId;
            }

            public String getObjectId() {
                return ObjectId;
            }

            public void setObjectId(String ObjectId) {
                this.ObjectId = ObjectId;
            }

            public String getSendTime() {
                return SendTime;
            }

            /**
             * Unlike the other setters, the parameter differs in case from the field, so the
             * assignment works without this; renaming the parameter to SendTime would make it
             * assign to itself and leave the field unchanged.
             */
            public void setSendTime(String sendTime) {
                SendTime = sendTime;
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

            public int getIsSend() {
                return IsSend;
            }

            public void setIsSend(int IsSend) {
                this.IsSend = IsSend;
            }

            public int getMessType() {
                return MessType;
            }

            public void setMessType(int MessType) {
                this.MessType = MessType;
            }

            public int getObjectStatus() {
                return ObjectStatus;
            }

            public void setObjectStatus(int ObjectStatus) {
                this.ObjectStatus = ObjectStatus;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getSendDownTime() {
                return SendDownTime;
            }

            public void setSendDownTime(String SendDownTime) {
                this.SendDownTime = SendDownTime;
            }

            public int getObjectIdOfEvent() {
                return ObjectIdOfEvent;
            }

            public void setObjectIdOfEvent(int ObjectIdOfEvent) {
                this.ObjectIdOfEvent = ObjectIdOfEvent;
            }

            public int getObjectIdOfAlarm() {
                return ObjectIdOfAlarm;
            }

            public void setObjectIdOfAlarm(int ObjectIdOfAlarm) {
                this.ObjectIdOfAlarm = ObjectIdOfAlarm;
            }

            /**
             * Returns the stored list reference directly; null when setImages was never called.
             */
            public List<String> getImages() {
                return Images;
            }

            public void setImages(List<String> Images) {
                this.Images = Images;
            }
        }

        /**
         * Entry type for the DataBean list; several fields that are String or int in
         * SendDetailBean (DepId, CreateTime) are Object here, so values from the two classes
         * cannot be compared without casting.
         */
        public static class ReceiveDetailBean {

            private int Id;
            private int SendId;
            private int ReceiveUserId;
            private String ReceiveUserName;
            private String ReceiveName;
            private String ReceiveTime;
            /**
             * Both IsRead and IsDel default to false, so a freshly built entry reads as unread and
             * not deleted until set.
             */
            private boolean IsRead;
            /**
             * Object rather than String, so a caller must check the runtime type before treating
             * it as text; null when never set.
             */
            private Object ReadTime;
            private boolean IsDel;
            private String Content;
            private Object SubContent;
            private int CreateUserId;
            private String CreateName;
            private String CreateUserName;
            /**
             * Object here but int in SendDetailBean; comparing the two needs an explicit type
             * check and conversion, for example unboxing an Integer.
             */
            private Object DepId;
            private Object CreateTime;
            private int ModifyUserId;
            private String ModifyTime;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getReceiveUserId() {
                return ReceiveUserId;
            }

            public void setReceiveUserId(int ReceiveUserId) {
                this.ReceiveUserId = ReceiveUserId;
            }

            public String getReceiveUserName() {
                return ReceiveUserName;
            }

            public void setReceiveUserName(String ReceiveUserName) {
                this.ReceiveUserName = ReceiveUserName;
            }

            public String getReceiveName() {
                return ReceiveName;
            }

            public void setReceiveName(String ReceiveName) {
                this.ReceiveName = ReceiveName;
            }

            public String getReceiveTime() {
                return ReceiveTime;
            }

            public void setReceiveTime(String ReceiveTime) {
                this.ReceiveTime = ReceiveTime;
            }

            /**
             * Boolean getters keep the Is prefix of the field, giving isIsRead and isIsDel.
             */
            public boolean isIsRead() {
                return IsRead;
            }

            public void setIsRead(boolean IsRead) {
                this.IsRead = IsRead;
            }

            public boolean isIsDel() {
                return IsDel;
            }

            public void setIsDel(boolean IsDel) {
                this.IsDel = IsDel;
            }

            public Object getReadTime() {
                return ReadTime;
            }

            public void setReadTime(Object ReadTime) {
                this.ReadTime = ReadTime;
            }

            public int getSendId() {
                return SendId;
            }

            public void setSendId(int SendId) {
                this.SendId = SendId;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public Object getSubContent() {
                return SubContent;
            }

            public void setSubContent(Object SubContent) {
                this.SubContent = SubContent;
            }

            public int getCreateUserId() {
                return CreateUserId;
            }

            public void setCreateUserId(int CreateUserId) {
                this.CreateUserId = CreateUserId;
            }

            public String getCreateName() {
                return CreateName;
            }

            public void setCreateName(String CreateName) {
                this.CreateName = CreateName;
            }

            public String getCreateUserName() {
                return CreateUserName;
            }

            public void setCreateUserName(String CreateUserName) {
                this.CreateUserName = CreateUserName;
            }

            /**
             * Returns whatever object was stored, possibly null; callers expecting a number must
             * check instanceof before casting.
             */
            public Object getDepId() {
                return DepId;
            }

            public void setDepId(Object DepId) {
                this.DepId = DepId;
            }

            /**
             * Object typed, unlike the String CreateTime in SendDetailBean.
             */
            public Object getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(Object CreateTime) {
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
        }
    }
}
