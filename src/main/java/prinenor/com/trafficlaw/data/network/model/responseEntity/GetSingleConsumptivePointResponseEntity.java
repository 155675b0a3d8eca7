/*
 * Holds the name and address of one disposal point on the home map, both strings read through
 * getters.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

/**
 * 地图首页单个消纳点
 */
public class GetSingleConsumptivePointResponseEntity {

    public static class DataBean {

        private String UnLoadName;
        private String Address;

        public String getUnLoadName() {
            return UnLoadName;
        }

        public String getAddress() {
            return Address;
        }
    }
}
