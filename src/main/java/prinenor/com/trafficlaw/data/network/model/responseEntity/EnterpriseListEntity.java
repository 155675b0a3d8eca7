/*
 * Describes one company in a selectable list: the id, name and vehicle total come from the data,
 * plus a local Select flag.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

/**
 * 企业列表
 */
public class EnterpriseListEntity {

    public static class DataBean {

        private int EnterpriseId;
        private String EnterpriseName;
        private int TotalVeh;
        /**
         * 列表中是否选中，只在本地使用
         */
        private boolean Select;

        public int getEnterpriseId() {
            return EnterpriseId;
        }

        public String getEnterpriseName() {
            return EnterpriseName;
        }

        public int getTotalVeh() {
            return TotalVeh;
        }

        public boolean isSelect() {
            return Select;
        }

        /**
         * Select starts false for every new entry, and toggling it on one object leaves the other
         * entries unchanged.
         */
        public void setSelect(boolean Select) {
            this.Select = Select;
        }
    }
}
