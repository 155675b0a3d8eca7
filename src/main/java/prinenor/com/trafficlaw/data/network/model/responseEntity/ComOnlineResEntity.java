/*
 * Gives one company's vehicle online figures: id, name, district, total and online vehicle counts,
 * and a rate.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

/**
 * 企业车辆在线率
 */
public class ComOnlineResEntity {

    public static class DataBean {

        private int Id;
        private String Name;
        private String DistName;
        private int TotalCount;
        private int OnlineCount;
        /**
         * OnlineRate is delivered as its own double and is not computed from OnlineCount and
         * TotalCount in this class.
         */
        private double OnlineRate;

        public int getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public String getDistName() {
            return DistName;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public int getOnlineCount() {
            return OnlineCount;
        }

        public double getOnlineRate() {
            return OnlineRate;
        }
    }
}
