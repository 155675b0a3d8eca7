/*
 * Supplies the case-list pager with its fragments. Pages 0 to 5 are built fresh through each
 * fragment class's getInstance, and any later page is taken from the list handed to the
 * constructor. That list also sets the page count, so it must hold at least as many entries as
 * there are pages to show.
 */
package prinenor.com.trafficlaw.ui.lawCase.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import prinenor.com.trafficlaw.ui.lawCase.fragment.ApprovalFragment;
import prinenor.com.trafficlaw.ui.lawCase.fragment.DoneFragment;
import prinenor.com.trafficlaw.ui.lawCase.fragment.MineFragment;
import prinenor.com.trafficlaw.ui.lawCase.fragment.OvertimeFragment;
import prinenor.com.trafficlaw.ui.lawCase.fragment.ProcessingFragment;
import prinenor.com.trafficlaw.ui.lawCase.fragment.UnclaimedFragment;

import java.util.List;

public class CaseListVpAdapter extends FragmentStatePagerAdapter{

    private List<Fragment> mFragments;

    public CaseListVpAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;

    }

    /**
     * Positions 0 to 5 map in order to the six fragment classes, and each call builds a new
     * instance with the same string argument, so the list entries at those indexes are never
     * returned. From position 6 on, the list element at that index is returned as is.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment instance;
        switch (position){
            case 0:
                instance = UnclaimedFragment.getInstance("ID号?");
                break;
            case 1:
                instance = ProcessingFragment.getInstance("ID号?");
                break;
            case 2:
                instance = ApprovalFragment.getInstance("ID号?");
                break;
            case 3:
                instance = DoneFragment.getInstance("ID号?");
                break;
            case 4:
                instance = OvertimeFragment.getInstance("ID号?");
                break;
            case 5:
                instance = MineFragment.getInstance("ID号?");
                break;
                default:
                    instance = mFragments.get(position);
                    break;
        }
        return instance;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

}
