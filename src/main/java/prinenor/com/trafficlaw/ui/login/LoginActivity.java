/*
 * Login screen that enables the login button only while the account field has text, checks
 * connectivity and that both fields are filled, then sends the credentials. On success it stores
 * the session and opens the home screen. initView fills in the last account from the "USER"
 * preferences file, monitorEditText keeps the button state and field icons in step with typing,
 * and a tap on the button runs attempLogin and then executeLogin. attempLogin fills userName and
 * mPassword, and executeLogin and its callback read them, so they must be set before executeLogin
 * runs. A successful response is written to BaseApplication.mPref and to static host fields on
 * HomeActivityTwo before that screen starts.
 */
package prinenor.com.trafficlaw.ui.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinenor.commonlibrary.base.BaseApplication;
import com.prinenor.commonlibrary.utils.DimenUtils;
import com.prinenor.commonlibrary.utils.data.safe.MD5;
import com.prinenor.commonlibrary.utils.network.NetworkUtils;
import com.prinenor.commonlibrary.utils.toast.Toasts;
import com.tencent.bugly.beta.Beta;
import com.xiaokun.dialogtiplib.dialog_tip.TipLoadDialog;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.data_login.LoginApiHelper;
import prinenor.com.trafficlaw.data.network.model.requestEntity.LoginRequestEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.LoginResponseEntity;
import prinenor.com.trafficlaw.data.network.rx.ApiException;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.ui.home.HomeActivityTwo;
import prinenor.com.trafficlaw.utils.TextWatcherHelper;
import prinenor.com.trafficlaw.utils.util;

import retrofit2.HttpException;
import rx.Observer;

/**
 * Describe : 登录页
 */

public class LoginActivity extends BaseActivity {
    @BindView(R.id.account)
    EditText account;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Trimmed field values captured by attempLogin just before executeLogin, so the request and
     * the stored password hash use the same text.
     */
    private String userName;
    private String mPassword;
    /**
     * Private preferences file named by KEY_USER; it keeps the last logged-in account and password
     * hash across launches, and initView and popUpUserAndPass read it.
     */
    private SharedPreferences userSp;
    private static final String KEY_USER = "USER";
    /**
     * These two keys name entries both in userSp and in BaseApplication.mPref, which are written
     * together after a successful login.
     */
    private static final String KEY_USERNAME = "USERNAME";
    private static final String KEY_PASSWORD = "PASSWORD";

    /**
     * Two logo taps count as quick when they are less than 600 ms apart; mLastClickTime holds the
     * previous tap's uptime and mSecretNumber counts consecutive quick taps.
     */
    private static final long MIN_CLICK_INTERVAL = 600;
    private long mLastClickTime = 0;
    private int mSecretNumber = 0;


    @Override
    public void initData(Bundle bundle) {
        // Pan the window rather than resizing it, so the soft keyboard slides the form up instead
        // of squeezing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initView() {
        userSp = getSharedPreferences(KEY_USER, Context.MODE_PRIVATE);
        String user = userSp.getString(KEY_USERNAME, "");
        // The watchers are attached before setText below, so filling in a saved account also
        // passes through afterTextChanged.
        monitorEditText();
        // The frame acts as the login button; it starts unclickable and becomes clickable only
        // once an account is present.
        frameLayout.setClickable(false);
        if (!TextUtils.isEmpty(user)) {
            account.setText(user);
            frameLayout.setAlpha(1);
            frameLayout.setClickable(true);
            util.setTextDrawable(account, mContext, R.mipmap.zhanghaodenglu_yonghu_s, 1, DimenUtils.dpToPxInt(10));
        }
    }

    @Override
    public void doBusiness(Context context) {

        Beta.checkUpgrade(false, false);


    }


    private void monitorEditText() {
        account.addTextChangedListener(new TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Trimmed, so an account made only of spaces counts as empty and keeps the button
                // disabled at half opacity.
                String name = s.toString().trim();
                if (!TextUtils.isEmpty(name)) {
                    frameLayout.setAlpha(1);
                    frameLayout.setClickable(true);
                    util.setTextDrawable(account, mContext, R.mipmap.zhanghaodenglu_yonghu_s, 1, DimenUtils.dpToPxInt(10));
                } else {
                    frameLayout.setAlpha(0.5f);
                    frameLayout.setClickable(false);
                    util.setTextDrawable(account, mContext, R.mipmap.zhanghaodenglu_yonghu_n, 1, DimenUtils.dpToPxInt(10));
                }
            }
        });

        password.addTextChangedListener(new TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The password field only switches its icon; it has no effect on whether the
                // button can be clicked.
                String pwd = s.toString().trim();
                if (!TextUtils.isEmpty(pwd)) {
                    util.setTextDrawable(password, mContext, R.mipmap.zhanghaodenglu_mima_s, 1, DimenUtils.dpToPxInt(10));
                } else {
                    util.setTextDrawable(password, mContext, R.mipmap.zhanghaodenglu_mima_n, 1, DimenUtils.dpToPxInt(10));
                }
            }
        });
    }

    private void attempLogin() {

        // With no connection nothing is read or validated; a tip dialog is shown instead.
        if (!NetworkUtils.isConnected(this)) {
            showDialog("当前网络无连接", 3);
        } else {
            userName = account.getText().toString().trim();
            mPassword = password.getText().toString().trim();
            // These values are written before validation, and the mPref.clear() in onNext removes
            // them again once a login succeeds.
            BaseApplication.mPref.put("case_account", userName);
            BaseApplication.mPref.put("case_pwd", MD5.md5String(mPassword));

            boolean cancel = false;
            String err = "";
            View focusView = null;
            // The account is checked first, so when both fields are empty only the account error
            // is shown and the account field takes focus.
            if (TextUtils.isEmpty(userName)) {
                focusView = account;
                cancel = true;
                err = "用户名不能为空";
            } else {
                if (TextUtils.isEmpty(mPassword)) {
                    focusView = password;
                    cancel = true;
                    err = "密码不能为空";
                }
            }
            if (cancel) {
                focusView.requestFocus();
                Toasts.showSingleShort(err);
            } else {
                // The button text is swapped for the progress bar; each branch of onError and
                // onNext that stops the login puts the text back.
                tvLogin.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                executeLogin();
            }

        }
    }

    private void executeLogin() {
        LoginApiHelper loginApiHelper = new LoginApiHelper();
        LoginRequestEntity requestEntity = new LoginRequestEntity();
        requestEntity.setAccount(userName);
        requestEntity.setPassword(mPassword);
        requestEntity.setLoginType(1);


        // Adding the subscription to rxManager ties the request to the activity's subscription set
        // instead of leaving it unmanaged.
        rxManager.add(loginApiHelper.login(requestEntity).subscribe(new Observer<LoginResponseEntity>() {
            @Override
            public void onCompleted() {


            }

            @Override
            public void onError(Throwable e) {
                tvLogin.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                // 401 是账号或密码被拒；超时、服务器出错等显示其原因
                if (e instanceof HttpException && ((HttpException) e).code() == 401) {
                    Toasts.showSingleShort("用户名或密码错误,请重新登录");
                } else {
                    Toasts.showSingleShort(ApiException.handlerException(e).getMsg());
                }
            }

            @Override
            public void onNext(LoginResponseEntity loginResponseEntity) {
                // A response without ztc_url is treated as an account error even though the
                // request succeeded, and the method returns before storing anything.
                if (loginResponseEntity.getData().getZtc_url() == null) {
                    tvLogin.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    Toasts.showSingleShort("账号错误!");
                    return;
                }
                if (BaseApplication.mPref != null) {
                    // Clearing first drops every entry left by an earlier session before the new
                    // session fields are written.
                    BaseApplication.mPref.clear();
                }
                BaseApplication.mPref.putInt("tenant_id", loginResponseEntity.getData().getTenantId());
                BaseApplication.mPref.put("access_token", loginResponseEntity.getData().getToken());
                BaseApplication.mPref.put("access_account", loginResponseEntity.getData().getAccount());
                BaseApplication.mPref.put("access_name", loginResponseEntity.getData().getName());
                BaseApplication.mPref.put("access_sex", loginResponseEntity.getData().getSex());
                BaseApplication.mPref.put("access_phone", loginResponseEntity.getData().getPhone());
                BaseApplication.mPref.putInt("id", loginResponseEntity.getData().getId());
                BaseApplication.mPref.put("url", loginResponseEntity.getData().getZtc_url());

                // The returned base URL becomes the host for several HomeActivityTwo endpoints;
                // for a url "X/", HOST_PIC becomes "X/attfile", so the url is expected to end with
                // a separator.
                HomeActivityTwo.HOST4 = loginResponseEntity.getData().getZtc_url();
                HomeActivityTwo.HOST_PIC = loginResponseEntity.getData().getZtc_url() + "attfile";
                HomeActivityTwo.HOST_MESSAGE = loginResponseEntity.getData().getZtc_url();
                HomeActivityTwo.TEST_AUTHORITY_MENU = loginResponseEntity.getData().getZtc_url();
                tvLogin.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                // Disabling the button after success stops a second tap from sending another login
                // while the home screen starts.
                frameLayout.setClickable(false);
                tvLogin.setText("登录成功");

                // commit writes synchronously; the server's account value, not the typed text, is
                // what initView fills in on the next launch.
                userSp.edit().putString(KEY_USERNAME, loginResponseEntity.getData().getAccount()).commit();
                userSp.edit().putString(KEY_PASSWORD, MD5.md5String(mPassword)).commit();
                BaseApplication.mPref.put(KEY_USERNAME, loginResponseEntity.getData().getAccount());
                BaseApplication.mPref.put(KEY_PASSWORD, MD5.md5String(mPassword));
                if (loginResponseEntity.getData().getZtc_url() != null) {
                    Intent intent = new Intent(LoginActivity.this, HomeActivityTwo.class);

                    startActivity(intent);
                    // finish removes the login screen so Back from the home screen does not return
                    // here.
                    finish();
                } else {
                    Toasts.showSingleShort("账号错误!");
                }

            }
        }));


    }

    @OnClick({R.id.frame_layout, R.id.prinenor_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The login frame and the logo share this handler; the switch picks the action by view
            // id.
            case R.id.frame_layout:
                attempLogin();

                break;
            case R.id.prinenor_img:
                popUpUserAndPass();
                break;
        }
    }

    // Repeated quick taps on the logo reveal the saved account
    private void popUpUserAndPass() {
        // Taps are ignored, and the timer is not updated, unless both an account and a password
        // hash have been saved.
        String userStr = userSp.getString(KEY_USERNAME, "");
        String pwdStr = userSp.getString(KEY_PASSWORD, "");
        if (!TextUtils.isEmpty(userStr) && !TextUtils.isEmpty(pwdStr)) {
            long currentTime = SystemClock.uptimeMillis();
            // uptimeMillis is never close to 0 while the app runs, so the first tap always counts
            // as slow and resets the counter.
            long elapsedTime = currentTime - mLastClickTime;
            mLastClickTime = currentTime;

            // Example: five taps, each under 600 ms apart. The first is slow and sets the count to
            // 0, the next taps raise it to 1, 2 and 3, each showing a countdown toast, and the
            // fifth reaches 4 and shows the account for ten seconds. Later quick taps go past 4
            // and show nothing until a slow tap resets the count.
            if (elapsedTime < MIN_CLICK_INTERVAL) {
                mSecretNumber++;
                if (mSecretNumber == 2)
                    Toasts.showSingleShort("再点击2次显示账号");
                if (mSecretNumber == 3)
                    Toasts.showSingleShort("再点击1次显示账号");
                if (mSecretNumber == 4) {
                    String content = "账号： " + userStr;
                    tipLoadDialog = new TipLoadDialog(LoginActivity.this, content, 4);
                    tipLoadDialog.setTipTime(10 * 1000).show();
                }
            } else {
                mSecretNumber = 0;
            }
        }
    }


}
