/*
 * Shows short toasts one at a time from any thread. `register` stores the application context
 * once. Each show call cancels the toast currently held in `sToast` before it creates and shows
 * the new one, so only the latest message stays on screen. Calls made off the main thread are
 * reposted to the main thread first.
 */
package com.prinenor.commonlibrary.utils.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

//单一Toast: 新的提示取代正在显示的提示; 须先在Application中register
public class Toasts {
    /**
     * Bound to the main looper, so posted runnables always run on the UI thread.
     */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    private static Context sContext;
    private static Toast sToast;

    public static void register(Context context) {
        // Keeps the application context, so the static field does not hold on to an activity.
        sContext = context.getApplicationContext();
    }

    public static void showSingleShort(int resId) {
        // `register` must have been called before this; the string is looked up through
        // `sContext`.
        showSingleShort(sContext.getString(resId));
    }

    public static void showSingleShort(final String msg) {
        //非主线程时转到主线程显示
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Re-enters this same method on the main thread, where the looper check then passes.
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showSingleShort(msg);
                }
            });
            return;
        }
        // Cancelling the previous toast is what makes the newest message replace it instead of
        // queuing behind it.
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(sContext, msg, Toast.LENGTH_SHORT);
        sToast.show();
    }
}
