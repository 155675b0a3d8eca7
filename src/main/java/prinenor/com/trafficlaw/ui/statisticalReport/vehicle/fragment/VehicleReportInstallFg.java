/*
 * Shows vehicle device-installation statistics for one department over a chosen period. When the
 * page becomes visible, visibleToPerform derives begin and end dates from reqType and writes them
 * into the shared reqEntity, then prepares the state view and list, then requests data. If the
 * cache holds no regions, it fetches regions first; their success callback caches them and calls
 * getHttpData again, which then asks for the report. On success the per-day chart is always drawn,
 * then either a horizontal chart of child units or an enterprise list is shown. setRequestEntity
 * changes the period and resets isGetData.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.vehicle.fragment;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.prinenor.commonlibrary.utils.DateUtils;
import com.prinenor.commonlibrary.utils.DimenUtils;
import com.prinenor.commonlibrary.utils.network.NetworkUtils;
import com.prinenor.stateviewlib.StateView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetRegionRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.RegionOnlineRequestEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetRegionResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.VehicleInstallResEntity;
import prinenor.com.trafficlaw.ui.statisticalReport.BaseStatisticVpFg;
import prinenor.com.trafficlaw.ui.statisticalReport.area.view.AreaOnlineView;
import prinenor.com.trafficlaw.ui.statisticalReport.util.MPChartHelper;
import prinenor.com.trafficlaw.ui.statisticalReport.vehicle.adapter.VehicleInstallAdapter;
import prinenor.com.trafficlaw.ui.statisticalReport.vehicle.view.VehicleReportInstallView;
import prinenor.com.trafficlaw.utils.RecyclerViewUtil;
import prinenor.com.trafficlaw.utils.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for both report callbacks and region callbacks, because the report request
 * depends on regions being cached first.
 */
public class VehicleReportInstallFg extends BaseStatisticVpFg implements VehicleReportInstallView, AreaOnlineView {
    @BindView(R.id.equipment_installed_tv)
    TextView equipmentInstalledTv;
    @BindView(R.id.vehicle_chart_r)
    BarChart vehicleChartR;
    @BindView(R.id.equipment_installed_tv2)
    TextView equipmentInstalledTv2;
    @BindView(R.id.vehicle_hChart)
    HorizontalBarChart vehicleHChart;
    @BindView(R.id.vehicle_rv)
    RecyclerView vehicleRv;
    @BindView(R.id.vehicle_install_sv)
    StateView vehicleInstallSv;
    //完成的请求参数
    private RegionOnlineRequestEntity reqEntity;
    private static final String KEY_REQ_ENTITY = "REQ_ENTITY";
    private VehicleInstallAdapter mAdapter;
    /**
     * Only checked for null to decide whether regions must be fetched; nothing else in this class
     * reads it.
     */
    private List<GetRegionResponseEntity.DataBean> allRegions;
    /**
     * beginTime and endTime are the range actually sent; sDate and eDate keep the custom range
     * from setRequestEntity, used only for type 5.
     */
    private String beginTime, endTime, sDate, eDate;

    //初始请求类型:本周
    private int reqType = 3;

    /**
     * The entity must be non-null, since initData reads it back and setRequestEntity and initReq
     * write into it.
     */
    public static VehicleReportInstallFg newInstance(RegionOnlineRequestEntity entity) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_REQ_ENTITY, entity);
        VehicleReportInstallFg fragment = new VehicleReportInstallFg();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        reqEntity = (RegionOnlineRequestEntity) bundle.getSerializable(KEY_REQ_ENTITY);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_vehicle_report_install;
    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.fg_vehicle_report_install;
    }

    /**
     * Mutates the existing reqEntity instead of replacing it, so any other fields it holds, such
     * as the department name, are kept.
     */
    public void setRequestEntity(RegionOnlineRequestEntity entity) {
        reqType = entity.getType();
        // Null dates keep the previous custom range, but they are still copied into reqEntity
        // below; initReq overwrites those dates before the next request.
        if (entity.getBeginDate() != null) sDate = entity.getBeginDate();
        if (entity.getEndDate() != null) eDate = entity.getEndDate();
        reqEntity.setType(entity.getType());
        reqEntity.setBeginDate(entity.getBeginDate());
        reqEntity.setEndDate(entity.getEndDate());
        isGetData = false;
    }

    //执行数据请求
    @Override
    public void visibleToPerform() {
        // initReq must run before initRv because the adapter is built with beginTime and endTime;
        // the adapter is recreated on every call.
        initReq();
        initSv();
        initRv();
        getHttpData();
    }

    /**
     * 1.计算起止日期
     * 2.设置请求参数
     */
    private void initReq() {
        updateSelectTv(reqType);
        reqEntity.setBeginDate(beginTime);
        reqEntity.setEndDate(endTime);
    }

    public final static Long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    /**
     * 按请求类型计算起止日期
     */
    private void updateSelectTv(int reqType) {
        long time = System.currentTimeMillis();
        // Any type other than 3, 6 or 5 leaves the previous range, which is null if no range was
        // ever computed.
        switch (reqType) {
            case 3://本周
                // getWeekDay() is 1 on Monday ... 7 on Sunday, so beginTime is this week's Monday
                // (today on a Monday); endTime is today.
                int weekDay = DateUtils.getWeekDay();
                // For example, on a Thursday weekDay is 4, so three days of millis are subtracted
                // from now.
                beginTime = DateUtils.format(time - (DAY_MILLIS) * (weekDay - 1), "yyyy/MM/dd");
                endTime = DateUtils.format(time, "yyyy/MM/dd");
                break;
            case 6://上周
                beginTime = DateUtils.getLastWeekFirstDay();
                endTime = DateUtils.getLastWeekLastDay();
                break;
            // Custom range, taken from sDate and eDate as set by setRequestEntity.
            case 5:
                beginTime = sDate;
                endTime = eDate;
                break;
        }
    }

    private void initSv() {
        vehicleInstallSv.setVisibility(View.VISIBLE);
        vehicleInstallSv.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHttpData();
            }
        });
        vehicleInstallSv.setOnRefreshClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHttpData();
            }
        });
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // The list adapter receives the range only at construction, which is why initRv follows
        // initReq.
        mAdapter = new VehicleInstallAdapter(R.layout.item_vehicle_install, beginTime,endTime);
        RecyclerViewUtil.init(manager, vehicleRv, mAdapter, false);
        vehicleRv.setNestedScrollingEnabled(true);
    }

    private void getHttpData() {
        // Without a connection, no request is made and only the no-network state is shown; retry
        // or refresh calls this method again.
        if (!NetworkUtils.isConnected(getContext())) {
            vehicleInstallSv.showNoNet();
            return;
        } else {
            vehicleInstallSv.showLoading();
            allRegions = mDataCache.getAllRegions();
            if (allRegions == null) {
                //没有缓存则必须先拿Region,再拿数据
                GetRegionRequestEntity entity = new GetRegionRequestEntity();
                entity.setApp_Key(appKey);
                // The request is made only for regions; getRegionSuc re-enters this method, which
                // then takes the else branch.
                mPresenter.getRegion(entity);
            } else {
                mPresenter.getReportInstallVehicle(reqEntity);
            }
        }
    }

    //region--------------------↓↓↓网络请求回调方法↓↓↓-----------------------------------

    @Override
    public void getVehicleReportInstallSuc(VehicleInstallResEntity.DataBean dataBean) {
        // Set only on report success, and cleared again by setRequestEntity.
        isGetData = true;
        vehicleInstallSv.showContent();
        // The per-day chart is drawn in both branches below.
        drawBChart(dataBean.getDayData());

        // A department name containing "市" gets the child-unit chart, and any other name gets the
        // enterprise list; a null department name would throw here.
        if (reqEntity.getDepartmentName().contains("市")) {
            equipmentInstalledTv.setText(reqEntity.getDepartmentName() + "已装设备数(台)");
            drawVbChart(dataBean.getChildData());

            vehicleHChart.setVisibility(View.VISIBLE);
            vehicleRv.setVisibility(View.GONE);
        } else {
            //如果是区级
            equipmentInstalledTv.setText(reqEntity.getDepartmentName() + "已装设备数(台)");
            equipmentInstalledTv2.setText(reqEntity.getDepartmentName() + "已装设备企业列表");
            //需要显示Rv
            vehicleRv.setVisibility(View.VISIBLE);
            vehicleHChart.setVisibility(View.GONE);
            List<VehicleInstallResEntity.DataBean.ChildDataBean> childData = dataBean.getChildData();
            // An empty child list replaces the content with the empty state, even though the
            // per-day chart was already drawn.
            if (childData.isEmpty()) vehicleInstallSv.showEmpty();
            else mAdapter.setNewData(childData);
        }
    }

    /**
     * Each day becomes one bar, with dayTime as the label and the vehicle count as the value, in
     * the same order as the response.
     */
    private void drawBChart(List<VehicleInstallResEntity.DataBean.DayDataBean> dayData) {
        List<String> xValues = new ArrayList<>();
        List<Float> yValues = new ArrayList<>();
        int size = dayData.size();
        for (int i = 0; i < size; i++) {
            xValues.add(dayData.get(i).getDayTime());
            yValues.add((float) dayData.get(i).getOneDayVhesCount());
        }
        MPChartHelper.setHBarChart(vehicleChartR, xValues, yValues, "台", 12,
                getContext().getResources().getColor(R.color.color_3a3d44));

    }

    private void drawVbChart(List<VehicleInstallResEntity.DataBean.ChildDataBean> dataBean) {
        // The cast requires the chart's parent to supply AppBarLayout layout params.
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) vehicleHChart.getLayoutParams();
        // The height fills the screen minus the status bar and 198dp; for example, 1920px minus
        // 72px minus 594px (198dp at 3x density) gives 1254px.
        params.height = DimenUtils.getScreenHeight() - util.getStatusBarHeight(getContext()) - DimenUtils.dpToPxInt(198);
        vehicleHChart.setLayoutParams(params);
        vehicleHChart.setDragEnabled(true);

        List<String> xValues = new ArrayList<>();
        List<Float> yValues = new ArrayList<>();
        int size = dataBean.size();
        for (int i = 0; i < size; i++) {
            xValues.add(dataBean.get(i).getName());
            yValues.add((float) dataBean.get(i).getVehCount());
        }
        MPChartHelper.setHBarChart(vehicleHChart, xValues, yValues, "台", 10,
                getContext().getResources().getColor(R.color.color_5490eb));
    }

    @Override
    public void getVehicleReportInstallFailed(String errorMsg) {
        vehicleInstallSv.showError(errorMsg, 0);
    }

    @Override
    public void getRegionSuc(List<GetRegionResponseEntity.DataBean> dataBeanList) {
        // An empty list is not cached, so the next getHttpData asks for regions again.
        if (dataBeanList.isEmpty())
            vehicleInstallSv.showEmpty();
        else {
            mDataCache.saveAllRegions(dataBeanList);
            getHttpData();
        }
    }

    @Override
    public void getRegionFailed(String errorMsg) {
        vehicleInstallSv.showError(errorMsg, 0);
    }

    //endregion


}
