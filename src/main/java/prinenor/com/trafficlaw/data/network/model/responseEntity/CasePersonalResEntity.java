/*
 * Carries a user's profile, made of account, name, sex, phone and tag id, each with a getter only.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

/**
 * 用户信息
 */
public class CasePersonalResEntity {

    public static class DataBean {

        private String Account;
        private String Name;
        /**
         * Sex is an int here, whereas the login response holds it as a String.
         */
        private int Sex;
        private String Phone;
        private int TagId;

        public String getAccount() {
            return Account;
        }

        public String getName() {
            return Name;
        }

        public int getSex() {
            return Sex;
        }

        public String getPhone() {
            return Phone;
        }

        public int getTagId() {
            return TagId;
        }
    }
}
