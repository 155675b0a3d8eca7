package com.tencent.bugly;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Tencent Bugly's Bugly (com.tencent.bugly, crashreport_upgrade 1.3.4). The real
 * AAR cannot run on the JVM under Robolectric: its classes are Java 7 class files without
 * StackMapTable frames (they are meant for dex), so HotSpot's verifier rejects them with a
 * VerifyError as soon as Bugly or Beta is loaded; and its init reports to Bugly's servers. This
 * stand-in keeps the app id and the context (for Beta) and reports nothing.
 */
public class Bugly {

    private static final String TAG = "Bugly";

    private static Context context;
    private static String appId;
    private static boolean debug;

    public static synchronized void init(Context ctx, String buglyAppId, boolean isDebug) {
        context = ctx.getApplicationContext();
        appId = buglyAppId;
        debug = isDebug;
        if (debug) {
            Log.d(TAG, "init " + appId);
        }
    }

    /**
     * The application context given to init, or null before init.
     */
    public static synchronized Context getContext() {
        return context;
    }
}
