/*
 * Shows a support Fragment in a container view through a replace transaction, and skips a fragment
 * that is already attached.
 */
package prinenor.com.trafficlaw.utils;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * 把 Fragment 放进页面的容器
 */
public class ActivityUtils {

    /**
     * 容器里已有的 Fragment 被替换；同一个实例已在容器中时不再重复添加
     */
    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, @IdRes int frameId) {
        if (fragment.isAdded()) {
            return;
        }
        // commit() schedules the transaction rather than running it immediately.
        fragmentManager.beginTransaction().replace(frameId, fragment).commit();
    }
}
