/*
 * Feeds the home map's disposal-point layer with three totals plus a list of points, each holding
 * id, type and coordinates.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

import java.util.List;

/**
 * 地图首页消纳点
 */
public class GetHomeConsumptivePointResponseEntity {

    public static class DataBean {

        /**
         * The three totals are separate ints and are not recomputed from the point list here.
         */
        private int TotalUnLoad;
        private int TotalSUnLoad;
        private int HuiTianTotal;
        private List<HomeUnloadDataModelBean> HomeUnloadDataModel;

        public int getTotalUnLoad() {
            return TotalUnLoad;
        }

        public int getTotalSUnLoad() {
            return TotalSUnLoad;
        }

        public int getHuiTianTotal() {
            return HuiTianTotal;
        }

        public List<HomeUnloadDataModelBean> getHomeUnloadDataModel() {
            return HomeUnloadDataModel;
        }

        /**
         * Each point carries only id, type and position; name and address are held by the
         * single-disposal-point entity.
         */
        public static class HomeUnloadDataModelBean {

            private int UnloadId;
            /**
             * Type is an int code, kept as it was received.
             */
            private int Type;
            private double Lat;
            private double Lon;

            public int getUnloadId() {
                return UnloadId;
            }

            public int getType() {
                return Type;
            }

            public double getLat() {
                return Lat;
            }

            public double getLon() {
                return Lon;
            }
        }
    }
}
