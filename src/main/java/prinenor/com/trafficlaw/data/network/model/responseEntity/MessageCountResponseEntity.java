/*
 * Carries a single message Count as an int, which is 0 when the field is absent.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

/**
 * 消息统计
 */
public class MessageCountResponseEntity {

    public static class DataBean {

        private int Count;

        public int getCount() {
            return Count;
        }
    }
}
