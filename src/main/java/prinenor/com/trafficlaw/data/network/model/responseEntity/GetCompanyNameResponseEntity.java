/*
 * Carries a single company Name string per entry, exposed through a getter only.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

/**
 * 企业名称
 */
public class GetCompanyNameResponseEntity {

    public static class DataBean {

        private String Name;

        public String getName() {
            return Name;
        }
    }
}
