/*
 * Request body for login, holding account, password and login type. The fields are write-only, and
 * `LoginType` stays 0 until set.
 */
package prinenor.com.trafficlaw.data.network.model.requestEntity;

/**
 * 登录请求
 */
public class LoginRequestEntity {

    private String Account;
    private String Password;
    private int LoginType;

    public void setAccount(String Account) {
        this.Account = Account;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public void setLoginType(int LoginType) {
        this.LoginType = LoginType;
    }
}
