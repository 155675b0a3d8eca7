/*
 * Shows the signed-in user's profile screen. Account and real name come from
 * BaseApplication.mPref, then doBusiness makes two network calls in a chain: personal info
 * supplies a tag id, and the case label for that id fills the user tag. getTagId depends on
 * userId, which initView reads. Taps on the rows open other screens or a contact dialog. Four
 * quick taps on the center title flip GlobalUrls.OFFICIALAPI_BSS between two fixed base URLs and
 * null the Retrofit instances held in Retrofits. onRestart refreshes the name and avatar when the
 * user returns.
 */
package prinenor.com.trafficlaw.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinenor.commonlibrary.base.BaseApplication;
import com.prinenor.commonlibrary.utils.StatusBarUtil;
import com.prinenor.commonlibrary.utils.toast.Toasts;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.GlobalUrls;
import prinenor.com.trafficlaw.data.network.Retrofits;
import prinenor.com.trafficlaw.data.network.model.data_case.CaseApiHelper;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CaseLabelResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CasePersonalResEntity;
import prinenor.com.trafficlaw.data.network.rx.BaseObserver;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.ui.message.UserFedBackActivity;
import prinenor.com.trafficlaw.utils.BitmapSaveUtil;
import prinenor.com.trafficlaw.widget.CircleImageView;

import java.util.List;

import rx.Subscription;

/**
 * The View.OnClickListener implementation serves only the cancel and dial buttons of the contact
 * dialog. The screen's own rows go through the ButterKnife handler onViewClicked.
 */
public class MineActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.title_back_iv)
    ImageView titleBackIv;
    @BindView(R.id.account_tv)
    TextView accountTv;
    @BindView(R.id.true_name_tv)
    TextView trueNameTv;
    @BindView(R.id.user_tag_tv)
    TextView userTagTv;
    @BindView(R.id.personal_info)
    LinearLayout personalInfo;
    @BindView(R.id.user_fed_back)
    LinearLayout userFedBack;
    @BindView(R.id.contact_service)
    LinearLayout contactService;
    @BindView(R.id.setting)
    LinearLayout setting;
    @BindView(R.id.circle_imageview)
    CircleImageView circleImageview;
    private Uri imageUri;
    private CaseApiHelper caseApiHelper;
    /**
     * Read from the "id" preference with a default of 0 in initView, then passed to
     * getPersonalInfo in getTagId.
     */
    private int userId;
    /**
     * Built once in initView and only shown afterwards, so repeated taps on contact_service reuse
     * the same dialog.
     */
    private AlertDialog dialogContactService;
    private Bitmap mineBitmap;
    private int REQUEST_CODE = 1;

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initView() {

        // The empty-string defaults leave the text views blank when the account or name has not
        // been stored.
        accountTv.setText(BaseApplication.mPref.get("access_account", ""));
        trueNameTv.setText(BaseApplication.mPref.get("access_name", ""));
        userId = BaseApplication.mPref.getInt("id", 0);

        //联系客服
        View viewContactService = LayoutInflater.from(this).inflate(R.layout.contact_service_dialog, null);
        // The view passed to the builder is replaced by setContentView in showContactDialog, so
        // this inflation only gives the dialog an initial content.
        AlertDialog.Builder builderContactService = new AlertDialog.Builder(this);
        builderContactService.setView(viewContactService);
        dialogContactService = builderContactService.create();


    }

    @Override
    public void doBusiness(Context mContext) {
        caseApiHelper = new CaseApiHelper();
        // Must follow the helper's creation on the line above, because getTagId calls
        // caseApiHelper directly.
        getTagId();

    }

    /**
     * onNext reads only the first element of the list: its tag id goes to getTagName and its phone
     * is stored under access_phone. onErrorMsg is empty, so on failure the tag and the stored
     * phone stay unchanged.
     */
    private void getTagId() {
        BaseObserver<List<CasePersonalResEntity.DataBean>> baseObserver = new BaseObserver<List<CasePersonalResEntity.DataBean>>(this, true) {
            @Override
            protected void onErrorMsg(String msg) {

            }

            @Override
            public void onNext(List<CasePersonalResEntity.DataBean> dataBeans) {
                getTagName(dataBeans.get(0).getTagId());
                BaseApplication.mPref.put("access_phone", dataBeans.get(0).getPhone());
            }
        };

        Subscription subscribe = caseApiHelper.getPersonalInfo(userId).subscribe(baseObserver);
        rxManager.add(subscribe);
    }

    /**
     * A tag id of 0 or less, including a missing value, sends no label request, and userTagTv is
     * left as it is.
     */
    private void getTagName(int tagId) {
        if (tagId > 0) {
            BaseObserver<CaseLabelResEntity.DataBean> baseObserver = new BaseObserver<CaseLabelResEntity.DataBean>(this, true) {
                @Override
                protected void onErrorMsg(String msg) {

                }

                @Override
                public void onNext(CaseLabelResEntity.DataBean dataBean) {
                    // Appending an empty string makes a null name show as the text null rather
                    // than throwing.
                    userTagTv.setText(dataBean.getName() + "");
                }
            };
            Subscription subscribe = caseApiHelper.getCaseLabel(tagId).subscribe(baseObserver);
            rxManager.add(subscribe);

        }
    }

    //单击多次连续多次监听
    private static final long MIN_CLICK_INTERVAL = 600;
    /**
     * Holds the tap streak for switchApi. A tap counts only if it comes less than
     * MIN_CLICK_INTERVAL (600 ms) after the previous tap on center_tv.
     */
    private long mLastClickTime = 0;
    private int mSecretNumber = 0;

    /**
     * ButterKnife wires these ids after the bind call in onCreate. center_tv has no bound field
     * but still routes here.
     */
    @OnClick({R.id.title_back_iv, R.id.user_fed_back, R.id.contact_service, R.id.center_tv, R.id.personal_info, R.id.setting})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;

            case R.id.center_tv:
                switchApi();
                break;

            case R.id.personal_info:
                intent = new Intent(this, PersonalInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.user_fed_back:
                intent = new Intent(this, UserFedBackActivity.class);
                startActivity(intent);
                break;

            case R.id.contact_service:
                showContactDialog();
                break;

            case R.id.setting:
                intent = new Intent(this, SettingActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * The dialog is shown before its window is read. setContentView then re-inflates the layout,
     * so the cancel and dial buttons are looked up and wired again on every show. The width is 270
     * dp converted to pixels, for example 810 px at density 3.0.
     */
    private void showContactDialog() {
        dialogContactService.show();
        Window window_cs = dialogContactService.getWindow();
        window_cs.setContentView(R.layout.contact_service_dialog);
        WindowManager.LayoutParams params_cs = window_cs.getAttributes();
        // 修改宽度
        params_cs.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 270, getResources().getDisplayMetrics());
        window_cs.setAttributes(params_cs);//一定要记得设置
        TextView cs_cancel = (TextView) window_cs.findViewById(R.id.cancel);
        TextView cs_call = (TextView) window_cs.findViewById(R.id.dial);

        cs_cancel.setOnClickListener(this);
        cs_call.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Dial uses the DIAL action, which opens the dialer with a fixed number filled in without
        // placing the call. The contact dialog stays open behind it.
        switch (view.getId()) {
            case R.id.cancel:
                Toasts.showSingleShort("取消");
                dialogContactService.dismiss();
                break;
            case R.id.dial:
                Intent intent_call = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + "400-000-0000"));
                startActivity(intent_call);
                Toasts.showSingleShort("打电话");
                break;

        }
    }

    /**
     * Example with taps at 0, 300, 700, 1000 and 1200 ms. The first tap's elapsed time is far
     * above 600, so the count resets to 0. The following taps raise it to 1, 2 (first toast), 3
     * (second toast) and 4, which flips the URL. The count is not reset at 4, so further quick
     * taps do nothing until a pause of 600 ms or more resets it.
     */
    private void switchApi() {
        long currentClickTime = SystemClock.uptimeMillis();
        long elapsedTime = currentClickTime - mLastClickTime;
        mLastClickTime = currentClickTime;

        // 如果本次点击事件与上一次的点击事件之间的时间间隔小于最小的时间间隔，则记作一次有效的多点击事件
        if (elapsedTime < MIN_CLICK_INTERVAL) {
            mSecretNumber++;
            if (mSecretNumber == 2) {
                Toasts.showSingleShort("再点击2次切换化境");
            }
            if (mSecretNumber == 3) {
                Toasts.showSingleShort("再点击1次切换环境");
            }
            if (mSecretNumber == 4) {
                // If the base URL matches neither value, it is left unchanged, but the Retrofit
                // instances below are still cleared.
                if ("https://api.example/".equals(GlobalUrls.OFFICIALAPI_BSS)) {
                    GlobalUrls.OFFICIALAPI_BSS = "http://192.168.1.200:10200/";
                    Toasts.showSingleShort("成功切换到测试环境");
                } else if ("http://192.168.1.200:10200/".equals(GlobalUrls.OFFICIALAPI_BSS)) {
                    GlobalUrls.OFFICIALAPI_BSS = "https://api.example/";
                    Toasts.showSingleShort("成功切换到正式环境");
                }
                //此时需要将赋值过的retrofit释放
                Retrofits.setZtRetrofit(null);
                Retrofits.setSingleCarDetailRetrofit(null);
                Retrofits.setSingleCarRetrofit(null);
                Retrofits.setLxRetrofit(null);
                Retrofits.setCaseRetrofit(null);
                Retrofits.setMessageRetrofit(null);
            }
        }
        // 如果不是，将点击次数重置
        else {
            mSecretNumber = 0;
        }
    }

    @Override
    public void setStatusBar() {
        // Tints the status bar with the title color at alpha 0.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_0C1D64), 0);
    }

    /**
     * Runs when the user comes back from screens such as PersonalInfoActivity. It re-reads the
     * stored name and the locally saved bitmap under the key "bitmap". If no bitmap is found, the
     * current avatar image is kept.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        trueNameTv.setText(BaseApplication.mPref.get("access_name", ""));

        mineBitmap = BitmapSaveUtil.getBitmapFromLocal("bitmap");
        if (mineBitmap != null) {
            circleImageview.setImageBitmap(mineBitmap);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the onViewClicked handler to this activity.
        ButterKnife.bind(this);
    }

}
