/*
 * Runs the settings screen. Rows open password change, error diagnosis and about screens, clear
 * the cache, or ask Bugly Beta for an upgrade. The quit button leads to logout. The quit and
 * clean-cache dialogs are built once in initView and shown later with a replaced content view, so
 * their buttons are wired on each show. Logout stops push, clears push tags and alias, finishes
 * every activity, clears preferences and the data cache, then opens the login screen. Four quick
 * taps on the title bar show the stored account, but only when both account and password are
 * stored.
 */
package prinenor.com.trafficlaw.ui.mine;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.prinenor.commonlibrary.base.BaseApplication;
import com.prinenor.commonlibrary.utils.AppManager;
import com.prinenor.commonlibrary.utils.PackageUtils;
import com.prinenor.commonlibrary.utils.toast.Toasts;
import com.tencent.bugly.beta.Beta;
import com.xiaokun.dialogtiplib.dialog_tip.TipLoadDialog;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.ui.login.LoginActivity;
import prinenor.com.trafficlaw.utils.CacheClean;

import java.util.HashSet;
import java.util.Set;

/**
 * This listener serves the quit dialog's buttons and the setting_rl title bar. The settings rows
 * use the ButterKnife handler onViewClicked.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.change_password)
    LinearLayout changePassword;
    @BindView(R.id.clean_cache)
    LinearLayout cleanCache;
    @BindView(R.id.error_diagnosis)
    LinearLayout errorDiagnosis;
    @BindView(R.id.update_linear)
    LinearLayout updateLinear;
    @BindView(R.id.about_us)
    LinearLayout aboutUs;
    @BindView(R.id.quit_button)
    Button quitButton;
    @BindView(R.id.cache)
    TextView cache;
    @BindView(R.id.current_version)
    TextView currentVersion;
    private ProgressDialog cacheDialog;
    private AlertDialog cleanCacheDialog;
    private String ccValue;
    private AlertDialog quitDialog;

    /**
     * Preference keys read by popUpUserAndPass. Both values must be non-empty before any tap is
     * counted.
     */
    private static final String KEY_USERNAME = "USERNAME";
    private static final String KEY_PASSWORD = "PASSWORD";

    //单击多次连续多次监听
    private static final long MIN_CLICK_INTERVAL = 600;
    /**
     * Tap-streak state for popUpUserAndPass. It is kept per activity instance and starts again at
     * 0 each time the screen opens.
     */
    private long mLastClickTime = 0;
    private int mSecretNumber = 0;

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initView() {

        //===============================================================================标题start
        findViewById(R.id.title_back_iv).setOnClickListener(new View.OnClickListener() {
            /**
             * Called when a view has been clicked.
             *
             * @param v The view that was clicked.
             */
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ((TextView) findViewById(R.id.title_center_text)).setText(R.string.setting);

        ((RelativeLayout) findViewById(R.id.setting_rl)).setOnClickListener(this);

        //===============================================================================标题end

        //清除缓存
        View viewCleanCache = LayoutInflater.from(this).inflate(R.layout.cleancache_dialog, null);
        // Uses the R.style.AlertDialog theme, while the quit dialog uses the default theme.
        AlertDialog.Builder builderCleanCache = new AlertDialog.Builder(this, R.style.AlertDialog);
        builderCleanCache.setView(viewCleanCache);
        cleanCacheDialog = builderCleanCache.create();

        // The cache size string is shown beside the clean cache row. On a failure the stack trace
        // is printed and the text view keeps its layout text.
        try {
            ccValue = CacheClean.getTotalCacheSize(this);
            cache.setText(ccValue);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //版本号
        currentVersion.setText("当前版本为:" +
                PackageUtils.getAppVersionName(this));

        //退出
        View viewQuit = LayoutInflater.from(this).inflate(R.layout.quit_dialog, null);
        // Like the clean-cache dialog, this is created once and shown later by showQuitDialog.
        AlertDialog.Builder builderQuit = new AlertDialog.Builder(this);
        builderQuit.setView(viewQuit);
        quitDialog = builderQuit.create();


    }

    @Override
    public void doBusiness(Context mContext) {
        // Runs the upgrade check automatically when the screen opens. The update row passes true
        // as the first argument for a manual check.
        Beta.checkUpgrade(false, false);
    }

    @OnClick({R.id.change_password, R.id.clean_cache, R.id.error_diagnosis, R.id.update_linear, R.id.about_us, R.id.quit_button})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.change_password:
                intent = new Intent(this, ChangePasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.clean_cache:
                // The cache is cleared synchronously on the main thread and the size is read
                // again. The success dialog appears only when the new size string is exactly "0K".
                // For any other result the progress dialog stays until the user cancels it, which
                // setCancelable allows.
                cacheDialog = ProgressDialog.show(this, null, "正在清除缓存...");
                cacheDialog.setCancelable(true);
                CacheClean.clearAllCache(this);
                try {
                    ccValue = CacheClean.getTotalCacheSize(this);
                    cache.setText(ccValue);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (cacheDialog.isShowing()) {
                    if (ccValue.equals("0K")) {
                        cacheDialog.dismiss();
                        showCleanCacheDialog();
                    }
                }
                break;
            case R.id.error_diagnosis:
                intent = new Intent(this, ErrorDiagnosisActivity.class);
                startActivity(intent);
                break;
            case R.id.update_linear:
                Beta.checkUpgrade(true, false);
                break;
            case R.id.about_us:
                intent = new Intent(this, AboutUsActivity.class);
                startActivity(intent);
                break;
            case R.id.quit_button:
                showQuitDialog();
                break;

        }

    }

    /**
     * The content view is replaced after show, and then both dimensions are set to WRAP_CONTENT so
     * the window fits the layout.
     */
    private void showCleanCacheDialog() {
        cleanCacheDialog.show();
        Window window_cleancache = cleanCacheDialog.getWindow();
        window_cleancache.setContentView(R.layout.cleancache_dialog);
        WindowManager.LayoutParams params_cleancache = window_cleancache.getAttributes();
        // 修改宽高
        params_cleancache.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params_cleancache.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window_cleancache.setAttributes(params_cleancache);//一定要记得设置
    }

    /**
     * Same pattern as the contact dialog: show first, then replace the content. The width is fixed
     * at 270 dp, and the quit and cancel buttons are rewired on every show.
     */
    private void showQuitDialog() {
        quitDialog.show();
        Window window = quitDialog.getWindow();
        window.setContentView(R.layout.quit_dialog);
        WindowManager.LayoutParams params = window.getAttributes();
        // 修改宽度
        params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 270, getResources().getDisplayMetrics());
        window.setAttributes(params);//一定要记得设置
        TextView quit = (TextView) window.findViewById(R.id.quit);
        TextView cancel = (TextView) window.findViewById(R.id.cancel);
        quit.setOnClickListener(this);
        cancel.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.quit:
                Toasts.showSingleShort("退出");
                quitDialog.dismiss();
                // The dialog is dismissed before exitApp finishes every activity, including this
                // one.
                exitApp();
                break;
            case R.id.cancel:
                Toasts.showSingleShort("取消");
                quitDialog.dismiss();
                break;

            case R.id.setting_rl:
                popUpUserAndPass();
                break;
        }
    }

    /*
    退出
     */
    private void exitApp() {
        // Stops push first, then clears push registration. An empty tag set and an empty alias,
        // each with sequence 1, replace whatever was set before.
        JPushInterface.stopPush(this);
        //清除所有标签
        Set<String> department = new HashSet<>();
        JPushInterface.setTags(this, 1, department);
        JPushInterface.setAlias(this, 1, "");
        // Finishing all activities comes before startActivity, yet the login screen still opens
        // because this activity's context is still usable for the call.
        AppManager.getAppManager().finishAllActivity();
        if (BaseApplication.mPref != null) {
            BaseApplication.mPref.clear();
        }
        // mDataCache is inherited from BaseActivity. Clearing all its regions drops cached data
        // along with the cleared preferences.
        mDataCache.removeAllRegions();
        Intent intent_login = new Intent(this, LoginActivity.class);
        startActivity(intent_login);
    }


    /**
     * Returns early, without touching the tap streak, when either stored value is empty. Taps at
     * 0, 300, 700, 1000 and 1200 ms reach a count of 4 and show the account for 10 seconds (10 *
     * 1000 ms). The password is read only to require that it is non-empty.
     */
    private void popUpUserAndPass() {
        String user = BaseApplication.mPref.get(KEY_USERNAME, "");
        String password = BaseApplication.mPref.get(KEY_PASSWORD, "");
        if (TextUtils.isEmpty(user) || TextUtils.isEmpty(password)) {
            return;
        }

        long currentClickTime = SystemClock.uptimeMillis();
        long elapsedTime = currentClickTime - mLastClickTime;
        mLastClickTime = currentClickTime;

        // 如果本次点击事件与上一次的点击事件之间的时间间隔小于最小的时间间隔，则记作一次有效的多点击事件
        if (elapsedTime < MIN_CLICK_INTERVAL) {
            mSecretNumber++;
            if (mSecretNumber == 2) {
                Toasts.showSingleShort("再点击2次显示账号密码");
            }
            if (mSecretNumber == 3) {
                Toasts.showSingleShort("再点击1次显示账号密码");
            }
            if (mSecretNumber == 4) {
                final String msg = "账号： " + user;
                tipLoadDialog = new TipLoadDialog(this, msg, 4);
                tipLoadDialog
                        .setTipTime(10 * 1000)
                        .show();
            }
        }
        // 如果不是，将点击次数重置
        else {
            mSecretNumber = 0;
        }

    }
}
