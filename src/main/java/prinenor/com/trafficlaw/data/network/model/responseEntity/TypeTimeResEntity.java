/*
 * Holds a time range as its DataBean's BeginDate and EndDate strings, kept unparsed, so callers
 * convert them to dates themselves.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

/**
 * 今日和周期时间节点
 */
public class TypeTimeResEntity {

    public static class DataBean {

        private String BeginDate;
        private String EndDate;

        public String getBeginDate() {
            return BeginDate;
        }

        public String getEndDate() {
            return EndDate;
        }
    }
}
