/*
 * Pages one CaseTypeFragment per first-level case type. Each fragment gets the list stored in the
 * map under that type's event type name, together with its page position. The tab title comes from
 * the same name, so the list and the map keys must agree.
 */
package prinenor.com.trafficlaw.ui.publishcase.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import prinenor.com.trafficlaw.data.network.model.responseEntity.CaseTypeResEntity;
import prinenor.com.trafficlaw.ui.publishcase.fragment.CaseTypeFragment;

import java.util.HashMap;
import java.util.List;

public class CaseTypeVpAdapter extends FragmentStatePagerAdapter {
    /**
     * The list and map are kept as given, not copied, so later changes to them show up in the
     * pager.
     */
    private List<CaseTypeResEntity.DataBean> mFirstDatas;
    private HashMap<String, List<CaseTypeResEntity.DataBean>> mHashMap;

    public CaseTypeVpAdapter(FragmentManager fm, List<CaseTypeResEntity.DataBean> firstData, HashMap<String, List<CaseTypeResEntity.DataBean>> hashMap) {
        super(fm);
        mFirstDatas = firstData;
        mHashMap = hashMap;
    }

    @Override
    public Fragment getItem(int position) {
        // A name with no entry in the map makes HashMap.get return null, and that null is what
        // newInstance receives.
        return CaseTypeFragment.newInstance(mHashMap.get(mFirstDatas.get(position).getEventTypeName()), position);
    }

    @Override
    public int getCount() {
        return mFirstDatas.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFirstDatas.get(position).getEventTypeName();
    }
}
