/*
 * Describes a page of sites as a TotalSite count plus a list of sites, each with id, name, type,
 * address and distance.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

import java.util.List;

/**
 * 工地列表
 */
public class GetSiteListResponseEntity {

    public static class DataBean {

        /**
         * TotalSite is its own field and is not derived from the size of SiteModel.
         */
        private int TotalSite;
        private List<SiteModelBean> SiteModel;

        public int getTotalSite() {
            return TotalSite;
        }

        public List<SiteModelBean> getSiteModel() {
            return SiteModel;
        }

        public static class SiteModelBean {

            private int SiteId;
            private String SiteName;
            /**
             * SiteType uses the same field name as the home-map site markers.
             */
            private int SiteType;
            private String Address;
            /**
             * Distance is a double, as it is in the disposal-point list.
             */
            private double Distance;

            public int getSiteId() {
                return SiteId;
            }

            public String getSiteName() {
                return SiteName;
            }

            public int getSiteType() {
                return SiteType;
            }

            public String getAddress() {
                return Address;
            }

            public double getDistance() {
                return Distance;
            }
        }
    }
}
