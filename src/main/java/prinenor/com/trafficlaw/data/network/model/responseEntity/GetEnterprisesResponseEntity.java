/*
 * Maps one company search result onto the numbered CaseInfoUniversal slots. As in the vehicle
 * search result, Seven holds the Id.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

/**
 * 事件上报 - 企业搜索 - 返回值
 */
public class GetEnterprisesResponseEntity {

    /**
     * 一个企业；CaseInfoUniversal 中 One 为企业名称，Three 为地址，Six 为联系电话，Seven 为 Id
     */
    public static class DataBean implements CaseInfoUniversal {

        private int Id;
        private String EnterpriseName;
        private String Address;
        private String ContactPhone;

        @Override
        public String getOne() {
            return EnterpriseName;
        }

        /**
         * No numeric value of a company fits this slot, so it returns 0 whatever the data holds.
         */
        @Override
        public int getTwo() {
            return 0;
        }

        @Override
        public String getThree() {
            return Address;
        }

        @Override
        public String getFour() {
            return null;
        }

        @Override
        public String getFive() {
            return null;
        }

        @Override
        public String getSix() {
            return ContactPhone;
        }

        @Override
        public int getSeven() {
            return Id;
        }

        /**
         * Four, Five, Eight and Night return null here. The vehicle result puts its plate in
         * Eight, so code that reads Eight cannot assume it has a value.
         */
        @Override
        public String getEight() {
            return null;
        }

        @Override
        public String getNight() {
            return null;
        }
    }
}
