/*
 * Holds the login result directly under its own Data field: user id, tenant, token, account, name,
 * sex, phone and an interface address.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

/**
 * 登录返回值
 */
public class LoginResponseEntity {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private int Id;
        private int TenantId;
        /**
         * Token is a plain String with a getter only, so storing or refreshing it is up to
         * callers.
         */
        private String Token;
        private String Account;
        private String Name;
        /**
         * Sex is a String here, while the personal-info entity holds it as an int.
         */
        private String Sex;
        private String Phone;
        /**
         * 业务接口地址，以 / 结尾
         */
        private String ztc_url;

        public int getId() {
            return Id;
        }

        public int getTenantId() {
            return TenantId;
        }

        public String getToken() {
            return Token;
        }

        public String getAccount() {
            return Account;
        }

        public String getName() {
            return Name;
        }

        public String getSex() {
            return Sex;
        }

        public String getPhone() {
            return Phone;
        }

        public String getZtc_url() {
            return ztc_url;
        }
    }
}
