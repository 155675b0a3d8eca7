/*
 * Shared Robolectric helpers: the application as context, registration of the platform's launcher
 * activity in the shadow package manager, and a polling wait that drives the main looper so tests
 * can block until asynchronous callbacks have run.
 */
package cn.com.obmenix.pdk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import cn.com.obmenix.pdk.constant.PSConstants;

import java.util.function.BooleanSupplier;

/** Test helpers: the app's context, the stand-in platform installed, waiting for AsyncTasks. */
public final class PlatformFixture {

    private PlatformFixture() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** 安装平台包及其启动界面（桩 provider 与 SsoActivity 由清单注册） */
    public static void installPlatform() {
        ShadowPackageManager packageManager = shadowOf(context().getPackageManager());
        // Registered with a MAIN/LAUNCHER filter so launcher queries for the platform package
        // resolve.
        ComponentName main = new ComponentName(PSConstants.PSTORE_PACKAGE_NAME, PSConstants.PSTORE_PACKAGE_NAME + ".MainActivity");
        packageManager.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(main, filter);
    }

    /** 运行主线程消息直到条件成立（AsyncTask 的 onPostExecute 投递在主线程） */
    public static void await(BooleanSupplier done) {
        // A ten-second limit from the first call; a condition already true returns at once without
        // idling.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            // Runs queued main-thread messages so posted callbacks can set the condition; the 5 ms
            // sleep lets background work progress between passes.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interruption becomes a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }
}
