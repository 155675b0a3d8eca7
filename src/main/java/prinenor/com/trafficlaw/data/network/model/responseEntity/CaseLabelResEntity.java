/*
 * Carries one user label as a single Name string that can be read but not set.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

/**
 * 用户标签
 */
public class CaseLabelResEntity {

    public static class DataBean {

        private String Name;

        public String getName() {
            return Name;
        }
    }
}
