/*
 * Shows one department's suspicious-site report: a total count, the date span, a bar chart with
 * one bar per day and a ranked list. The request entity carries the page type (2 for construction
 * sites, 3 for disposal points), the department name and the date range, and setRequestEntity can
 * later replace the dates and type. When the page becomes visible, visibleToPerform prepares the
 * state view and list, then getHttpData makes sure regions are cached before requesting the
 * report. Presenter callbacks move the state view between loading, no-network, error, empty and
 * content.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.area.fragment;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.prinenor.commonlibrary.utils.network.NetworkUtils;
import com.prinenor.stateviewlib.StateView;
import com.github.mikephil.charting.charts.BarChart;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetRegionRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.RegionOnlineRequestEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetRegionResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.SusSiteResEntity;
import prinenor.com.trafficlaw.ui.statisticalReport.BaseStatisticVpFg;
import prinenor.com.trafficlaw.ui.statisticalReport.area.adapter.SusSiteRvAdapter;
import prinenor.com.trafficlaw.ui.statisticalReport.area.view.AreaOnlineView;
import prinenor.com.trafficlaw.ui.statisticalReport.area.view.SusSiteView;
import prinenor.com.trafficlaw.ui.statisticalReport.util.MPChartHelper;
import prinenor.com.trafficlaw.utils.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;

public class SusSiteVpFragment extends BaseStatisticVpFg implements SusSiteView, AreaOnlineView {

    private static final String TAG = "SusSiteVpFragment";
    @BindView(R.id.sites_tv)
    TextView sitesTv;
    @BindView(R.id.sites_date_tv)
    TextView sitesDateTv;
    @BindView(R.id.unearth_chart_r)
    BarChart siteChart;
    @BindView(R.id.site_cp_tv)
    TextView siteCpTv;
    @BindView(R.id.area_appbar)
    AppBarLayout areaAppbar;
    @BindView(R.id.site_rv)
    RecyclerView siteRv;
    @BindView(R.id.coor_ly)
    CoordinatorLayout coorLy;
    @BindView(R.id.sus_site_sv)
    StateView susSiteSv;
    @BindView(R.id.chart_date_tv)
    TextView chartDateTv;
    @BindView(R.id.sites_tv1)
    TextView sitesTv1;

    private SusSiteRvAdapter mAdapter;
    /**
     * Bundle key for the request entity, written by newInstance and read by initData.
     */
    private static final String KEY_REQ_ENTITY = "REQ_ENTITY";
    /**
     * Region list as last read by hasRegionsCache; only whether it is null decides if regions must
     * be fetched first.
     */
    private List<GetRegionResponseEntity.DataBean> allRegions;
    /**
     * Shared by every report call; pageType and departmentName are kept, while type and dates can
     * be replaced by setRequestEntity.
     */
    private RegionOnlineRequestEntity reqEntity;

    public static SusSiteVpFragment newInstance(RegionOnlineRequestEntity Entity) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_REQ_ENTITY, Entity);
        SusSiteVpFragment fragment = new SusSiteVpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_sus_site_vp;
    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.fg_sus_site_vp;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null)
            reqEntity = (RegionOnlineRequestEntity) savedInstanceState.getSerializable(KEY_REQ_ENTITY);
    }

    /**
     * Copies only type, begin date and end date into the existing entity, so reqEntity must
     * already be non-null and pageType and department name stay unchanged. Clearing isGetData
     * marks the shown data as stale until getSusSiteSuc sets it again.
     */
    public void setRequestEntity(RegionOnlineRequestEntity Entity) {
        reqEntity.setType(Entity.getType());
        reqEntity.setBeginDate(Entity.getBeginDate());
        reqEntity.setEndDate(Entity.getEndDate());
        isGetData = false;
    }

    @Override
    public void visibleToPerform() {
        // initRv must run before any data arrives, because it creates the mAdapter that handleData
        // fills.
        initSv();
        initRv();
        getHttpData();
    }

    private void initSv() {
        // Page type 2 labels the screen for suspicious construction sites and 3 for suspicious
        // disposal points; any other value keeps the layout's labels.
        if (reqEntity.getPageType() == 2) {
            siteCpTv.setText(reqEntity.getDepartmentName() + "可疑工地");
            sitesTv1.setText("可疑工地(个)");
        } else if (reqEntity.getPageType() == 3) {
            siteCpTv.setText(reqEntity.getDepartmentName() + "可疑消纳点");
            sitesTv1.setText("可疑消纳点(个)");
        }
        susSiteSv.setOnRefreshClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//刷新点击事件
                getHttpData();
            }
        });
        susSiteSv.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//重试按钮点击事件
                getHttpData();
            }
        });
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mAdapter = new SusSiteRvAdapter(R.layout.item_area_sus_site, reqEntity.getPageType());
        RecyclerViewUtil.init(manager, siteRv, mAdapter, false);
        siteRv.setNestedScrollingEnabled(true);

    }

    private void getHttpData() {
        susSiteSv.setVisibility(View.VISIBLE);
        // Without a connection no request is sent, and the no-network state stays until refresh or
        // retry.
        if (!NetworkUtils.isConnected(getContext())) {
            susSiteSv.showNoNet();
        } else {
            susSiteSv.showLoading();
            // Regions come first: getRegionSuc stores them and calls getHttpData again, which then
            // takes the report branch. For page types other than 2 or 3 no report request is sent
            // and the view stays in loading.
            if (!hasRegionsCache()) {
                GetRegionRequestEntity getEntity = new GetRegionRequestEntity();
                getEntity.setApp_Key("wh_ztc");
                mPresenter.getRegion(getEntity);
            } else {
                if (reqEntity.getPageType() == 2) {
                    mPresenter.getSusSite(reqEntity);
                } else if (reqEntity.getPageType() == 3) {
                    mPresenter.getSusGivenP(reqEntity);
                }
            }
        }
    }

    private boolean hasRegionsCache() {
        allRegions = mDataCache.getAllRegions();
        return allRegions != null;
    }

    @Override
    public void getRegionSuc(List<GetRegionResponseEntity.DataBean> beans) {
        // A null or empty region list is neither saved nor retried, so the view stays in loading.
        if (beans != null && !beans.isEmpty()) {
            int total = beans.size();
            //保存所有区域数据
            mDataCache.saveAllRegions(beans);
            getHttpData();
        }
    }

    @Override
    public void getRegionFailed(String msg) {
        susSiteSv.showError(msg, 0);
    }

    @Override
    public void getSusSiteSuc(SusSiteResEntity.DataBean dataBean) {
        // Content is shown before handleData, which may still switch to the empty state.
        isGetData = true;
        susSiteSv.showContent();
        handleData(dataBean);
    }

    private void handleData(SusSiteResEntity.DataBean beanData) {
        if (beanData == null) {
            susSiteSv.showEmpty();
            return;
        }
        // Needs at least one daily entry, since the span joins the first and last day: first day A
        // and last day B give "A - B".
        List<SusSiteResEntity.DataBean.SusUnearthedDetailModelBean> detailModel = beanData.getSusUnearthedDetailModel();
        int i = detailModel.size();

        sitesTv.setText("" + beanData.getTotalCount());
        String timeSpan = detailModel.get(0).getDay() + " - " + detailModel.get(i - 1).getDay();
        sitesDateTv.setText(timeSpan);
        if (reqEntity.getPageType() == 2) {
            chartDateTv.setText(timeSpan + "可疑工地");
        } else if (reqEntity.getPageType() == 3) {
            chartDateTv.setText(timeSpan + "可疑消纳点");
        }
        // The list shows the rank model while the chart uses the daily detail model.
        mAdapter.setNewData(beanData.getSusUnearthedDetailRankModel());//条目

        drawChart(beanData.getSusUnearthedDetailModel());
    }

    private void drawChart(List<SusSiteResEntity.DataBean.SusUnearthedDetailModelBean> beans) {
        // Parallel lists: index i holds day i's label and its unload count as a float, so bar i is
        // labelled with day i.
        List<String> city = new ArrayList<>();
        List<Float> value = new ArrayList<>();
        int total = beans.size();
        for (int i = 0; i < total; i++) {
            city.add(beans.get(i).getDay());
            value.add(Float.valueOf(beans.get(i).getUnLoadCount()));
        }

        MPChartHelper.setHBarChart(siteChart, city, value, "个数", 12,
                getContext().getResources().getColor(R.color.color_3a3d44));
    }

    @Override
    public void getSusSiteFailed(String msg) {
        susSiteSv.showError(msg, 0);
    }
}
