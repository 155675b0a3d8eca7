/*
 * Connects the views of an ErrorDiagnosisActivity to its fields and click handler, and later
 * removes those connections. The constructor finds each view by id under the given source view. It
 * casts the view to the field's declared type and stores it on the target. For eighteen of these
 * views it also keeps its own reference and attaches a debouncing listener that forwards to
 * target.onViewClicked. unbind reverses this: it nulls every target field, removes those eighteen
 * listeners and drops the target, and a second unbind throws. The constructor runs on the UI
 * thread, and the bound fields only hold views after it has finished.
 */
package prinenor.com.trafficlaw.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinenor.com.trafficlaw.R;

/**
 * Keeps the target and the clicked views from construction until unbind, so unbind can reach
 * exactly the views that received listeners. The type bound T lets a subclass of
 * ErrorDiagnosisActivity be bound by the same code.
 */
public class ErrorDiagnosisActivity_ViewBinding<T extends ErrorDiagnosisActivity> implements Unbinder {
    /**
     * Set by the constructor and reset to null by unbind. A null here marks the bindings as
     * cleared.
     */
    protected T target;

    /**
     * One field per view that receives a click listener, eighteen in all. Each is written once in
     * the constructor and used only by unbind, to remove the listener and drop the reference.
     */
    private View view2131755698;
    private View view2131756137;
    private View view2131755357;
    private View view2131755363;
    private View view2131755365;
    private View view2131755371;
    private View view2131755373;
    private View view2131755381;
    private View view2131755389;
    private View view2131755397;
    private View view2131755364;
    private View view2131755372;
    private View view2131755380;
    private View view2131755388;
    private View view2131755396;
    private View view2131755404;
    private View view2131755405;
    private View view2131755412;

    /**
     * Lookups run strictly in order. If a required view is absent or has the wrong type, the
     * exception leaves every earlier field and listener already in place on the target, so a
     * partly bound activity is possible when construction fails.
     */
    @UiThread
    public ErrorDiagnosisActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // A reused holder for views that both fill a field and take a listener, so the same object
        // reaches the cast, the saved field and setOnClickListener.
        View view;
        // findRequiredView throws IllegalStateException, naming the field and method from this
        // message string, when the id is not found under source. A layout without title_left_text
        // therefore fails here instead of later with a null field.
        view = Utils.findRequiredView(source, R.id.title_left_text, "field 'titleLeftText' and method 'onViewClicked'");
        // castView checks that the found view is a TextView. A different widget type in the layout
        // throws here, with the field name in the message.
        target.titleLeftText = Utils.castView(view, R.id.title_left_text, "field 'titleLeftText'", TextView.class);
        view2131755698 = view;
        // DebouncingOnClickListener ignores a click that arrives before it re-enables itself on
        // the main thread, so a fast double tap reaches onViewClicked once. Its enabled flag is
        // shared by all such listeners, so near-simultaneous taps on two bound views also count as
        // one. The anonymous class captures the final target, which is why unbind has to remove
        // it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eighteen listeners call this same handler and pass the clicked view. The
                // activity must tell them apart by that view, for example by its id.
                target.onViewClicked(p0);
            }
        });
        // Views bound without a listener are looked up and cast in one call and are not kept here.
        // For these, unbind only has to null the target field.
        target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
        target.titleBackIv = Utils.findRequiredViewAsType(source, R.id.title_back_iv, "field 'titleBackIv'", FrameLayout.class);
        target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
        // Same pattern as the left title text: a field on the target, a saved reference for
        // unbind, and a forwarding listener.
        view = Utils.findRequiredView(source, R.id.title_right_text, "field 'titleRightText' and method 'onViewClicked'");
        target.titleRightText = Utils.castView(view, R.id.title_right_text, "field 'titleRightText'", TextView.class);
        view2131756137 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
        // Kept as a plain View because no cast type is given, so any widget type under
        // separate_line is accepted.
        target.separateLine = Utils.findRequiredView(source, R.id.separate_line, "field 'separateLine'");
        target.titleRoot = Utils.findRequiredViewAsType(source, R.id.title_root, "field 'titleRoot'", RelativeLayout.class);
        target.messageImg = Utils.findRequiredViewAsType(source, R.id.message_img, "field 'messageImg'", ImageView.class);
        target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
        target.messgeDsc = Utils.findRequiredViewAsType(source, R.id.messge_dsc, "field 'messgeDsc'", TextView.class);
        target.msgIv = Utils.findRequiredViewAsType(source, R.id.msg_iv, "field 'msgIv'", ImageView.class);
        // The whole row gets the listener. A tap on any of its non-clickable children is therefore
        // delivered to the row and reaches onViewClicked.
        view = Utils.findRequiredView(source, R.id.msg_permission, "field 'msgPermission' and method 'onViewClicked'");
        target.msgPermission = Utils.castView(view, R.id.msg_permission, "field 'msgPermission'", RelativeLayout.class);
        view2131755357 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // In the message section both the row above and this setting text are clickable, so
        // onViewClicked can receive either view for the same section.
        view = Utils.findRequiredView(source, R.id.msg_setting_text, "field 'msgSettingText' and method 'onViewClicked'");
        target.msgSettingText = Utils.castView(view, R.id.msg_setting_text, "field 'msgSettingText'", TextView.class);
        view2131755363 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Detail containers such as this one are bound for reading only. No listener is attached
        // to them.
        target.errorMsgDetail = Utils.findRequiredViewAsType(source, R.id.error_msg_detail, "field 'errorMsgDetail'", LinearLayout.class);
        target.mmsImg = Utils.findRequiredViewAsType(source, R.id.mms_img, "field 'mmsImg'", ImageView.class);
        target.mmsTitle = Utils.findRequiredViewAsType(source, R.id.mms_title, "field 'mmsTitle'", TextView.class);
        target.mmsDsc = Utils.findRequiredViewAsType(source, R.id.mms_dsc, "field 'mmsDsc'", TextView.class);
        target.mmsIv = Utils.findRequiredViewAsType(source, R.id.mms_iv, "field 'mmsIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.mms_permission, "field 'mmsPermission' and method 'onViewClicked'");
        target.mmsPermission = Utils.castView(view, R.id.mms_permission, "field 'mmsPermission'", RelativeLayout.class);
        view2131755365 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mms_setting_text, "field 'mmsSettingText' and method 'onViewClicked'");
        target.mmsSettingText = Utils.castView(view, R.id.mms_setting_text, "field 'mmsSettingText'", TextView.class);
        view2131755371 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.errorMmsDetail = Utils.findRequiredViewAsType(source, R.id.error_mms_detail, "field 'errorMmsDetail'", LinearLayout.class);
        target.locationImg = Utils.findRequiredViewAsType(source, R.id.location_img, "field 'locationImg'", ImageView.class);
        target.locationTitle = Utils.findRequiredViewAsType(source, R.id.location_title, "field 'locationTitle'", TextView.class);
        target.locationDsc = Utils.findRequiredViewAsType(source, R.id.location_dsc, "field 'locationDsc'", TextView.class);
        target.locationIv = Utils.findRequiredViewAsType(source, R.id.location_iv, "field 'locationIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.location_permission, "field 'locationPermission' and method 'onViewClicked'");
        target.locationPermission = Utils.castView(view, R.id.location_permission, "field 'locationPermission'", RelativeLayout.class);
        view2131755373 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Unlike msgSettingText and mmsSettingText, location_setting_text is bound without a
        // listener. The same holds for the camera, microphone, net and notification setting texts.
        // The clickable texts for these sections are the setting_text_ views further down.
        target.locationSettingText = Utils.findRequiredViewAsType(source, R.id.location_setting_text, "field 'locationSettingText'", TextView.class);
        target.errorLocationDetail = Utils.findRequiredViewAsType(source, R.id.error_location_detail, "field 'errorLocationDetail'", LinearLayout.class);
        target.cameraImg = Utils.findRequiredViewAsType(source, R.id.camera_img, "field 'cameraImg'", ImageView.class);
        target.cameraTitle = Utils.findRequiredViewAsType(source, R.id.camera_title, "field 'cameraTitle'", TextView.class);
        target.cameraDsc = Utils.findRequiredViewAsType(source, R.id.camera_dsc, "field 'cameraDsc'", TextView.class);
        target.cameraIv = Utils.findRequiredViewAsType(source, R.id.camera_iv, "field 'cameraIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.camera_permission, "field 'cameraPermission' and method 'onViewClicked'");
        target.cameraPermission = Utils.castView(view, R.id.camera_permission, "field 'cameraPermission'", RelativeLayout.class);
        view2131755381 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cameraSettingText = Utils.findRequiredViewAsType(source, R.id.camera_setting_text, "field 'cameraSettingText'", TextView.class);
        target.errorCameraDetail = Utils.findRequiredViewAsType(source, R.id.error_camera_detail, "field 'errorCameraDetail'", LinearLayout.class);
        target.microphoneImg = Utils.findRequiredViewAsType(source, R.id.microphone_img, "field 'microphoneImg'", ImageView.class);
        target.microphoneTitle = Utils.findRequiredViewAsType(source, R.id.microphone_title, "field 'microphoneTitle'", TextView.class);
        target.microphoneDsc = Utils.findRequiredViewAsType(source, R.id.microphone_dsc, "field 'microphoneDsc'", TextView.class);
        target.microphoneIv = Utils.findRequiredViewAsType(source, R.id.microphone_iv, "field 'microphoneIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.microphone_permission, "field 'microphonePermission' and method 'onViewClicked'");
        target.microphonePermission = Utils.castView(view, R.id.microphone_permission, "field 'microphonePermission'", RelativeLayout.class);
        view2131755389 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.microphoneSettingText = Utils.findRequiredViewAsType(source, R.id.microphone_setting_text, "field 'microphoneSettingText'", TextView.class);
        target.errorMicrophoneDetail = Utils.findRequiredViewAsType(source, R.id.error_microphone_detail, "field 'errorMicrophoneDetail'", LinearLayout.class);
        target.otherImg = Utils.findRequiredViewAsType(source, R.id.other_img, "field 'otherImg'", ImageView.class);
        target.otherTitle = Utils.findRequiredViewAsType(source, R.id.other_title, "field 'otherTitle'", TextView.class);
        target.otherDsc = Utils.findRequiredViewAsType(source, R.id.other_dsc, "field 'otherDsc'", TextView.class);
        target.networkIv = Utils.findRequiredViewAsType(source, R.id.network_iv, "field 'networkIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.other_permission, "field 'otherPermission' and method 'onViewClicked'");
        target.otherPermission = Utils.castView(view, R.id.other_permission, "field 'otherPermission'", RelativeLayout.class);
        view2131755397 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.netSettingText = Utils.findRequiredViewAsType(source, R.id.net_setting_text, "field 'netSettingText'", TextView.class);
        target.errorNetDetail = Utils.findRequiredViewAsType(source, R.id.error_net_detail, "field 'errorNetDetail'", LinearLayout.class);
        target.activityErrorDiagnosis = Utils.findRequiredViewAsType(source, R.id.activity_error_diagnosis, "field 'activityErrorDiagnosis'", LinearLayout.class);
        // This lookup and the five setting_text_ lookups below follow the clickable pattern. The
        // layout must contain all six ids, or construction stops at the first one missing.
        view = Utils.findRequiredView(source, R.id.setting_text, "field 'settingText' and method 'onViewClicked'");
        target.settingText = Utils.castView(view, R.id.setting_text, "field 'settingText'", TextView.class);
        view2131755364 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_text_color_msg, "field 'settingTextColorMsg' and method 'onViewClicked'");
        target.settingTextColorMsg = Utils.castView(view, R.id.setting_text_color_msg, "field 'settingTextColorMsg'", TextView.class);
        view2131755372 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_text_location, "field 'settingTextLocation' and method 'onViewClicked'");
        target.settingTextLocation = Utils.castView(view, R.id.setting_text_location, "field 'settingTextLocation'", TextView.class);
        view2131755380 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_text_camera, "field 'settingTextCamera' and method 'onViewClicked'");
        target.settingTextCamera = Utils.castView(view, R.id.setting_text_camera, "field 'settingTextCamera'", TextView.class);
        view2131755388 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_text_mac, "field 'settingTextMac' and method 'onViewClicked'");
        target.settingTextMac = Utils.castView(view, R.id.setting_text_mac, "field 'settingTextMac'", TextView.class);
        view2131755396 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_text_net, "field 'settingTextNet' and method 'onViewClicked'");
        target.settingTextNet = Utils.castView(view, R.id.setting_text_net, "field 'settingTextNet'", TextView.class);
        view2131755404 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The notification section repeats the same run of lookups: image, title, description,
        // icon, clickable row, setting text and detail container.
        target.notificationImg = Utils.findRequiredViewAsType(source, R.id.notification_img, "field 'notificationImg'", ImageView.class);
        target.notificationTitle = Utils.findRequiredViewAsType(source, R.id.notification_title, "field 'notificationTitle'", TextView.class);
        target.notificationDsc = Utils.findRequiredViewAsType(source, R.id.notification_dsc, "field 'notificationDsc'", TextView.class);
        target.notificationIv = Utils.findRequiredViewAsType(source, R.id.notification_iv, "field 'notificationIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.notification_permission, "field 'notificationPermission' and method 'onViewClicked'");
        target.notificationPermission = Utils.castView(view, R.id.notification_permission, "field 'notificationPermission'", RelativeLayout.class);
        view2131755405 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.notificationSettingText = Utils.findRequiredViewAsType(source, R.id.notification_setting_text, "field 'notificationSettingText'", TextView.class);
        // The last clickable view. Its reference goes into view2131755412, completing the eighteen
        // saved fields.
        view = Utils.findRequiredView(source, R.id.setting_text_notification, "field 'settingTextNotification' and method 'onViewClicked'");
        target.settingTextNotification = Utils.castView(view, R.id.setting_text_notification, "field 'settingTextNotification'", TextView.class);
        view2131755412 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The final lookup. Once it returns, every field assigned in this constructor holds a
        // view.
        target.errorNotificationDetail = Utils.findRequiredViewAsType(source, R.id.error_notification_detail, "field 'errorNotificationDetail'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so that the null check and the many field writes below all use one
        // read of this.target.
        T target = this.target;
        // A second call finds target already null and throws, so callers must not unbind twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling every field lets the views be collected once nothing else holds them, even if
        // the activity object stays reachable. Code that reads these fields after unbind gets
        // null.
        target.titleLeftText = null;
        target.leftImg = null;
        target.titleBackIv = null;
        target.titleCenterText = null;
        target.titleRightText = null;
        target.rightImage = null;
        target.separateLine = null;
        target.titleRoot = null;
        target.messageImg = null;
        target.messageTitle = null;
        target.messgeDsc = null;
        target.msgIv = null;
        target.msgPermission = null;
        target.msgSettingText = null;
        target.errorMsgDetail = null;
        target.mmsImg = null;
        target.mmsTitle = null;
        target.mmsDsc = null;
        target.mmsIv = null;
        target.mmsPermission = null;
        target.mmsSettingText = null;
        target.errorMmsDetail = null;
        target.locationImg = null;
        target.locationTitle = null;
        target.locationDsc = null;
        target.locationIv = null;
        target.locationPermission = null;
        target.locationSettingText = null;
        target.errorLocationDetail = null;
        target.cameraImg = null;
        target.cameraTitle = null;
        target.cameraDsc = null;
        target.cameraIv = null;
        target.cameraPermission = null;
        target.cameraSettingText = null;
        target.errorCameraDetail = null;
        target.microphoneImg = null;
        target.microphoneTitle = null;
        target.microphoneDsc = null;
        target.microphoneIv = null;
        target.microphonePermission = null;
        target.microphoneSettingText = null;
        target.errorMicrophoneDetail = null;
        target.otherImg = null;
        target.otherTitle = null;
        target.otherDsc = null;
        target.networkIv = null;
        target.otherPermission = null;
        target.netSettingText = null;
        target.errorNetDetail = null;
        target.activityErrorDiagnosis = null;
        target.settingText = null;
        target.settingTextColorMsg = null;
        target.settingTextLocation = null;
        target.settingTextCamera = null;
        target.settingTextMac = null;
        target.settingTextNet = null;
        target.notificationImg = null;
        target.notificationTitle = null;
        target.notificationDsc = null;
        target.notificationIv = null;
        target.notificationPermission = null;
        target.notificationSettingText = null;
        target.settingTextNotification = null;
        target.errorNotificationDetail = null;

        // Removing each saved view's listener breaks the view-to-target path the anonymous
        // listener created. These references are non-null here because the constructor assigns all
        // eighteen before it can complete normally.
        view2131755698.setOnClickListener(null);
        view2131755698 = null;
        view2131756137.setOnClickListener(null);
        view2131756137 = null;
        view2131755357.setOnClickListener(null);
        view2131755357 = null;
        view2131755363.setOnClickListener(null);
        view2131755363 = null;
        view2131755365.setOnClickListener(null);
        view2131755365 = null;
        view2131755371.setOnClickListener(null);
        view2131755371 = null;
        view2131755373.setOnClickListener(null);
        view2131755373 = null;
        view2131755381.setOnClickListener(null);
        view2131755381 = null;
        view2131755389.setOnClickListener(null);
        view2131755389 = null;
        view2131755397.setOnClickListener(null);
        view2131755397 = null;
        view2131755364.setOnClickListener(null);
        view2131755364 = null;
        view2131755372.setOnClickListener(null);
        view2131755372 = null;
        view2131755380.setOnClickListener(null);
        view2131755380 = null;
        view2131755388.setOnClickListener(null);
        view2131755388 = null;
        view2131755396.setOnClickListener(null);
        view2131755396 = null;
        view2131755404.setOnClickListener(null);
        view2131755404 = null;
        view2131755405.setOnClickListener(null);
        view2131755405 = null;
        view2131755412.setOnClickListener(null);
        view2131755412 = null;

        // Cleared last, so a failure in the steps above leaves target set. This null is what makes
        // the check at the top throw on a second call.
        this.target = null;
    }
}
