/*
 * Wraps a paged company list as a single EnterpriseModel list whose entries hold id, name and
 * vehicle total.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

import java.util.List;

/**
 * 企业列表（分页）
 */
public class GetEnterpriseListResponseEntity {

    public static class DataBean {

        private List<EnterpriseModelBean> EnterpriseModel;

        public List<EnterpriseModelBean> getEnterpriseModel() {
            return EnterpriseModel;
        }

        /**
         * Entries hold the same three values as the selectable company entity but have no Select
         * flag, so selection state must be kept elsewhere when this type is shown.
         */
        public static class EnterpriseModelBean {

            private int EnterpriseId;
            private String EnterpriseName;
            private int TotalVeh;

            public int getEnterpriseId() {
                return EnterpriseId;
            }

            public String getEnterpriseName() {
                return EnterpriseName;
            }

            public int getTotalVeh() {
                return TotalVeh;
            }
        }
    }
}
