/*
 * Supplies the fragments for a ViewPager of statistics pages, one page per request entity in
 * mDatas. pageType, given to the constructor or to setPageType, selects which fragment class
 * getItem builds. For every type except 1, getItem first copies pageType into the entity. When
 * notifyDataSetChanged makes the pager ask for item positions, getItemPosition passes the first
 * entity to each existing fragment, tells visible ones to reload, and keeps them all in place.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.area.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import prinenor.com.trafficlaw.data.network.model.requestEntity.RegionOnlineRequestEntity;
import prinenor.com.trafficlaw.ui.statisticalReport.BaseStatisticVpFg;
import prinenor.com.trafficlaw.ui.statisticalReport.area.fragment.AreaOnlineChildFragment;
import prinenor.com.trafficlaw.ui.statisticalReport.area.fragment.SusSiteVpFragment;
import prinenor.com.trafficlaw.ui.statisticalReport.site.fragment.BlackSiteFg;
import prinenor.com.trafficlaw.ui.statisticalReport.site.fragment.SiteUnearthFg;
import prinenor.com.trafficlaw.ui.statisticalReport.site.fragment.UnearthedInAdvanceFg;
import prinenor.com.trafficlaw.ui.statisticalReport.vehicle.fragment.VehicleReportInstallFg;

import java.util.List;

public class AreaVpAdapter extends FragmentStatePagerAdapter {
    private static final String TAG = "AreaVpAdapter";
    /**
     * One entity per page, and getCount returns its size. The list must be set, through the
     * three-argument constructor or setData, before the pager asks for the count.
     */
    private List<RegionOnlineRequestEntity> mDatas;
    /**
     * Chooses the fragment class in getItem. With the one-argument constructor it stays 0 until
     * setPageType is called.
     */
    private int pageType;
    private int mPosition;

    /**
     * Leaves mDatas null and pageType 0. Call setData and setPageType before the adapter is
     * attached to a pager.
     */
    public AreaVpAdapter(FragmentManager fm) {
        super(fm);
    }

    public AreaVpAdapter(FragmentManager fm, List<RegionOnlineRequestEntity> datas, int pageType) {
        super(fm);
        mDatas = datas;
        this.pageType = pageType;
    }

    /**
     * Only replaces the list reference. Existing fragments learn of the new data through
     * getItemPosition once notifyDataSetChanged runs.
     */
    public void setData(List<RegionOnlineRequestEntity> datas) {
        mDatas = datas;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    /**
     * FragmentStatePagerAdapter calls this only for a position that has no live or saved fragment.
     * Pages it already holds are updated through getItemPosition instead.
     */
    @Override
    public Fragment getItem(int position) {
        mPosition = position;
        BaseStatisticVpFg fragment = null;
        // Types 2 and 3 both build SusSiteVpFragment, and the pageType copied into the entity is
        // the only thing that separates them. For example, type 3 calls setPageType(3) on the
        // entity and then builds the fragment from it. Type 1 passes the entity without writing a
        // type.
        switch (pageType) {
            case 1:
                fragment = AreaOnlineChildFragment.newInstance(mDatas.get(position));
                break;
            case 2:
                // Writes into the shared list entry itself, so that entity keeps this type for any
                // later use.
                mDatas.get(position).setPageType(pageType);
                fragment = SusSiteVpFragment.newInstance(mDatas.get(position));
                break;
            case 3:
                mDatas.get(position).setPageType(pageType);
                fragment = SusSiteVpFragment.newInstance(mDatas.get(position));
                break;
            case 11:
                mDatas.get(position).setPageType(pageType);
                fragment = UnearthedInAdvanceFg.newInstance(mDatas.get(position));
                break;
            case 12:
                mDatas.get(position).setPageType(pageType);
                fragment = SiteUnearthFg.newInstance(mDatas.get(position));
                break;
            case 13:
                mDatas.get(position).setPageType(pageType);
                fragment = BlackSiteFg.newInstance(mDatas.get(position));
                break;
            case 33:
                mDatas.get(position).setPageType(pageType);
                fragment = VehicleReportInstallFg.newInstance(mDatas.get(position));
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    /**
     * Whatever their position, all pages receive entity 0, so mDatas must hold at least one entry
     * here or get(0) throws. The superclass returns POSITION_UNCHANGED, so fragments are refreshed
     * in place rather than destroyed and rebuilt.
     */
    @Override
    public int getItemPosition(Object object) {
        // Existing fragments are refreshed with the first request entity
        RegionOnlineRequestEntity entity = mDatas.get(0);

        // Each fragment type gets the new entity. Only a fragment whose user-visible hint is set
        // reloads at once through visibleToPerform.
        if (object instanceof AreaOnlineChildFragment) {
            ((AreaOnlineChildFragment) object).setRequestEntity(entity);
            if (((AreaOnlineChildFragment) object).getUserVisibleHint())
                ((AreaOnlineChildFragment) object).visibleToPerform();
        }
        if (object instanceof SusSiteVpFragment) {
            ((SusSiteVpFragment) object).setRequestEntity(entity);
            if (((SusSiteVpFragment) object).getUserVisibleHint())
                ((SusSiteVpFragment) object).visibleToPerform();
        }
        if (object instanceof SiteUnearthFg) {
            ((SiteUnearthFg) object).setRequestEntity(entity);
            if (((SiteUnearthFg) object).getUserVisibleHint())
                ((SiteUnearthFg) object).visibleToPerform();
        }
        if (object instanceof BlackSiteFg) {
            ((BlackSiteFg) object).setRequestEntity(entity);
            if (((BlackSiteFg) object).getUserVisibleHint())
                ((BlackSiteFg) object).visibleToPerform();
        }
        if (object instanceof UnearthedInAdvanceFg) {
            ((UnearthedInAdvanceFg) object).setRequestEntity(entity);
            if (((UnearthedInAdvanceFg) object).getUserVisibleHint())
                ((UnearthedInAdvanceFg) object).visibleToPerform();
        }
        if (object instanceof VehicleReportInstallFg) {
            ((VehicleReportInstallFg) object).setRequestEntity(entity);
            if (((VehicleReportInstallFg) object).getUserVisibleHint())
                ((VehicleReportInstallFg) object).visibleToPerform();
        }

        // Keeps every existing fragment attached at its current position.
        return super.getItemPosition(object);
    }

}
