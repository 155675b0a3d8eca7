/*
 * Shows the site-unearthing statistics tab. It draws a pie chart of reported versus actually
 * unearthed sites, plus either a two-series horizontal bar chart or a site list, depending on the
 * department. The request entity arrives through newInstance's arguments, is read back in
 * initData, and its type and dates can later be replaced by setRequestEntity. When the tab becomes
 * visible, visibleToPerform wires the state view, builds the adapter and calls getHttpData, which
 * first makes sure the region cache is filled: if it is empty, a region request runs, and
 * getRegionSuc saves the result and calls getHttpData again so the site request follows. Presenter
 * callbacks then switch the StateView between loading, empty, error and content.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.site.fragment;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.prinenor.commonlibrary.utils.DimenUtils;
import com.prinenor.commonlibrary.utils.network.NetworkUtils;
import com.prinenor.stateviewlib.StateView;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetRegionRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.RegionOnlineRequestEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetRegionResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.SiteUnearthResEntity;
import prinenor.com.trafficlaw.ui.statisticalReport.BaseStatisticVpFg;
import prinenor.com.trafficlaw.ui.statisticalReport.area.view.AreaOnlineView;
import prinenor.com.trafficlaw.ui.statisticalReport.site.adapter.SiteUnearthRvAdapter;
import prinenor.com.trafficlaw.ui.statisticalReport.site.view.SiteUnearthView;
import prinenor.com.trafficlaw.ui.statisticalReport.util.MPChartHelper;
import prinenor.com.trafficlaw.utils.RecyclerViewUtil;
import prinenor.com.trafficlaw.utils.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：工地出土Tab界面
 **/

public class SiteUnearthFg extends BaseStatisticVpFg implements SiteUnearthView ,AreaOnlineView {

    /**
     * Bundle key shared by newInstance, which stores the request entity, and initData, which reads
     * it back.
     */
    private static final String KEY_REQ_ENTITY = "REQ_ENTITY";

    /**
     * Stores the entity in the arguments bundle as a Serializable under KEY_REQ_ENTITY; initData
     * reads it from the bundle it receives under the same key.
     */
    public static SiteUnearthFg newInstance(RegionOnlineRequestEntity reqEntity) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_REQ_ENTITY, reqEntity);
        SiteUnearthFg fragment = new SiteUnearthFg();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.chart_date_tv)
    TextView chartDateTv;
    @BindView(R.id.site_unearth_pchart)
    PieChart siteUnearthPchart;
    @BindView(R.id.site_cp_tv)
    TextView siteCpTv;
    @BindView(R.id.site_unearth_hChart)
    HorizontalBarChart siteUnearthHChart;
    @BindView(R.id.site_rv)
    RecyclerView siteRv;
    @BindView(R.id.site_unearth_sv)
    StateView siteUnearthSv;
    @BindView(R.id.site_view)
    View siteView;
    Unbinder unbinder;

    private SiteUnearthRvAdapter mAdapter;
    private RegionOnlineRequestEntity reqEntity;
    /**
     * Last value read from the shared region cache; getHttpData only checks it for null to decide
     * whether regions must be loaded first.
     */
    private List<GetRegionResponseEntity.DataBean> allRegions;
    /**
     * App key sent with the region request when the cache has no regions.
     */
    private String appkey="wh_ztc";

    @Override
    public void initData(Bundle bundle) {
        // With a null bundle reqEntity stays null, and setRequestEntity, initRv and handleData all
        // dereference it, so the arguments must be present.
        if (bundle != null) {
            reqEntity = (RegionOnlineRequestEntity) bundle.getSerializable(KEY_REQ_ENTITY);
        }
    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.fg_site_unearth;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_site_unearth;
    }

    /**
     *  刷新Fragment
     */
    public void setRequestEntity(RegionOnlineRequestEntity reqEntity) {
        // Copies only type and date range into the existing entity, so the department name and
        // page type set at creation are kept; requires initData to have set reqEntity.
        this.reqEntity.setType(reqEntity.getType());
        this.reqEntity.setBeginDate(reqEntity.getBeginDate());
        this.reqEntity.setEndDate(reqEntity.getEndDate());
        // Marks the tab as not loaded; only getSiteUnearthSuc sets the flag back to true.
        isGetData = false;
    }

    @Override
    public void visibleToPerform() {
        // Order matters: the StateView listeners and mAdapter must exist before the fetch, because
        // handleData fills mAdapter when the result arrives.
        initSv();
        initRv();
        getHttpData();
    }

    private void initSv() {
        siteUnearthSv.setVisibility(View.VISIBLE);
        // Refresh and retry both re-run the full fetch, including the region check, so a failed
        // region request is retried too.
        siteUnearthSv.setOnRefreshClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getHttpData();
            }
        });

        siteUnearthSv.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getHttpData();
            }
        });
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // The row layout and the page type from the request entity decide how the adapter renders
        // each site.
        mAdapter = new SiteUnearthRvAdapter(R.layout.item_area_sus_site, reqEntity.getPageType());
        RecyclerViewUtil.init(manager, siteRv, mAdapter, false);
        siteRv.setNestedScrollingEnabled(true);
    }

    private void getHttpData() {
        siteUnearthSv.setVisibility(View.VISIBLE);
        // Without a connection nothing is requested, and the no-network view stays until refresh
        // or retry calls getHttpData again.
        if (!NetworkUtils.isConnected(getContext())) {
            siteUnearthSv.showNoNet();
        } else {
            siteUnearthSv.showLoading();
            allRegions = mDataCache.getAllRegions();
            if (null == allRegions) {            //缓存中没有Region数据时，先请求Region数据
                GetRegionRequestEntity entity = new GetRegionRequestEntity();
                entity.setApp_Key(appkey);
                mPresenter.getRegion(entity);
            } else {
                // Reached on the first call when regions were already cached, or on the second
                // call made by getRegionSuc after saving them.
                mPresenter.getSiteUnearth(reqEntity);
            }
        }
    }

    @Override
    public void getSiteUnearthSuc(SiteUnearthResEntity.DataBean dataBean) {
        // Set before the result is checked, so an empty answer also counts as loaded.
        isGetData = true;
        // && binds tighter than ||, so the view is empty when the bean is null or both totals are
        // zero; the null test short-circuits before any getter runs. Totals of 0 uploaded and 3
        // unearthed still go to handleData.
        if (null == dataBean || dataBean.getTotalUnearthed() == 0 && dataBean.getTotalUpLoadSite() == 0) {
            siteUnearthSv.showEmpty("没有出土工地", 0);
        } else {
            handleData(dataBean);
        }
    }

    private void handleData(SiteUnearthResEntity.DataBean dataBean) {
        siteUnearthSv.showContent();
        drawPieChart(dataBean);

        // A department name containing 市 selects the chart layout, with the bar chart shown and
        // the list hidden; any other name shows the per-site list instead.
        if (reqEntity.getDepartmentName().contains("市")) {
            chartDateTv.setText(reqEntity.getDepartmentName() + "工地出土情况");
            siteView.setVisibility(View.VISIBLE);
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) siteView.getLayoutParams();
            // Stretches the spacer view to the full screen minus the status bar, e.g. 1920 - 72 =
            // 1848 px.
            params.height = DimenUtils.getScreenHeight() - util.getStatusBarHeight(getContext());
            siteView.setLayoutParams(params);
            siteUnearthHChart.setVisibility(View.VISIBLE);
            siteRv.setVisibility(View.GONE);
            drawHbChart(dataBean);
        } else {
            chartDateTv.setText(reqEntity.getDepartmentName() + "工地出土情况");
            siteCpTv.setText(reqEntity.getDepartmentName() + "出土工地列表");
            siteView.setVisibility(View.GONE);
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) siteCpTv.getLayoutParams();
            params.setScrollFlags(0);//不滚动
            siteCpTv.setLayoutParams(params);
            siteUnearthHChart.setVisibility(View.GONE);
            siteRv.setVisibility(View.VISIBLE);
            // Both branches read getSiteStaticModel: here it feeds the list, in the other branch
            // it feeds the bar chart.
            mAdapter.setNewData(dataBean.getSiteStaticModel());
        }
    }

    private void drawPieChart(SiteUnearthResEntity.DataBean dataBean) {
        // The labels are the map keys and always differ. Insertion order keeps uploaded first.
        Map<String, Float> map = new LinkedHashMap<>();
        // Each label embeds its count, e.g. 12 uploaded and 7 unearthed give the slices 上报工地12个 =
        // 12f and 实际出土工地7个 = 7f.
        map.put("上报工地" + dataBean.getTotalUpLoadSite() + "个", (float) dataBean.getTotalUpLoadSite());
        map.put("实际出土工地" + dataBean.getTotalUnearthed() + "个", (float) dataBean.getTotalUnearthed());
        MPChartHelper.setPieChart(siteUnearthPchart, map, "",false);
    }

    private void drawHbChart(SiteUnearthResEntity.DataBean dataBean) {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) siteUnearthHChart.getLayoutParams();
        // Gives the chart the same height as siteView in handleData: screen height minus status
        // bar.
        params.height = DimenUtils.getScreenHeight() - util.getStatusBarHeight(getContext());
        siteUnearthHChart.setLayoutParams(params);
        List<String> xValue = new ArrayList<>();
        List<Float> yValue = new ArrayList<>();
        List<Float> yValue1 = new ArrayList<>();
        List<SiteUnearthResEntity.DataBean.SiteStaticModelBean> siteStaticModel = dataBean.getSiteStaticModel();
        int size = siteStaticModel.size();
        // Fills three lists at the same index so each site name lines up with its unearthed and
        // uploaded counts; expects a non-null site list.
        for (int i = 0; i < size; i++) {
            xValue.add(siteStaticModel.get(i).getName());
            yValue.add((float) siteStaticModel.get(i).getUnearthedCount());
            yValue1.add((float) siteStaticModel.get(i).getUpLoadSiteCount());
        }
        // The first series and label are the unearthed counts and the second are the uploaded
        // counts, so the order of yValue and yValue1 must match the label order.
        MPChartHelper.setTwoBarChart(siteUnearthHChart, xValue, yValue, yValue1, "实际出土工地", "上报工地");
    }

    @Override
    public void getSiteUnearthFailed(String errroMsg) {
        // isGetData stays false on failure; the retry listener calls getHttpData again.
        siteUnearthSv.showError(errroMsg, 0);
    }

    @Override
    public void getRegionSuc(List<GetRegionResponseEntity.DataBean> dataBeanList) {
        // A null region list shows the empty view and caches nothing, so the next fetch asks for
        // regions again.
        if(null==dataBeanList){
            siteUnearthSv.showEmpty();
        }else {
            mDataCache.saveAllRegions(dataBeanList);
            // Re-entering getHttpData now finds the cache filled and sends the site request.
            getHttpData();
        }
    }

    @Override
    public void getRegionFailed(String errorMsg) {
        // A region failure uses the same error view; retry restarts from the region check.
        siteUnearthSv.showError(errorMsg,0);
    }

}
