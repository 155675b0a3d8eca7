/*
 * Lets the user whose id is stored in preferences change their password. The confirm button runs
 * submit, which checks the three input fields in a fixed order and shows a toast for the first
 * problem it finds. Only when every check passes does updatePwd send the old and new password to
 * the server through MineApiHelper. submit stores the trimmed values in strOldPassword and
 * strNewPassword, which the click handler then passes to updatePwd. The loading dialog is shown
 * before the request and dismissed in both the error and success callbacks.
 */
package prinenor.com.trafficlaw.ui.mine;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.prinenor.commonlibrary.base.BaseApplication;
import com.prinenor.commonlibrary.utils.StringUtils;
import com.prinenor.commonlibrary.utils.toast.Toasts;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.data_mine.MineApiHelper;
import prinenor.com.trafficlaw.data.network.model.requestEntity.ChangePasswordRequestEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.ChangePasswordResponseEntity;
import prinenor.com.trafficlaw.data.network.rx.BaseObserver;
import prinenor.com.trafficlaw.ui.base.BaseActivity;

public class ChangePasswordActivity extends BaseActivity {


    @BindView(R.id.password_old)
    EditText passwordOld;
    @BindView(R.id.password_new)
    EditText passwordNew;
    @BindView(R.id.password_new_again)
    EditText passwordNewAgain;
    @BindView(R.id.button_sure)
    Button buttonSure;

    //原始密码
    private String strOldPassword;
    //新密码
    private String strNewPassword;
    //修改密码的等待框
    private ProgressDialog changePwd_Dialog;

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initView() {
        findViewById(R.id.title_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView textView = (TextView) findViewById(R.id.title_center_text);
        textView.setText(R.string.change_password);

        // These reads happen while the screen is built. submit overwrites both fields with trimmed
        // text on every click, so updatePwd always receives values read at click time.
        strOldPassword = passwordOld.getText().toString();
        strNewPassword = passwordNew.getText().toString();
        buttonSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // updatePwd is reached only when submit returns true; a failed check has already
                // shown its own toast.
                if(submit()) {

                    updatePwd(strOldPassword, strNewPassword);//向服务器发送修改密码的请求
                }
                if (changePwd_Dialog != null && changePwd_Dialog.isShowing()) {
                    changePwd_Dialog.dismiss();//取消等待框
                }
            }
        });
    }

    @Override
    public void doBusiness(Context context) {

    }

    //修改密码的请求
    private void updatePwd(String old, String news) {
        // showDialog and dismissDialog are inherited from BaseActivity. Both callbacks below
        // dismiss the dialog, so it closes on either outcome.
        showDialog(R.string.loading, 1);
        MineApiHelper mineApiHelper = new MineApiHelper();
        ChangePasswordRequestEntity entity = new ChangePasswordRequestEntity();
        // The user id comes from the shared preference "id". If it is missing, the default -1 is
        // sent as the string "-1".
        entity.setUserId(String.valueOf(BaseApplication.mPref.getInt("id", -1)));
        entity.setOldPwd(old);
        entity.setNewPwd(news);
        // rePwd repeats the new password, because submit has already checked that the confirmation
        // field equals it.
        entity.setRePwd(news);
        rxManager.add(mineApiHelper.changePassword(entity).subscribe(new BaseObserver<ChangePasswordResponseEntity>() {
            // BaseObserver delivers failures as a message string, which is shown as a toast
            // unchanged.
            @Override
            protected void onErrorMsg(String errorMsg) {
                ChangePasswordActivity.this.dismissDialog();
                Toasts.showSingleShort(errorMsg);
            }

            @Override
            public void onNext(ChangePasswordResponseEntity entity) {
                ChangePasswordActivity.this.dismissDialog();
                // On success the screen stays open with the entered text still in the fields.
                Toasts.showSingleShort("修改成功");
            }
        }));
    }

    //校验输入的密码
    private boolean submit() {
        // Each check runs only if the previous one passed, so at most one toast is shown and flag
        // becomes true only in the innermost branch. Example: old "abc123" and new " abc123 " trim
        // to equal strings, so the same-password toast appears and false is returned.
        boolean flag = false;

        // validate,验证空
        strOldPassword = passwordOld.getText().toString().trim();
        if (TextUtils.isEmpty(strOldPassword)) {
            Toast.makeText(this, "请输入您的原始密码", Toast.LENGTH_SHORT).show();
        } else {
            strNewPassword = passwordNew.getText().toString().trim();
            if (TextUtils.isEmpty(strNewPassword)) {
                Toast.makeText(this, "请输入您的新密码", Toast.LENGTH_SHORT).show();
            } else {
                // The comparison happens after trimming, so passwords that differ only in
                // surrounding spaces count as the same.
                if (strOldPassword.equals(strNewPassword)) {
                    Toast.makeText(this, "新密码和原密码不能相同", Toast.LENGTH_SHORT).show();
                } else {
                    String again_password = passwordNewAgain.getText().toString().trim();
                    if (TextUtils.isEmpty(again_password)) {
                        Toast.makeText(this, "请再次输入您的新密码", Toast.LENGTH_SHORT).show();
                    } else {
                        if (!again_password.equals(strNewPassword)) {
                            Toast.makeText(this, "请输入相同的新密码", Toast.LENGTH_SHORT).show();
                        } else {
                            //密码验证
                            if (!StringUtils.checkPassWord(again_password)) {
                                // Reached when checkPassWord rejects the confirmed value, which
                                // equals strNewPassword at this point.
                                Toast.makeText(this, "密码应为6~16位数字的组合", Toast.LENGTH_SHORT).show();
                            } else {
                                flag = true;
                            }
                        }
                    }
                }
            }
        }

        return flag;
    }
}
