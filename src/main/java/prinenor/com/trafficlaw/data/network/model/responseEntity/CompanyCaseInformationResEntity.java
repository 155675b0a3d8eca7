/*
 * Holds only a Name string per entry, read through a single getter.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

/**
 * 审查企业 - 事件统计
 */
public class CompanyCaseInformationResEntity {

    public static class DataBean {

        private String Name;

        public String getName() {
            return Name;
        }
    }
}
