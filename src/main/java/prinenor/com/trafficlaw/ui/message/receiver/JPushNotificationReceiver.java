/*
 * Handles JPush broadcasts. Each broadcast first saves the current registration id to preferences.
 * A received notification is logged, and its alert text is spoken aloud through AudioUtils. An
 * opened notification has its extra JSON parsed into the instance fields, and its MessType picks
 * the screen to start: a message or notice detail, an unclaimed or in-process case detail, or the
 * alarm list for a vehicle. Registration and custom-message broadcasts need no further handling.
 */
package prinenor.com.trafficlaw.ui.message.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.prinenor.commonlibrary.base.BaseApplication;
import com.orhanobut.logger.Logger;

import prinenor.com.trafficlaw.ui.lawCase.ProcessingCaseDetailActivity;
import prinenor.com.trafficlaw.ui.lawCase.UnclaimedCaseDetailActivity;
import prinenor.com.trafficlaw.ui.message.MessageDetailActivity;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.AlarmInfosActivity;
import prinenor.com.trafficlaw.utils.AudioUtils;

import org.json.JSONObject;

public class JPushNotificationReceiver extends BroadcastReceiver {

    private static final String TAG = "JPushNotificationReceiver";
    /**
     * Obtained once from the system on the first broadcast this receiver instance handles.
     */
    private NotificationManager notificationManager;
    private int type;
    private String objectId;
    private int objectStatus;
    private String msgParm;
    private String alarmVehicleNumber;
    private String alarmEndDateTime;
    private String alarmTypeId;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        // Stored on every broadcast whatever the action, so preferences always hold the id most
        // recently reported by the SDK.
        String registrationId = JPushInterface.getRegistrationID(context);
        BaseApplication.mPref.put("registration_id", registrationId);
        // Registration and custom-message actions do nothing beyond saving the id above.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {


        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {


        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            receivingNotification(context,bundle);

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            openNotification(context,bundle);

        }
    }

    private void receivingNotification(Context context, Bundle bundle) {
        String bundleTitle = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        Logger.d(TAG, " title : " + bundleTitle);
        String bundleString = bundle.getString(JPushInterface.EXTRA_ALERT);
        //初始化tts
        AudioUtils.getInstance().init(context);
        //语音播报消息
        AudioUtils.getInstance().speakText(bundleString);
        Logger.d(TAG, "message : " + bundleString);
        String bundleExtras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Logger.d(TAG, "extras : " + bundleExtras);
    }

    //点击通知后按消息类型跳转到对应页面
    private void openNotification(Context context, Bundle bundle) {
        String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
        String bundleTitle = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        String bundleString = bundle.getString(JPushInterface.EXTRA_ALERT);
        try {
            // optInt and optString give 0 and an empty string for missing keys; any exception
            // while parsing, for example a null or malformed extra, is logged and no screen is
            // opened.
            JSONObject object = new JSONObject(extra);
            type = object.optInt("MessType");
            objectId = object.optString("ObjectId");
            objectStatus = object.optInt("ObjectStatus");
            msgParm = object.optString("MsgParm");
        } catch (Exception e) {
            Logger.w(TAG, "Unexpected: extras is not a valid json", e);
            return;
        }
        Intent intent;
        Bundle sendBundle;
        // MessType 1 and 2 open the message detail with the matching "message_type_id", 3 opens a
        // case detail, 4 opens the alarm list, and any other value opens nothing.
        switch (type) {
            case 1:
                //新消息
                intent = new Intent(context, MessageDetailActivity.class);
                sendBundle = new Bundle();
                // ObjectId arrives as a string and is parsed to the int id that the detail screen
                // expects as "send_id".
                int sendId1 = Integer.parseInt(objectId);
                sendBundle.putInt("send_id", sendId1);
                sendBundle.putInt("message_type_id", 1);
                intent.putExtras(sendBundle);
                // A new-task flag is needed because the activity is started from a receiver's
                // context rather than from an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 2:
                //新公告
                intent = new Intent(context, MessageDetailActivity.class);
                sendBundle = new Bundle();
                int sendId2 = Integer.parseInt(objectId);
                sendBundle.putInt("send_id", sendId2);
                sendBundle.putInt("message_type_id", 2);
                intent.putExtras(sendBundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 3:
                //新案件
                if (objectStatus == 0) {
                    //未认领
                    Intent mIntent = new Intent(context, UnclaimedCaseDetailActivity.class);
                    Bundle mBundle = new Bundle();
                    int sendId = Integer.parseInt(objectId);
                    mBundle.putInt("event_id", sendId);
                    mIntent.putExtras(mBundle);
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(mIntent);
                } else {
                    Intent mIntent = new Intent(context, ProcessingCaseDetailActivity.class);
                    Bundle mBundle = new Bundle();
                    int sendId = Integer.parseInt(objectId);
                    mBundle.putInt("event_id", sendId);
                    mBundle.putBoolean("send_flag", false);
                    mIntent.putExtras(mBundle);
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(mIntent);
                }

                break;
            case 4:
                //预警
                Intent alarmIntent = new Intent(context, AlarmInfosActivity.class);
                Bundle alarmBundle = new Bundle();
                // MsgParm carries three '&'-separated fields in order: vehicle number, end
                // date-time and alarm type id; for example "A&B&C" gives vehicle "A", end time "B"
                // and type "C".
                alarmVehicleNumber = msgParm.split("&")[0];
                alarmEndDateTime = msgParm.split("&")[1];
                alarmTypeId = msgParm.split("&")[2];
                alarmBundle.putString("alarm_vehicle_no", alarmVehicleNumber);
                alarmBundle.putString("alarm_end_date_time", alarmEndDateTime);
                alarmBundle.putString("alarm_type_id", alarmTypeId);
                alarmIntent.putExtras(alarmBundle);
                alarmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(alarmIntent);
                break;
            default:
                break;
        }
    }
}
