/*
 * Carries one push message as a Parcelable. It travels as an Intent extra under KEY_MESSAGE, is
 * read back by getData, and is announced with a broadcast action formed by appending
 * SUFFIX_ACTION_NEW_PUSH_MESSAGE to a package name. The factories build the variants: newInstance
 * leaves summary unset, the notice variant adds summary, and the new-version variant parses
 * summary into versionCode instead. Serialization depends on writeToParcel and the Parcel
 * constructor using the same field order. Read state is the int messageStatus, compared against
 * the MessageStatus constants.
 */
package cn.com.obmenix.pdk;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 推送消息
 */
public class PushMessage implements Parcelable {
    public static final String
            KEY_MESSAGE					                                        = "push_message",
            SUFFIX_ACTION_NEW_PUSH_MESSAGE				                        = ".action.NEW_PUSH_MESSAGE";
    /**
     * Name strings for the message properties; there are none for attachmentName or versionCode.
     */
    public static final String
            FIELD_ID                                                            = "id",
            FIELD_DEST_PKG                                                      = "destPkg",
            FIELD_MESSAGE_TYPE                                                  = "messageType",
            FIELD_SUMMARY                                                       = "summary",
            FIELD_MESSAGE                                                       = "message",
            FIELD_SEND_TIME                                                     = "sendTime",
            FIELD_URI                                                           = "uri",
            FIELD_MESSAGE_STATUS                                                = "messageStatus";

    private String id, destPkg;
    private String messageType;
    private String summary;
    private String message;
    private String sendTime;
    private String attachmentName;
    private String attachmentUri;
    /**
     * Compared against MessageStatus.UNREAD (0) and READ (1). An instance that never has its
     * status set keeps the int default of 0 and therefore counts as unread.
     */
    private int messageStatus;

    /**
     * Forms a per-package action, so "com.a" gives "com.a.action.NEW_PUSH_MESSAGE".
     */
    public static String buildupBroadcastAction4PushMessage(String pkg) {
        return pkg + SUFFIX_ACTION_NEW_PUSH_MESSAGE;
    }

    /**
     * Returns null for a null intent, for a missing extra, or for an extra of another Parcelable
     * type, so callers need only one null check.
     */
    public static PushMessage getData(Intent intent) {
        PushMessage pushMessage;
        Parcelable parcelable;
        if (intent != null) {
            parcelable = intent.getParcelableExtra(PushMessage.KEY_MESSAGE);
            if (parcelable != null && parcelable instanceof PushMessage) {
                pushMessage = (PushMessage) parcelable;
                return pushMessage;
            }
        }
        return null;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, with versionCode fourth.
     * Adding or moving a field in one method but not the other misaligns every value after it.
     */
    protected PushMessage(Parcel in) {
        id = in.readString();
        destPkg = in.readString();
        messageType = in.readString();
        versionCode = in.readInt();
        summary = in.readString();
        message = in.readString();
        sendTime = in.readString();
        attachmentName = in.readString();
        attachmentUri = in.readString();
        messageStatus = in.readInt();
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(destPkg);
        dest.writeString(messageType);
        dest.writeInt(versionCode);
        dest.writeString(summary);
        dest.writeString(message);
        dest.writeString(sendTime);
        dest.writeString(attachmentName);
        dest.writeString(attachmentUri);
        dest.writeInt(messageStatus);
    }

    /**
     * Required by the Parcelable contract, so that getParcelableExtra can rebuild instances
     * through the Parcel constructor.
     */
    public static final Creator<PushMessage> CREATOR = new Creator<PushMessage>() {
        @Override
        public PushMessage createFromParcel(Parcel in) {
            return new PushMessage(in);
        }

        @Override
        public PushMessage[] newArray(int size) {
            return new PushMessage[size];
        }
    };

    public PushMessage() {
    }

    /**
     * Sets every field except versionCode, which stays 0.
     */
    public PushMessage(String id, String destPkg, String messageType, String summary, String message, String sendTime, String attachmentName, String attachmentUri, int messageStatus) {
        this.id = id;
        this.destPkg = destPkg;
        this.messageType = messageType;
        this.summary = summary;
        this.message = message;
        this.sendTime = sendTime;
        this.attachmentName = attachmentName;
        this.attachmentUri = attachmentUri;
        this.messageStatus = messageStatus;
    }

    /**
     * Takes no summary, so summary stays null; the two factories below build on this one.
     */
    public static PushMessage newInstance(String id, String destPkg, String messageType, String message, String sendTime, String attachmentName, String attachmentUri, int messageStatus) {
        PushMessage pushMessage = new PushMessage();
        pushMessage.id = id;
        pushMessage.destPkg = destPkg;
        pushMessage.messageType = messageType;
        pushMessage.message = message;
        pushMessage.sendTime = sendTime;
        pushMessage.attachmentName = attachmentName;
        pushMessage.attachmentUri = attachmentUri;
        pushMessage.messageStatus = messageStatus;
        return pushMessage;
    }

    public static PushMessage newInstance4NoticeMessage(String id, String destPkg, String messageType, String summary, String message, String sendTime, String attachmentName, String attachmentUri, int messageStatus) {
        PushMessage pushMessage = newInstance(id, destPkg, messageType, message, sendTime, attachmentName, attachmentUri, messageStatus);
        pushMessage.summary = summary;
        return pushMessage;
    }

    /**
     * Here summary carries the version number as text. "42" sets versionCode to 42 and leaves
     * summary null. Null or non-numeric text is logged and leaves versionCode at 0.
     */
    public static PushMessage newInstance4NewVersionMessage(String id, String destPkg, String messageType, String summary, String message, String sendTime, String attachmentName, String attachmentUri, int messageStatus) {
        PushMessage pushMessage = newInstance(id, destPkg, messageType, message, sendTime, attachmentName, attachmentUri, messageStatus);
        try {
            pushMessage.versionCode = Integer.parseInt(summary);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return pushMessage;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * Although declared after its accessors, it is still written and read fourth in the parcel.
     */
    private int versionCode; // 版本号-仅针对messageType为NEW_VERSION_MESSAGE

    public boolean isUnread() {
        return messageStatus == MessageStatus.UNREAD;
    }

    public boolean isRead() {
        return messageStatus == MessageStatus.READ;
    }

    /**
     * Changes only the in-memory status; this method neither persists nor re-sends anything.
     */
    public void read() {
        this.messageStatus = MessageStatus.READ;
    }

    /**
     * Joins all fields with dashes in parcel order; null fields print as "null".
     */
    @Override
    public String toString() {
        return id + "-"
                + destPkg + "-"
                + messageType + "-"
                + versionCode + "-"
                + summary + "-"
                + message + "-"
                + sendTime + "-"
                + attachmentName + "-"
                + attachmentUri + "-"
                + messageStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDestPkg() {
        return destPkg;
    }

    public void setDestPkg(String destPkg) {
        this.destPkg = destPkg;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getAttachmentName() {
        return attachmentName;
    }

    public void setAttachmentName(String attachmentName) {
        this.attachmentName = attachmentName;
    }

    public String getAttachmentUri() {
        return attachmentUri;
    }

    public void setAttachmentUri(String attachmentUri) {
        this.attachmentUri = attachmentUri;
    }

    public int getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(int messageStatus) {
        this.messageStatus = messageStatus;
    }

    /**
     * Possible messageType strings. None of the factories check the type they are given.
     */
    public interface MessageType {
        String
                SIGNALING                       = "signaling",
                MESSAGE                         = "message",
                NEW_VERSION_MESSAGE             = "new_version_message";
    }

    /**
     * Package-private, so code outside cn.com.obmenix.pdk has to compare getMessageStatus()
     * against the raw 0 and 1.
     */
    interface MessageStatus {
        /**
         * isUnread, isRead and read compare against and assign these values. Any other status
         * value makes both isUnread and isRead return false.
         */
        int
                UNREAD                  = 0,
                READ                    = 1;
    }
}
