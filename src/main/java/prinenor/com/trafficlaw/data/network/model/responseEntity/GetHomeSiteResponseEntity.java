/*
 * Feeds the home map's site layer with five site totals plus a list of sites, each holding id,
 * type and coordinates.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

import java.util.List;

/**
 * 地图首页工地
 */
public class GetHomeSiteResponseEntity {

    public static class DataBean {

        /**
         * The five totals are separate ints supplied alongside the list, and this class does not
         * count them from it.
         */
        private int TotalSite;
        private int TotalAdvance;
        private int TotalNoUpLoad;
        private int TotalUploadNoUnearthed;
        private int TotalUpLoadUnearthed;
        private List<HomeSiteDataModelBean> HomeSiteDataModel;

        public int getTotalSite() {
            return TotalSite;
        }

        public int getTotalAdvance() {
            return TotalAdvance;
        }

        public int getTotalNoUpLoad() {
            return TotalNoUpLoad;
        }

        public int getTotalUploadNoUnearthed() {
            return TotalUploadNoUnearthed;
        }

        public int getTotalUpLoadUnearthed() {
            return TotalUpLoadUnearthed;
        }

        public List<HomeSiteDataModelBean> getHomeSiteDataModel() {
            return HomeSiteDataModel;
        }

        /**
         * Each marker entry holds only id, type and position; name and address are held by the
         * single-site entity.
         */
        public static class HomeSiteDataModelBean {

            private int SiteId;
            private int SiteType;
            /**
             * Lat and Lon default to 0.0 when absent, so a missing position would put the site at
             * latitude 0, longitude 0.
             */
            private double Lat;
            private double Lon;

            public int getSiteId() {
                return SiteId;
            }

            public int getSiteType() {
                return SiteType;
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
