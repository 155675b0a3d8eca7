/*
 * Offers one read-only pair of ints per entry; both are 0 when absent from the data.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

/**
 * 事件统计
 */
public class CaseCountResponseEntity {

    /**
     * Id 为事件状态，Count 为该状态的事件数
     */
    public static class DataBean {

        private int Id;
        private int Count;

        public int getId() {
            return Id;
        }

        public int getCount() {
            return Count;
        }
    }
}
