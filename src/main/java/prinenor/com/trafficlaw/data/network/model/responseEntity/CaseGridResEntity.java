/*
 * Returns the grid that a coordinate falls in as an Id and a CloudName, both exposed through
 * getters only.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

/**
 * 经纬度所在网格
 */
public class CaseGridResEntity {

    public static class DataBean {

        private int Id;
        private String CloudName;

        public int getId() {
            return Id;
        }

        public String getCloudName() {
            return CloudName;
        }
    }
}
