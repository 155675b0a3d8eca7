/*
 * Asks the platform app's service to keep the caller alive and lets the platform answer by
 * broadcast. invokePstoreService starts the service with a PendingIntent that broadcasts
 * ACTION_INVOKED_FEEDBACK to the caller's own package. A receiver registered through register
 * picks that broadcast up, parseFeedbackMsg pulls out the message, and unregister removes the
 * receiver. register must run before the platform replies, or the broadcast is missed.
 */
package cn.com.obmenix.pdk.utils;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import cn.com.obmenix.pdk.constant.PSConstants;

public class PstoreInvocationHelper {

    public static final String ACTION_EXTERNAL_INVOCATION = "pstore.service.action.EXTERNAL_INVOCATION";
    public static final String KEY_FEEDBACK_PI = "feedback_pi";
    public static final String ACTION_INVOKED_FEEDBACK = "pstore.service.action.INVOKED_FEEDBACK";
    public static final String KEY_FEEDBACK_MSG = "feedback_msg";


    public static void invokePstoreService(Context context) {
        Intent intent = new Intent(ACTION_EXTERNAL_INVOCATION);
        intent.setPackage(PSConstants.PSTORE_PACKAGE_NAME);
        intent.setData(Uri.parse("pstore://keep_alive?pkg=" + context.getPackageName()));
        Intent feedbackBroadcastIntent = new Intent(ACTION_INVOKED_FEEDBACK);
        feedbackBroadcastIntent.setPackage(context.getPackageName());
        // Request code 0 with the same Intent means repeated calls get the same PendingIntent.
        // Android S and later require a mutability flag, and FLAG_MUTABLE lets the platform fill
        // in feedback_msg when it fires the broadcast.
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, feedbackBroadcastIntent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_FEEDBACK_PI, pi);
        intent.putExtras(bundle);
        try {
            // If the service cannot be started, for example because the platform is absent or
            // background starts are restricted, the exception is printed and no feedback ever
            // arrives.
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void register(Context context, BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(PstoreInvocationHelper.ACTION_INVOKED_FEEDBACK);
        context.registerReceiver(receiver, filter);
    }

    public static void unregister(Context context, BroadcastReceiver receiver) {
        try {
            // unregisterReceiver throws for a receiver that is not registered; catching it means a
            // second unregister only prints a stack trace.
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String parseFeedbackMsg(Intent intent) {
        // Returns null for any other action or when there are no extras, so a receiver can pass it
        // any Intent.
        if (PstoreInvocationHelper.ACTION_INVOKED_FEEDBACK.equals(intent.getAction())) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                return bundle.getString(PstoreInvocationHelper.KEY_FEEDBACK_MSG);
            }
        }

        return null;
    }


}
