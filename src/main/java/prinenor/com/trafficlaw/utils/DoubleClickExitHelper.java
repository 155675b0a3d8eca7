/*
 * Makes back a two-press exit: the first press shows a toast and records uptime, and a second
 * press within 2000 ms finishes the activity.
 */
package prinenor.com.trafficlaw.utils;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;

import com.prinenor.commonlibrary.utils.toast.Toasts;

/**
 * 再按一次返回键退出：两次返回间隔在 2 秒内时关闭页面
 */
public class DoubleClickExitHelper {
    private static final long EXIT_INTERVAL = 2000;
    private final Activity mActivity;
    private long mLastBackTime;

    public DoubleClickExitHelper(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * @return 返回键总是被处理(true)；其它键不处理(false)
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        long now = SystemClock.uptimeMillis();
        // Example: presses at 10000 and 11500 ms differ by 1500, so the activity finishes; a
        // second press at 12500 instead gives a gap of 2500, which shows the toast again and
        // restarts the timing from 12500.
        if (mLastBackTime != 0 && now - mLastBackTime < EXIT_INTERVAL) {
            mActivity.finish();
        } else {
            mLastBackTime = now;
            Toasts.showSingleShort("再按一次退出程序");
        }
        return true;
    }
}
