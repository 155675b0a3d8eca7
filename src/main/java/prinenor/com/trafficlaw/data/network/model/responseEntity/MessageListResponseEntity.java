/*
 * Holds the data part of a message-list reply: DataBean wraps a list of DataItemsBean, and each
 * item is one message with its id, sender id, text, creation time as a string, read flag,
 * parameter string and related object fields.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

import java.util.List;

/**
 * 消息列表
 */
public class MessageListResponseEntity {

    public static class DataBean {

        /**
         * No default is assigned, so the list stays null unless the reply fills it, and the getter
         * returns it as held.
         */
        private List<DataItemsBean> DataItems;

        public List<DataItemsBean> getDataItems() {
            return DataItems;
        }

        public static class DataItemsBean {

            private int Id;
            private int SendId;
            private String Content;
            private String CreateTime;
            private boolean IsRead;
            /**
             * 预警消息的参数：车牌号&结束时间&预警类型
             */
            private String MsgParm;
            private String ObjectId;
            private int ObjectStatus;

            public int getId() {
                return Id;
            }

            public int getSendId() {
                return SendId;
            }

            public String getContent() {
                return Content;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            /**
             * The getter keeps the field's Is prefix, so callers use isIsRead.
             */
            public boolean isIsRead() {
                return IsRead;
            }

            /**
             * Returned as one raw string; nothing in this class splits it into its parts.
             */
            public String getMsgParm() {
                return MsgParm;
            }

            public String getObjectId() {
                return ObjectId;
            }

            public int getObjectStatus() {
                return ObjectStatus;
            }
        }
    }
}
