/*
 * Shows the early-unearthing statistics tab: the total count and date of early-unearthed sites, a
 * daily bar chart, and either a per-region horizontal bar chart or a region list. The request
 * entity comes in through newInstance's arguments and is read in initData; setRequestEntity later
 * swaps in a new type and dates. visibleToPerform wires the StateView, creates the adapter and
 * calls getHttpData. When the shared region cache is empty, getHttpData loads regions first and
 * lets getRegionSuc call it again before it asks the presenter for the early-unearthing data.
 * getUnearthedInAdSuc and the failure callbacks then move the StateView to content, empty or
 * error.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.site.fragment;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.prinenor.commonlibrary.utils.DimenUtils;
import com.prinenor.commonlibrary.utils.network.NetworkUtils;
import com.prinenor.stateviewlib.StateView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetRegionRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.RegionOnlineRequestEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetRegionResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.UnearthInAdResEntity;
import prinenor.com.trafficlaw.ui.statisticalReport.BaseStatisticVpFg;
import prinenor.com.trafficlaw.ui.statisticalReport.area.view.AreaOnlineView;
import prinenor.com.trafficlaw.ui.statisticalReport.site.adapter.InAdUnearthRvAdapter;
import prinenor.com.trafficlaw.ui.statisticalReport.site.view.UnearthedInAdView;
import prinenor.com.trafficlaw.ui.statisticalReport.util.MPChartHelper;
import prinenor.com.trafficlaw.utils.RecyclerViewUtil;
import prinenor.com.trafficlaw.utils.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述： 提前出土Tab界面
 **/

public class UnearthedInAdvanceFg extends BaseStatisticVpFg implements AreaOnlineView ,UnearthedInAdView {

    /**
     * Bundle key used by newInstance to store the request entity and by initData to read it.
     */
    private static final String KEY_REQ_ENTITY = "REQ_ENTITY";

    public static UnearthedInAdvanceFg newInstance(RegionOnlineRequestEntity reqEntity) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_REQ_ENTITY, reqEntity);
        UnearthedInAdvanceFg fragment = new UnearthedInAdvanceFg();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.sites_tv)
    TextView sitesTv;
    @BindView(R.id.sites_tv1)
    TextView sitesTv1;
    @BindView(R.id.sites_date_tv)
    TextView sitesDateTv;
    @BindView(R.id.chart_date_tv)
    TextView chartDateTv;
    @BindView(R.id.unearth_chart_r)
    BarChart unearthCharR;
    @BindView(R.id.site_cp_tv)
    TextView siteCpTv;
    @BindView(R.id.unearth_hChart)
    HorizontalBarChart unearthHChart;
    @BindView(R.id.area_rv)
    RecyclerView areaRv;
    @BindView(R.id.unearth_ad_sv)
    StateView unearthAdSv;


    private InAdUnearthRvAdapter mAdapter;
    private RegionOnlineRequestEntity reqEntity;
    /**
     * Only checked for null in getHttpData, to choose between a region request and the data
     * request.
     */
    private List<GetRegionResponseEntity.DataBean> allRegions;


    @Override
    public void initData(Bundle bundle) {
        if (bundle != null) {
            // A null bundle leaves reqEntity null, and setRequestEntity, initRv and handleData all
            // dereference it.
            reqEntity = (RegionOnlineRequestEntity) bundle.getSerializable(KEY_REQ_ENTITY);
        }
    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.fg_unearhed_advanced;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_unearhed_advanced;
    }

    /**
     * 刷新Fragment
     */
    public void setRequestEntity(RegionOnlineRequestEntity reqEntity) {
        // Only the type and date range change; the department name and page type from creation
        // stay, and they decide the layout and how the adapter renders rows.
        this.reqEntity.setType(reqEntity.getType());
        this.reqEntity.setBeginDate(reqEntity.getBeginDate());
        this.reqEntity.setEndDate(reqEntity.getEndDate());
        // Marks the data stale; only getUnearthedInAdSuc sets the flag back to true.
        isGetData = false;
    }

    @Override
    public void visibleToPerform() {
        // The StateView listeners and mAdapter are set up before fetching because handleData may
        // fill the adapter.
        initSv();
        initRv();
        getHttpData();
    }

    private void initSv() {
        unearthAdSv.setVisibility(View.VISIBLE);
        // Refresh and retry both restart the whole fetch, including the region check.
        unearthAdSv.setOnRefreshClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getHttpData();
            }
        });

        unearthAdSv.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getHttpData();
            }
        });
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mAdapter = new InAdUnearthRvAdapter(R.layout.item_area_sus_site, reqEntity.getPageType());
        RecyclerViewUtil.init(manager, areaRv, mAdapter, false);
        areaRv.setNestedScrollingEnabled(true);
    }

    private void getHttpData() {
        // Loading is shown before the network check, so without a connection it is replaced at
        // once by the no-network view.
        unearthAdSv.showLoading();
        if (!NetworkUtils.isConnected(getContext())) {
            unearthAdSv.showNoNet();
        } else {
            allRegions = mDataCache.getAllRegions();
            if (null == allRegions) {
                GetRegionRequestEntity entity = new GetRegionRequestEntity();
                // The same app key value the site-unearthing tab sends for its region request.
                entity.setApp_Key("wh_ztc");
                mPresenter.getRegion(entity);
            } else {
                mPresenter.getUnearthInad(reqEntity);
            }
        }
    }

    @Override
    public void getRegionSuc(List<GetRegionResponseEntity.DataBean> dataBeanList) {
        // A null list shows the empty view and returns before caching, so the next fetch requests
        // regions again.
        if(null==dataBeanList){
            unearthAdSv.showEmpty();
            return;
        }
        mDataCache.saveAllRegions(dataBeanList);
        // Runs the fetch again; with the cache now filled it goes on to getUnearthInad.
        getHttpData();
    }

    @Override
    public void getRegionFailed(String errorMsg) {
        unearthAdSv.showError(errorMsg,0);
    }


    @Override
    public void getUnearthedInAdSuc(UnearthInAdResEntity.DataBean dataBean) {
        // Set even when the result is empty, so an empty answer counts as loaded.
        isGetData = true;
        // Only a null bean counts as empty here; a bean with zero totals is still drawn.
        if (null == dataBean) {
            unearthAdSv.showEmpty();
        } else {
            handleData(dataBean);
        }
    }

    private void handleData(UnearthInAdResEntity.DataBean dataBean) {
        unearthAdSv.showContent();

        // Appending an empty string turns the count into text, e.g. 5 becomes "5".
        sitesTv.setText(dataBean.getTotalCount()+"");
        sitesDateTv.setText(dataBean.getDayTime());
        // The daily chart is drawn for every department; only the region part below depends on the
        // department name.
        drawBChart(dataBean.getInAdvanceSiteDayModel());
        // A name containing 市 draws the region chart and hides the list; any other name lists the
        // region rows instead. Both branches read getInadvanceSiteRegionModel.
        if (reqEntity.getDepartmentName().contains("市")) {
            drawVbChart(dataBean.getInadvanceSiteRegionModel());
            unearthHChart.setVisibility(View.VISIBLE);
            areaRv.setVisibility(View.GONE);
            siteCpTv.setText("各区提前出土工地对比(个)");
        } else {
            mAdapter.setNewData(dataBean.getInadvanceSiteRegionModel());
            unearthHChart.setVisibility(View.GONE);
            areaRv.setVisibility(View.VISIBLE);
            siteCpTv.setText(dataBean.getDayTime()+reqEntity.getDepartmentName()+"提前出土工地");
        }
    }

    /**
     * 画柱状图
     */
    private void drawBChart(List<UnearthInAdResEntity.DataBean.InAdvanceSiteDayModelBean> dataBean) {
        List<String> valueX = new ArrayList<>();
        List<Float> valueY = new ArrayList<>();
        int size = dataBean.size();
        // Day labels and site counts are added at the same index so each bar matches its day;
        // counts are cast to float for the chart helper.
        for (int i = 0; i < size; i++) {
            valueX.add(dataBean.get(i).getDay());
            valueY.add((float) dataBean.get(i).getSiteCount());
        }
        MPChartHelper.setHBarChart(unearthCharR, valueX, valueY, "个数", 12, getContext().getResources().getColor(R.color.color_3a3d44));
    }

    /**
     * 画横状图
     */
    private void drawVbChart(List<UnearthInAdResEntity.DataBean.InadvanceSiteRegionModelBean> dataBean) {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) unearthHChart.getLayoutParams();
        // The height is screen height minus status bar minus 198 dp, e.g. 1920 - 72 - 594 (198 dp
        // at density 3) = 1254 px.
        params.height=DimenUtils.getScreenHeight()- util.getStatusBarHeight(getContext())- DimenUtils.dpToPxInt(198);
        unearthHChart.setLayoutParams(params);
        // Dragging is enabled only on the region chart, not on the daily chart.
        unearthHChart.setDragEnabled(true);
        List<String> valueX = new ArrayList<>();
        List<Float> valueY = new ArrayList<>();
        int size = dataBean.size();
        // Region names and counts stay paired by index.
        for (int i = 0; i < size; i++) {
            valueX.add(dataBean.get(i).getRegionName());
            valueY.add((float) dataBean.get(i).getSiteCount());
        }
        MPChartHelper.setHBarChart(unearthHChart, valueX, valueY, "个数", 10, getContext().getResources().getColor(R.color.color_5490eb));
    }

    @Override
    public void getUnearthedInAdFailed(String errorMsg) {
        // isGetData stays false; retry restarts from the region check.
        unearthAdSv.showError(errorMsg,0);
    }


}
