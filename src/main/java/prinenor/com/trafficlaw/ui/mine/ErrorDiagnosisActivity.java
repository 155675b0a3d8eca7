/*
 * Shows a diagnostics screen with rows for the SMS, MMS, location, camera, record and notification
 * permissions and the network type. Each row's detail panel can be expanded. checkPer writes a
 * status text and a correct-or-mistake icon into each row's description view. It runs from
 * doBusiness, and runs again when the system app-settings page opened by startAppSettings returns
 * with SETTING_REQUEST_CODE. Three maps, keyed by the same seven string-resource texts, link each
 * row to its expanded state, its detail panel and its arrow icon. onViewClicked passes such a key
 * to expandAnimation, which animates the panel open or shut and flips the stored state.
 */
package prinenor.com.trafficlaw.ui.mine;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinenor.commonlibrary.utils.DimenUtils;
import com.prinenor.commonlibrary.utils.network.NetworkUtils;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.utils.ErrorDiagnosisUtil;
import prinenor.com.trafficlaw.utils.util;

import java.util.HashMap;
import java.util.Map;

public class ErrorDiagnosisActivity extends BaseActivity {
    @BindView(R.id.title_back_iv)
    FrameLayout titleBackIv;
    @BindView(R.id.title_left_text)
    TextView titleLeftText;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.title_root)
    RelativeLayout titleRoot;
    @BindView(R.id.separate_line)
    View separateLine;
    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.right_image)
    ImageView rightImage;
    /**
     * The seven row containers are click targets that toggle their detail panels, while the *_dsc
     * text views receive status text from checkPer.
     */
    @BindView(R.id.msg_permission)
    RelativeLayout msgPermission;
    @BindView(R.id.mms_permission)
    RelativeLayout mmsPermission;
    @BindView(R.id.location_permission)
    RelativeLayout locationPermission;
    @BindView(R.id.camera_permission)
    RelativeLayout cameraPermission;
    @BindView(R.id.microphone_permission)
    RelativeLayout microphonePermission;
    @BindView(R.id.other_permission)
    RelativeLayout otherPermission;
    @BindView(R.id.activity_error_diagnosis)
    LinearLayout activityErrorDiagnosis;
    @BindView(R.id.messge_dsc)
    TextView messgeDsc;
    @BindView(R.id.message_img)
    ImageView messageImg;
    @BindView(R.id.msg_iv)
    ImageView msgIv;
    @BindView(R.id.msg_setting_text)
    TextView msgSettingText;
    @BindView(R.id.setting_text)
    TextView settingText;
    @BindView(R.id.message_title)
    TextView messageTitle;
    /**
     * Detail panels like this one are resized between 0 and 60dp by extend and shrink. Their
     * parent must be a LinearLayout because the animators cast to LinearLayout.LayoutParams.
     */
    @BindView(R.id.error_msg_detail)
    LinearLayout errorMsgDetail;
    @BindView(R.id.mms_dsc)
    TextView mmsDsc;
    @BindView(R.id.mms_img)
    ImageView mmsImg;
    @BindView(R.id.mms_iv)
    ImageView mmsIv;
    @BindView(R.id.mms_setting_text)
    TextView mmsSettingText;
    @BindView(R.id.setting_text_color_msg)
    TextView settingTextColorMsg;
    @BindView(R.id.mms_title)
    TextView mmsTitle;
    @BindView(R.id.error_mms_detail)
    LinearLayout errorMmsDetail;
    @BindView(R.id.location_dsc)
    TextView locationDsc;
    @BindView(R.id.location_img)
    ImageView locationImg;
    @BindView(R.id.location_iv)
    ImageView locationIv;
    @BindView(R.id.location_setting_text)
    TextView locationSettingText;
    @BindView(R.id.setting_text_location)
    TextView settingTextLocation;
    @BindView(R.id.location_title)
    TextView locationTitle;
    @BindView(R.id.error_location_detail)
    LinearLayout errorLocationDetail;
    @BindView(R.id.camera_dsc)
    TextView cameraDsc;
    @BindView(R.id.camera_img)
    ImageView cameraImg;
    @BindView(R.id.camera_iv)
    ImageView cameraIv;
    @BindView(R.id.camera_setting_text)
    TextView cameraSettingText;
    @BindView(R.id.setting_text_camera)
    TextView settingTextCamera;
    @BindView(R.id.camera_title)
    TextView cameraTitle;
    @BindView(R.id.error_camera_detail)
    LinearLayout errorCameraDetail;
    @BindView(R.id.microphone_dsc)
    TextView microphoneDsc;
    @BindView(R.id.microphone_img)
    ImageView microphoneImg;
    @BindView(R.id.microphone_iv)
    ImageView microphoneIv;
    @BindView(R.id.microphone_setting_text)
    TextView microphoneSettingText;
    @BindView(R.id.setting_text_mac)
    TextView settingTextMac;
    @BindView(R.id.microphone_title)
    TextView microphoneTitle;
    @BindView(R.id.error_microphone_detail)
    LinearLayout errorMicrophoneDetail;
    @BindView(R.id.other_dsc)
    TextView otherDsc;
    @BindView(R.id.other_img)
    ImageView otherImg;
    @BindView(R.id.network_iv)
    ImageView networkIv;
    @BindView(R.id.net_setting_text)
    TextView netSettingText;
    @BindView(R.id.setting_text_net)
    TextView settingTextNet;
    @BindView(R.id.other_title)
    TextView otherTitle;
    @BindView(R.id.error_net_detail)
    LinearLayout errorNetDetail;
    @BindView(R.id.notification_permission)
    RelativeLayout notificationPermission;
    @BindView(R.id.notification_dsc)
    TextView notificationDsc;
    @BindView(R.id.notification_img)
    ImageView notificationImg;
    @BindView(R.id.notification_iv)
    ImageView notificationIv;
    @BindView(R.id.notification_setting_text)
    TextView notificationSettingText;
    @BindView(R.id.setting_text_notification)
    TextView settingTextNotification;
    @BindView(R.id.notification_title)
    TextView notificationTitle;
    @BindView(R.id.error_notification_detail)
    LinearLayout errorNotificationDetail;
    /**
     * Expanded state per row, keyed by the row's string-resource text. Every key starts false,
     * meaning collapsed, and expandAnimation flips it on each tap.
     */
    private Map<String, Boolean> extendMap = new HashMap<>();
    /**
     * Uses the same keys as extendMap and maps each row to the panel that extend and shrink
     * resize.
     */
    private Map<String, View> viewMap = new HashMap<>();
    /**
     * Uses the same keys again and maps each row to the arrow icon that switches between the hide
     * and dropdown images.
     */
    private Map<String, ImageView> imgMap = new HashMap<>();

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_error_diagnosis;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initView() {
        titleCenterText.setText("错误诊断");
        titleRightText.setTextSize(15);
        titleRightText.setTextColor(getResources().getColor(R.color.color_3a62ac));
        titleRightText.setVisibility(View.VISIBLE);
        // initHashMap must run before any row click, because expandAnimation unboxes
        // extendMap.get(key) and a missing key would throw a NullPointerException.
        initHashMap();
    }

    /**
     * The keys are the texts returned by getString, so onViewClicked must use the same resource
     * ids for lookups to match. If two of the seven texts were equal, the later put would
     * overwrite the earlier row in all three maps.
     */
    private void initHashMap() {
        extendMap.put(getString(R.string.send_message), false);
        extendMap.put(getString(R.string.send_mms), false);
        extendMap.put(getString(R.string.location_related), false);
        extendMap.put(getString(R.string.camera_setting), false);
        extendMap.put(getString(R.string.microphone_setting), false);
        extendMap.put(getString(R.string.network_setting), false);
        extendMap.put(getString(R.string.notification_setting), false);

        viewMap.put(getString(R.string.send_message), errorMsgDetail);
        viewMap.put(getString(R.string.send_mms), errorMmsDetail);
        viewMap.put(getString(R.string.location_related), errorLocationDetail);
        viewMap.put(getString(R.string.camera_setting), errorCameraDetail);
        viewMap.put(getString(R.string.microphone_setting), errorMicrophoneDetail);
        viewMap.put(getString(R.string.network_setting), errorNetDetail);
        viewMap.put(getString(R.string.notification_setting), errorNotificationDetail);
        imgMap.put(getString(R.string.send_message), msgIv);
        imgMap.put(getString(R.string.send_mms), mmsIv);
        imgMap.put(getString(R.string.location_related), locationIv);
        imgMap.put(getString(R.string.camera_setting), cameraIv);
        imgMap.put(getString(R.string.microphone_setting), microphoneIv);
        imgMap.put(getString(R.string.network_setting), networkIv);
        imgMap.put(getString(R.string.notification_setting), notificationIv);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Fills every status row once. onActivityResult calls checkPer again after the settings
        // page closes.
        checkPer(mContext);
    }


    /**
     * 检查各项权限、网络及通知状态
     *
     * @param mContext
     */
    private void checkPer(Context mContext) {
        // These checks only choose the text and icon for each row; nothing is requested from the
        // user here.
        boolean isCameraPermission = ErrorDiagnosisUtil.cameraPermissionCheck(this);
        boolean isLocationPermission = ErrorDiagnosisUtil.locationPermissionCheck(this);
        boolean isMsgPermission = ErrorDiagnosisUtil.msgPermissionCheck(this);//检查是否短信发送权限
        boolean isRecordPermission = ErrorDiagnosisUtil.recordPermissionCheck(this);
        // One SMS permission result drives both the SMS and MMS rows, so the two always show the
        // same state.
        if (!isMsgPermission) {
            messgeDsc.setText("发送短信权限未打开");
            mmsDsc.setText("发送彩信权限未打开");
            util.setTextDrawable(messgeDsc, mContext, R.mipmap.error_diagnostics_mistake, 1, DimenUtils.dpToPxInt(3));
            util.setTextDrawable(mmsDsc, mContext, R.mipmap.error_diagnostics_mistake, 1, DimenUtils.dpToPxInt(3));
        } else {
            messgeDsc.setText("发送短信权限已打开");
            mmsDsc.setText("发送彩信权限已打开");
            util.setTextDrawable(messgeDsc, mContext, R.mipmap.error_diagnostics_correct, 1, DimenUtils.dpToPxInt(3));
            util.setTextDrawable(mmsDsc, mContext, R.mipmap.error_diagnostics_correct, 1, DimenUtils.dpToPxInt(3));
        }
        if (!isLocationPermission) {
            locationDsc.setText("定位权限未打开");
            util.setTextDrawable(locationDsc, mContext, R.mipmap.error_diagnostics_mistake, 1, DimenUtils.dpToPxInt(3));

        } else {
            locationDsc.setText("定位权限已打开");
            util.setTextDrawable(locationDsc, this, R.mipmap.error_diagnostics_correct, 1, DimenUtils.dpToPxInt(3));
        }
        if (!isCameraPermission) {
            cameraDsc.setText("相机权限未打开");
            util.setTextDrawable(cameraDsc, mContext, R.mipmap.error_diagnostics_mistake, 1, DimenUtils.dpToPxInt(3));

        } else {
            cameraDsc.setText("相机权限已打开");
            util.setTextDrawable(cameraDsc, this, R.mipmap.error_diagnostics_correct, 1, DimenUtils.dpToPxInt(3));

        }
        if (!isRecordPermission) {
            microphoneDsc.setText("录音权限未打开");
            util.setTextDrawable(microphoneDsc, mContext, R.mipmap.error_diagnostics_mistake, 1, DimenUtils.dpToPxInt(3));

        } else {
            microphoneDsc.setText("录音权限已打开");
            util.setTextDrawable(microphoneDsc, this, R.mipmap.error_diagnostics_correct, 1, DimenUtils.dpToPxInt(3));

        }
        // Only Wifi and Mobile count as connected. Any other NetType value shows the no-network
        // text with the mistake icon.
        NetworkUtils.NetType netType = NetworkUtils.getConnectedType(this);
        if (netType == NetworkUtils.NetType.Wifi) {
            otherDsc.setText("当前网络为wifi");
            util.setTextDrawable(otherDsc, this, R.mipmap.error_diagnostics_correct, 1, DimenUtils.dpToPxInt(3));

        } else if (netType == NetworkUtils.NetType.Mobile) {
            otherDsc.setText("当前网络为流量");
            util.setTextDrawable(otherDsc, this, R.mipmap.error_diagnostics_correct, 1, DimenUtils.dpToPxInt(3));
        } else {
            otherDsc.setText("当前无网络");
            util.setTextDrawable(otherDsc, mContext, R.mipmap.error_diagnostics_mistake, 1, DimenUtils.dpToPxInt(3));
        }
        // This uses the inherited mContext field rather than the parameter. The row reflects the
        // app's notification switch, read through areNotificationsEnabled, rather than a runtime
        // permission.
        NotificationManagerCompat notification = NotificationManagerCompat.from(this.mContext); //从通知管理类中获取是否开启了通知

        boolean isOpened = notification.areNotificationsEnabled(); // isOpened 为 true 表示已开启通知权限

        if(isOpened)
        {
            notificationDsc.setText("通知权限已打开");
            util.setTextDrawable(notificationDsc, this, R.mipmap.error_diagnostics_correct, 1, DimenUtils.dpToPxInt(3));
        }
        else
        {
            notificationDsc.setText("通知权限未打开");
            util.setTextDrawable(notificationDsc, mContext, R.mipmap.error_diagnostics_mistake, 1, DimenUtils.dpToPxInt(3));
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields and the @OnClick handler are attached here, after super.onCreate
        // has run.
        ButterKnife.bind(this);
    }

    @OnClick({2131755698, 2131756137, 2131755357, 2131755363, 2131755365, 2131755371, 2131755373, 2131755381,
            2131755389, 2131755397, 2131755372, 2131755380, 2131755388, 2131755396, 2131755404, 2131755364, 2131755405,
            2131755412})
    public void onViewClicked(View view) {
        // Row containers toggle their panel using the same key initHashMap stored, each setting
        // text opens this app's system settings page, and title_left_text closes the screen. Any
        // id not listed falls through with no action.
        switch (view.getId()) {
            case R.id.msg_permission:
                expandAnimation(getString(R.string.send_message));
                break;
            case R.id.setting_text:
                startAppSettings(this);
                break;
            case R.id.mms_permission:
                expandAnimation(getString(R.string.send_mms));
                break;
            case R.id.setting_text_color_msg:
                startAppSettings(this);
                break;
            case R.id.location_permission:
                expandAnimation(getString(R.string.location_related));
                break;
            case R.id.setting_text_location:
                startAppSettings(this);
                break;
            case R.id.camera_permission:
                expandAnimation(getString(R.string.camera_setting));
                break;
            case R.id.setting_text_camera:
                startAppSettings(this);
                break;
            case R.id.microphone_permission:
                expandAnimation(getString(R.string.microphone_setting));
                break;
            case R.id.setting_text_mac:
                startAppSettings(this);
                break;
            case R.id.other_permission:
                expandAnimation(getString(R.string.network_setting));
                break;
            case R.id.setting_text_net:
                startAppSettings(this);
                break;
            case R.id.notification_permission:
                expandAnimation(getString(R.string.notification_setting));
                break;
            case R.id.setting_text_notification:
                startAppSettings(this);
                break;
            case R.id.title_left_text:
                finish();
                break;
        }
    }


    private void expandAnimation(String key) {
        // false means collapsed. Example: the first tap on the SMS row finds false, calls extend,
        // shows the hide icon and stores true. The next tap finds true, calls shrink, shows the
        // dropdown icon and stores false.
        if (!extendMap.get(key)) {
            //被收缩了 要做扩展
            extend(key);
            imgMap.get(key).setImageResource(R.mipmap.error_diagnostics_hide);
        } else {
            shrink(key);
            imgMap.get(key).setImageResource(R.mipmap.error_diagnostics_dropdowm);
        }
        // The flip happens after the animator is started, so shrink's end listener sees the new
        // state when it runs.
        extendMap.put(key, !extendMap.get(key));
    }


    private void extend(String key) {
        final View view = viewMap.get(key);
        // The panel is made visible before its height grows from 0, so it appears as it opens. Its
        // height ends fixed at 60dp rather than at its content size.
        view.setVisibility(View.VISIBLE);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, DimenUtils.dpToPxInt(60));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int height = (int) (animation.getAnimatedValue());
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                layoutParams.height = height;
                view.setLayoutParams(layoutParams);

            }
        });
        valueAnimator.setDuration(200);
        valueAnimator.start();
    }

    private void shrink(final String key) {
        final View view = viewMap.get(key);
        // Animates from the fixed 60dp height down to 0 over 200 ms, and the panel stays VISIBLE
        // while the animation runs.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(DimenUtils.dpToPxInt(60), 0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int height = (int) (animation.getAnimatedValue());
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                layoutParams.height = height;
                view.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // GONE is set at the end so the collapsed panel takes no space, unless the row was
                // expanded again meanwhile. onAnimationEnd also runs if the animator is cancelled.
                if (!extendMap.get(key)) {
                    view.setVisibility(View.GONE);
                }
            }
        });
        valueAnimator.setDuration(200);
        valueAnimator.start();
    }

    /**
     * Request code that marks a return from the app settings page in onActivityResult.
     */
    public static final int SETTING_REQUEST_CODE = 1993;

    /**
     * Opens the system app-details page for this package, using a "package:" URI built from
     * getPackageName. An Activity is required because the page is started for a result with
     * SETTING_REQUEST_CODE.
     */
    public static void startAppSettings(final Activity context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivityForResult(intent, SETTING_REQUEST_CODE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings page's resultCode and data are ignored. Returning with this code always
        // reruns checkPer, so the rows show any permission the user changed there. Other request
        // codes do nothing here.
        switch (requestCode) {
            case SETTING_REQUEST_CODE:
                checkPer(this);
                break;
        }
    }
}
