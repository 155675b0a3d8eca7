/*
 * Holds the name and address of one site on the home map, both strings read through getters.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

/**
 * 地图首页单个工地
 */
public class GetSingleSiteResponseEntity {

    public static class DataBean {

        private String SiteName;
        private String Address;

        public String getSiteName() {
            return SiteName;
        }

        public String getAddress() {
            return Address;
        }
    }
}
