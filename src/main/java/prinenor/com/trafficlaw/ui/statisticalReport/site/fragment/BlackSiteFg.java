/*
 * Fragment showing black-site statistics: a total count with its day, a bar chart of recent days,
 * and a per-region comparison drawn either as a horizontal bar chart or as a list. The request
 * entity arrives in the newInstance arguments and is read in initData; setRequestEntity later
 * overwrites its type and date range. When visibleToPerform runs, it sets up the state view and
 * list, then getHttpData checks connectivity, loads the region list into mDataCache if it is
 * missing, and only then requests the black-site data. The BlackSiteView and AreaOnlineView
 * callbacks move the StateView between loading, no-network, empty, error and content.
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
import prinenor.com.trafficlaw.data.network.model.responseEntity.BlackSiteResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetRegionResponseEntity;
import prinenor.com.trafficlaw.ui.statisticalReport.BaseStatisticVpFg;
import prinenor.com.trafficlaw.ui.statisticalReport.area.view.AreaOnlineView;
import prinenor.com.trafficlaw.ui.statisticalReport.site.adapter.BlackSiteRvAdapter;
import prinenor.com.trafficlaw.ui.statisticalReport.site.view.BlackSiteView;
import prinenor.com.trafficlaw.ui.statisticalReport.util.MPChartHelper;
import prinenor.com.trafficlaw.utils.RecyclerViewUtil;
import prinenor.com.trafficlaw.utils.util;

import java.util.ArrayList;
import java.util.List;

public class BlackSiteFg extends BaseStatisticVpFg implements AreaOnlineView, BlackSiteView {

    /**
     * Bundle key under which newInstance stores the serializable request entity and initData reads
     * it back.
     */
    private static final String KEY_REQ_ENTITY = "REQ_ENTITY";
    @BindView(R.id.sites_tv)
    TextView sitesTv;
    @BindView(R.id.sites_tv1)
    TextView sitesTv1;
    @BindView(R.id.sites_date_tv)
    TextView sitesDateTv;
    @BindView(R.id.chart_date_tv)
    TextView chartDateTv;
    @BindView(R.id.unearth_chart_r)
    BarChart unearthChartR;
    @BindView(R.id.site_cp_tv)
    TextView siteCpTv;
    @BindView(R.id.unearth_hChart)
    HorizontalBarChart unearthHChart;
    @BindView(R.id.area_rv)
    RecyclerView areaRv;
    @BindView(R.id.black_site_sv)
    StateView blackSiteSv;
    /**
     * Created anew in initRv; handleData replaces its rows with setNewData in the list branch.
     */
    private BlackSiteRvAdapter mAdapter;
    /**
     * Carries department name, page type, type and date range; setRequestEntity mutates it in
     * place, so initData must have run first.
     */
    private RegionOnlineRequestEntity reqEntity;
    /**
     * Local snapshot of the cached region list; null means the regions still have to be requested.
     */
    private List<GetRegionResponseEntity.DataBean> allRegions;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_black_site;
    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.fg_black_site;
    }

    public static BlackSiteFg newInstance(RegionOnlineRequestEntity entity) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_REQ_ENTITY, entity);
        BlackSiteFg fragment = new BlackSiteFg();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // getSerializable returns null for a missing key, which would leave reqEntity null for
        // every later use.
        reqEntity = (RegionOnlineRequestEntity) bundle.getSerializable(KEY_REQ_ENTITY);
    }

    /**
     * Copies only type, begin date and end date; department name and page type keep their original
     * values. It also resets isGetData, the flag that getBlackSiteSuc sets to true.
     */
    public void setRequestEntity(RegionOnlineRequestEntity entity) {
        reqEntity.setType(entity.getType());
        reqEntity.setBeginDate(entity.getBeginDate());
        reqEntity.setEndDate(entity.getEndDate());
        isGetData = false;
    }


    /**
     * initRv builds a new adapter on every call, so repeated visibility discards the previous rows
     * before the fetch.
     */
    @Override
    public void visibleToPerform() {
        initSv();
        initRv();
        getHttpData();
    }

    private void initSv() {
        sitesTv1.setText("黑工地(个)");
        chartDateTv.setText("最近7天黑工地(个)");
        siteCpTv.setText("各区黑工地对比(个)");
        blackSiteSv.setVisibility(View.VISIBLE);
        // The refresh and retry clicks both rerun the whole fetch, including the connectivity
        // check and the region preload.
        blackSiteSv.setOnRefreshClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHttpData();
            }
        });

        blackSiteSv.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHttpData();
            }
        });
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // The request's page type goes to the adapter's third constructor, which stores it.
        mAdapter = new BlackSiteRvAdapter(R.layout.item_area_sus_site, reqEntity.getPageType());
        RecyclerViewUtil.init(manager, areaRv, mAdapter, false);
        areaRv.setNestedScrollingEnabled(true);
    }

    private void getHttpData() {
        blackSiteSv.setVisibility(View.VISIBLE);
        // Without a connection only the no-network state is shown, and no request is sent.
        if (!NetworkUtils.isConnected(getContext())) {
            blackSiteSv.showNoNet();
        } else {
            blackSiteSv.showLoading();
            // Read from the shared data cache on each fetch, so regions saved earlier are reused
            // without a new request.
            allRegions = mDataCache.getAllRegions();
            if (allRegions == null) {
                // Regions are loaded first; getRegionSuc then retries this request
                GetRegionRequestEntity requestEntity = new GetRegionRequestEntity();
                requestEntity.setApp_Key(appKey);
                mPresenter.getRegion(requestEntity);
            } else {
                // Reached only once regions are cached; reqEntity supplies the current type and
                // date range.
                mPresenter.getBlackSite(reqEntity);
            }
        }
    }

    @Override
    public void getBlackSiteSuc(BlackSiteResEntity.DataBean dataBean) {
        // Set before the null check, so an empty response also counts as loaded.
        isGetData = true;
        if (dataBean == null) {
            blackSiteSv.showEmpty();
        } else {
            handleData(dataBean);
        }
    }

    private void handleData(BlackSiteResEntity.DataBean dataBean) {
        blackSiteSv.showContent();
        sitesTv.setText(dataBean.getTotalCount() + "");
        sitesDateTv.setText(dataBean.getDayTime());

        // The day list is read without a null check; drawBChart calls size on it directly.
        drawBChart(dataBean.getBlackSiteStaticDayModel());
        // City-level departments get a per-district chart, others a list
        if (reqEntity.getDepartmentName().contains("市")) {
            drawVbChart(dataBean.getBlackSiteRegionModel());
            unearthHChart.setVisibility(View.VISIBLE);
            areaRv.setVisibility(View.GONE);
            siteCpTv.setText("各区黑工地对比(个)");
        } else {
            // setNewData swaps in the region list as the adapter's rows.
            mAdapter.setNewData(dataBean.getBlackSiteRegionModel());
            unearthHChart.setVisibility(View.GONE);
            areaRv.setVisibility(View.VISIBLE);
            // The title joins day, department name and a fixed suffix with no separators.
            siteCpTv.setText(dataBean.getDayTime() + reqEntity.getDepartmentName() + "黑工地数");
        }
    }

    /**
     * Builds parallel label and value lists in input order: entry i gives label getDay() and value
     * getTotalCount() as a float, so a count of 3 becomes 3.0f. An empty list yields empty axes.
     */
    private void drawBChart(List<BlackSiteResEntity.DataBean.BlackSiteStaticDayModelBean> dataBean) {
        List<String> xValues = new ArrayList<>();
        List<Float> yValues = new ArrayList<>();
        int size = dataBean.size();

        for (int i = 0; i < size; i++) {
            xValues.add(dataBean.get(i).getDay());
            yValues.add((float) dataBean.get(i).getTotalCount());
        }
        // getContext() is dereferenced for the bar color, so this must run while the fragment is
        // attached.
        MPChartHelper.setHBarChart(unearthChartR, xValues, yValues, "黑工地个数", 12, getContext().getResources().getColor(R.color.color_3a3d44));

    }

    private void drawVbChart(List<BlackSiteResEntity.DataBean.BlackSiteRegionModelBean> dataBean) {
        // The cast requires the chart's layout params to be AppBarLayout.LayoutParams; anything
        // else throws ClassCastException.
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) unearthHChart.getLayoutParams();
        // Height is the screen minus the status bar and 198 dp. For example, a 1920 px screen with
        // a 72 px status bar at 3x density gives 1920 - 72 - 594 = 1254 px.
        params.height = DimenUtils.getScreenHeight() - util.getStatusBarHeight(getContext()) - DimenUtils.dpToPxInt(198);
        unearthHChart.setLayoutParams(params);
        // Dragging lets the tall chart be panned when it holds many regions.
        unearthHChart.setDragEnabled(true);


        List<String> xValues = new ArrayList<>();
        List<Float> yValues = new ArrayList<>();
        int size = dataBean.size();

        // Labels are region names and values are their totals, in the response's order.
        for (int i = 0; i < size; i++) {
            xValues.add(dataBean.get(i).getRegionName());
            yValues.add((float) dataBean.get(i).getTotalCount());
        }

        MPChartHelper.setHBarChart(unearthHChart, xValues, yValues, "黑工地个数", 10, getContext().getResources().getColor(R.color.color_5490eb));
    }

    @Override
    public void getBlackSiteFailed(String errorMsg) {
        // A failure leaves isGetData unchanged, and the retry listener set in initSv reruns
        // getHttpData.
        blackSiteSv.showError(errorMsg, 0);
    }

    @Override
    public void getRegionSuc(List<GetRegionResponseEntity.DataBean> dataBeanList) {
        // A null or empty region list ends the chain in the empty state, and no black-site request
        // follows.
        if (dataBeanList == null || dataBeanList.isEmpty()) {
            blackSiteSv.showEmpty();
        } else {
            // Saving before the recursive call makes the second getHttpData take the cached
            // branch, so each successful region load triggers this chain at most once.
            mDataCache.saveAllRegions(dataBeanList);
            getHttpData();
        }
    }

    @Override
    public void getRegionFailed(String errorMsg) {
        // Shares the error state with the black-site failure; a retry restarts from the
        // connectivity check and region load.
        blackSiteSv.showError(errorMsg, 0);

    }
}
