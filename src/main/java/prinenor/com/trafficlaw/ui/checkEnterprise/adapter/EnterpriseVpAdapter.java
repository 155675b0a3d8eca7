/*
 * Supplies the enterprise detail tabs to a ViewPager. Position 0 lists all vehicles from detail
 * data that is already loaded, and positions 1 to 3 get fragments built from the enterprise ids
 * and name. The page count comes from the caller's fragment list, and only positions above 3
 * return an entry of that list. Because this is a FragmentStatePagerAdapter, pages that go off
 * screen can be destroyed, and getItem is then called again to build them anew.
 */
package prinenor.com.trafficlaw.ui.checkEnterprise.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import prinenor.com.trafficlaw.data.network.model.responseEntity.GetEnterpriseDetailResponseEntity;
import prinenor.com.trafficlaw.ui.checkEnterprise.fragment.AllFragment;
import prinenor.com.trafficlaw.ui.checkEnterprise.fragment.OverloadCarFragment;
import prinenor.com.trafficlaw.ui.checkEnterprise.fragment.OverspeedCarFragment;
import prinenor.com.trafficlaw.ui.checkEnterprise.fragment.UnsealedCarFragment;

import java.util.ArrayList;
import java.util.List;

public class EnterpriseVpAdapter extends FragmentStatePagerAdapter {
    /**
     * Its size is the page count, so it should hold at least four entries for every tab from 0 to
     * 3 to appear.
     */
    private List<Fragment> mFragments;
    private ArrayList<Integer> mEnterpriseId;
    private String mEnterpriseName;
    private GetEnterpriseDetailResponseEntity.DataBean mDataBean;

    public EnterpriseVpAdapter(FragmentManager fm, List<Fragment> fragments,
                               ArrayList<Integer> enterpriseId, String enterpriseName,
                               GetEnterpriseDetailResponseEntity.DataBean dataBean) {
        super(fm);
        this.mEnterpriseId = enterpriseId;
        this.mEnterpriseName = enterpriseName;
        this.mFragments = fragments;
        this.mDataBean = dataBean;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        switch (position) {
            case 0:
                // The vehicle list is cast to ArrayList because AllFragment stores it in its
                // Bundle arguments with putParcelableArrayList.
                fragment = AllFragment.getInstance((ArrayList<GetEnterpriseDetailResponseEntity.DataBean.EnterpriseVehBean>) mDataBean.getEnterpriseVeh());
                break;
            case 1:
                fragment = UnsealedCarFragment.getInstance(mEnterpriseId, mEnterpriseName);
                break;
            case 2:
                fragment = OverspeedCarFragment.getInstance(mEnterpriseId, mEnterpriseName);
                break;
            case 3:
                fragment = OverloadCarFragment.getInstance(mEnterpriseId, mEnterpriseName);
                break;
            default:
                fragment = mFragments.get(position);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
