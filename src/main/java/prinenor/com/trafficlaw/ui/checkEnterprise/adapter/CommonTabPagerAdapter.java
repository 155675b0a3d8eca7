/*
 * Adapts a fixed page count and a list of titles to a ViewPager and asks a TabPagerListener for
 * each page's Fragment, so callers decide what each tab holds without subclassing.
 */
package prinenor.com.trafficlaw.ui.checkEnterprise.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 通用的 Tab + ViewPager 适配器：页数和标题由调用者给出，每页的 Fragment 由 TabPagerListener 创建
 */
public class CommonTabPagerAdapter extends FragmentPagerAdapter {
    private int mCount;
    private List<String> mTitles;
    private TabPagerListener mListener;

    public interface TabPagerListener {
        Fragment getFragment(int position);
    }

    public CommonTabPagerAdapter(FragmentManager fm, int count, List<String> titles, Context context) {
        super(fm);
        this.mCount = count;
        this.mTitles = titles;
    }

    public void setListener(TabPagerListener listener) {
        this.mListener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        // setListener must be called before the pager asks for a page, because each call here goes
        // straight to mListener.
        return mListener.getFragment(position);
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // mTitles needs at least mCount entries, since the pager asks for a title at every
        // position below getCount().
        return mTitles.get(position);
    }
}
