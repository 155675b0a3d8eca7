/*
 * Request body for a password change, carrying the user id, the old password, the new password and
 * its repeat. Nothing in this class compares `NewPwd` with `RePwd`.
 */
package prinenor.com.trafficlaw.data.network.model.requestEntity;

/**
 * 修改密码请求
 */
public class ChangePasswordRequestEntity {

    private String UserId;
    private String OldPwd;
    private String NewPwd;
    private String RePwd;

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public void setOldPwd(String OldPwd) {
        this.OldPwd = OldPwd;
    }

    public void setNewPwd(String NewPwd) {
        this.NewPwd = NewPwd;
    }

    public void setRePwd(String RePwd) {
        this.RePwd = RePwd;
    }
}
