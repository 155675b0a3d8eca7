/*
 * Implements all three TabLayout.OnTabSelectedListener callbacks as empty methods, so a subclass
 * overrides only the callback it needs and the others do nothing.
 */
package prinenor.com.trafficlaw.utils;

import android.support.design.widget.TabLayout;

/**
 * TabLayout 选中监听的空实现，只需覆盖用到的方法
 */
public class OnTabSelectedHelper implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
