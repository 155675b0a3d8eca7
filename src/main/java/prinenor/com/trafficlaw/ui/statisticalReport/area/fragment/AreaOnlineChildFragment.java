/*
 * Shows the vehicle online rate for one department and period, as a horizontal bar chart for
 * city-level departments or a list for others. newInstance stores the request entity in the
 * arguments, and initData reads it back. On each visibleToPerform, the fragment sets the date and
 * caption header, creates a fresh list adapter and asks the presenter for data. The presenter
 * answers through getRegionOnlineSuc or getRegionOnlineFailed, which drive the state view. A
 * successful answer goes to handleData, which fills the average-rate text and the chart or list.
 * setRequestEntity lets the host change the period of the shared entity in place before the next
 * load.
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

import com.prinenor.commonlibrary.utils.DateUtils;
import com.prinenor.commonlibrary.utils.DimenUtils;
import com.prinenor.commonlibrary.utils.network.NetworkUtils;
import com.prinenor.commonlibrary.utils.toast.Toasts;
import com.prinenor.stateviewlib.StateView;
import com.github.mikephil.charting.charts.HorizontalBarChart;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.requestEntity.RegionOnlineRequestEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.ReginOnlineResponseEntity;
import prinenor.com.trafficlaw.ui.statisticalReport.BaseStatisticVpFg;
import prinenor.com.trafficlaw.ui.statisticalReport.area.adapter.AreaRvAdapter;
import prinenor.com.trafficlaw.ui.statisticalReport.area.view.AreaOnlineChildView;
import prinenor.com.trafficlaw.ui.statisticalReport.util.MPChartHelper;
import prinenor.com.trafficlaw.utils.RecyclerViewUtil;
import prinenor.com.trafficlaw.utils.util;

import java.util.ArrayList;
import java.util.List;

public class AreaOnlineChildFragment extends BaseStatisticVpFg implements AreaOnlineChildView {
    @BindView(R.id.online_av_tv)
    TextView onlineAvTv;
    @BindView(R.id.area_hChart)
    HorizontalBarChart areaHChart;
    @BindView(R.id.area_rv)
    RecyclerView areaRv;
    @BindView(R.id.online_tv)
    TextView onLineTv;
    @BindView(R.id.online_cp_tv)
    TextView onLineCpTv;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.state_view)
    StateView stateView;
    @BindView(R.id.area_appbar)
    AppBarLayout areaAppbar;
    @BindView(R.id.coor_ly)
    CoordinatorLayout coorLy;

    /**
     * Read from the arguments in initData and later changed in place by setRequestEntity; the
     * header texts and every request read it.
     */
    private RegionOnlineRequestEntity requestEntity;
    private AreaRvAdapter adapter;
    /**
     * One day in milliseconds (86,400,000), subtracted from the current time to label the previous
     * day.
     */
    private long DAY_MILLIS = 1000 * 60 * 60 * 24;

    private static final String KEY_ENTITY = "ENTITY";

    /**
     * Stores the entity as a Serializable argument, so initData can read it back under KEY_ENTITY
     * when the fragment is set up.
     */
    public static AreaOnlineChildFragment newInstance(RegionOnlineRequestEntity requestEntity) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_ENTITY, requestEntity);
        AreaOnlineChildFragment fragment = new AreaOnlineChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.fg_area_child;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        requestEntity = (RegionOnlineRequestEntity) bundle.getSerializable(KEY_ENTITY);
    }

    /**
     * Copies only the type and date range and keeps the department, then clears isGetData, the
     * flag that getRegionOnlineSuc sets after a load. initData must have run first, because
     * requestEntity is used directly.
     */
    public void setRequestEntity(RegionOnlineRequestEntity entity) {
        requestEntity.setType(entity.getType());
        requestEntity.setBeginDate(entity.getBeginDate());
        requestEntity.setEndDate(entity.getEndDate());
        isGetData = false;
    }

    @Override
    public void visibleToPerform() {
        initSateView();
        initRv();
        getHttpData();
    }

    private void initSateView() {

        // Type 2 labels today's date and type 1 yesterday's date, both as MM-dd; type 5 shows
        // "begin-end" from the entity; any other type leaves the label empty.
        String date = "";
        if (requestEntity.getType() == 2) {
            date = DateUtils.format(System.currentTimeMillis(), "MM-dd");
        }
        if (requestEntity.getType() == 1) {
            date = DateUtils.format(System.currentTimeMillis() - DAY_MILLIS, "MM-dd");
        }
        if (requestEntity.getType() == 5) {
            date = requestEntity.getBeginDate() + "-" + requestEntity.getEndDate();
        }
        dateTv.setText(date);

        if (requestEntity != null) {
            onLineTv.setText(requestEntity.getDepartmentName() + "上线率");
            // A department name containing 市 (city) gets the district-comparison caption and any
            // other name gets the per-company caption; handleData uses the same test to choose
            // chart or list.
            if (!requestEntity.getDepartmentName().contains("市"))
                onLineCpTv.setText("各企业上线率");
            else
                onLineCpTv.setText("各区平均上线率对比");
        }

        // Refresh and retry both rerun the same request with the current entity.
        stateView.setOnRefreshClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHttpData();
            }
        });
        stateView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHttpData();
            }
        });
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        adapter = new AreaRvAdapter(R.layout.item_area_cp);
        RecyclerViewUtil.init(manager, areaRv, adapter, false);
        areaRv.setNestedScrollingEnabled(true);
    }

    /**
     * Only starts the request; the state view stays on loading until one of the presenter
     * callbacks replaces it.
     */
    private void getHttpData() {
        stateView.setVisibility(View.VISIBLE);
        if (!NetworkUtils.isConnected(getContext())) {
            stateView.showNoNet();
        } else {
            stateView.showLoading();
            if (requestEntity == null) {
                Toasts.showSingleShort("请求参数不能为空");
            } else {
                mPresenter.getRegionOnline(requestEntity);
            }
        }
    }

    private void handleData(ReginOnlineResponseEntity.DataBean bean, RegionOnlineRequestEntity requestEntity) {

        // A rate whose text form is "NaN" is shown as 0; otherwise the rate text gets a white "%"
        // suffix at size 12.
        if ("NaN".equals(bean.getAvgOnLineRate() + "")) {
            onlineAvTv.setText(util.getMultTextSize("0", "%", R.color.white, 12));
        } else {
            onlineAvTv.setText(util.getMultTextSize(bean.getAvgOnLineRate() + "", "%", R.color.white, 12));
        }

        // Chart and list take turns in the same space, so whichever one is used, the other is
        // hidden.
        if (requestEntity.getDepartmentName().contains("市")) {
            areaHChart.setVisibility(View.VISIBLE);
            areaRv.setVisibility(View.GONE);
            chartOperate(bean);
        } else {
            areaHChart.setVisibility(View.GONE);
            areaRv.setVisibility(View.VISIBLE);
            rvOperate(bean);
        }
    }

    private void chartOperate(ReginOnlineResponseEntity.DataBean bean) {
        // The cast needs the chart's parent to be an AppBarLayout.
        AppBarLayout.LayoutParams params1 = (AppBarLayout.LayoutParams) areaHChart.getLayoutParams();
        // The chart fills the screen below the status bar and 198dp of other content; for example,
        // a 1920px screen with a 72px status bar at density 3 gives 1920 − 72 − 594 = 1254px.
        params1.height = DimenUtils.getScreenHeight() - util.getStatusBarHeight(getContext()) - DimenUtils.dpToPxInt(198);
        areaHChart.setLayoutParams(params1);
        areaHChart.setDragEnabled(true);

        List<String> xValues = new ArrayList<>();
        List<Float> yValues = new ArrayList<>();
        List<ReginOnlineResponseEntity.DataBean.VehicleOnLineBean> onLine = bean.getVehicleOnLine();
        int size = onLine.size();
        // One bar per entry, in list order, with the name as the label and the online rate as the
        // value.
        for (int i = 0; i < size; i++) {
            xValues.add(onLine.get(i).getName());
            yValues.add((float) onLine.get(i).getOnLineRate());
        }
        MPChartHelper.setHBarChart(areaHChart, xValues, yValues, "平均上线率", 10, getResources().getColor(R.color.color_5490eb));
    }

    private void rvOperate(ReginOnlineResponseEntity.DataBean bean) {
        // In list mode the adapter receives the same entries that the chart would plot.
        adapter.setNewData(bean.getVehicleOnLine());
    }

    @Override
    public void getRegionOnlineSuc(ReginOnlineResponseEntity.DataBean bean) {
        // The flag is set before the null check, so an empty result also counts as loaded.
        isGetData = true;
        if (bean == null) {
            stateView.showEmpty();
        } else {
            stateView.showContent();
            handleData(bean, requestEntity);
        }
    }

    @Override
    public void getRegionOnlineFailed(String errorMsg) {
        // On failure isGetData is left unchanged, and the error message appears in the state view.
        stateView.showError(errorMsg, 0);
    }
}
