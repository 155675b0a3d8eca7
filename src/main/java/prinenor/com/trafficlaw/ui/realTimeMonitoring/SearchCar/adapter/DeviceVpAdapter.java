/*
 * Supplies the pages of a fragment-state ViewPager for one device. The page count comes from the
 * fragment list, but pages 0, 1 and 3 are built fresh from the device and vehicle numbers, and
 * only the other pages come from the list.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import prinenor.com.trafficlaw.data.network.model.responseEntity.DeviceMarkerInfo;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.fragment.AlarmInfosFragment;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.fragment.BaseInfoFragment;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.fragment.HistoryTrajectoryListFragment;

import java.util.List;

public class DeviceVpAdapter extends FragmentStatePagerAdapter{
    private List<Fragment> mFragments;
    private DeviceMarkerInfo markerInfo;
    private String mDeviceNo;
    private String mVehicleNo;
    /**
     * The device and vehicle numbers are stored here so getItem can pass them to the fragments it
     * creates.
     */
    public DeviceVpAdapter(FragmentManager fm, List<Fragment> fragments,String deviceNo,String vehicleNo) {
        super(fm);
        this.mFragments = fragments;
        markerInfo=markerInfo;
        mDeviceNo=deviceNo;
        mVehicleNo=vehicleNo;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        //位置0、1、3新建带有设备号和车牌号的Fragment，其余位置直接返回列表中的Fragment
        switch (position){
            case 0:
                fragment=BaseInfoFragment.getInstance(mDeviceNo,mVehicleNo);
                break;
            case 1:
                fragment= AlarmInfosFragment.getInstance(mVehicleNo);
                break;
            case 3:
                fragment= HistoryTrajectoryListFragment.getInstance(mVehicleNo);
                break;
            default:
                // Any position other than 0, 1 and 3, such as 2, returns the fragment stored in
                // the list at that index.
                fragment=mFragments.get(position);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // With three fragments in the list only pages 0 to 2 exist, so the trajectory page at
        // position 3 appears only when the list holds at least four entries.
        return mFragments.size();
    }
}
