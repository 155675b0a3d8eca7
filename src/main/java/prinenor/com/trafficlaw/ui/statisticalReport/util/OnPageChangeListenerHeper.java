/*
 * Every ViewPager.OnPageChangeListener callback here does nothing, so a subclass can override only
 * onPageSelected, for example, and still ignore scroll events.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.util;

import android.support.v4.view.ViewPager;

/**
 * ViewPager 翻页监听的空实现，只需覆盖用到的方法
 */
public class OnPageChangeListenerHeper implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
