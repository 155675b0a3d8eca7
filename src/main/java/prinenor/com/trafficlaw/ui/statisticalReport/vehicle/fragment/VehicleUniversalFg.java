/*
 * Shows a paged list of vehicles (company, plate number, minutes) for one alarm kind and sort
 * order, both picked by pageType. When the fragment becomes visible it sets the headers, builds
 * the list and the request entities, then fetches. A fetch first needs the cached region list; if
 * that is absent it requests regions, saves them and fetches again. The first page goes through
 * the two-entity presenter call, whose merged result also carries the query window, while later
 * pages use the list-only call. pageIndex is shared by all these paths: each handled page advances
 * it, and a range change or area change sets it back to 1.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.vehicle.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinenor.commonlibrary.utils.DateUtils;
import com.prinenor.commonlibrary.utils.network.NetworkUtils;
import com.prinenor.stateviewlib.StateView;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetRegionRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.TypeTimeReqEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.VehicleUniversalReqEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetRegionResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.TypeTimeResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.UniversalResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.VehicleUniversalMergeResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.VehicleUniversalResEntity;
import prinenor.com.trafficlaw.ui.home.HomeActivityTwo;
import prinenor.com.trafficlaw.ui.statisticalReport.BaseStatisticFg;
import prinenor.com.trafficlaw.ui.statisticalReport.StatisticBaseActivity;
import prinenor.com.trafficlaw.ui.statisticalReport.area.view.AreaOnlineView;
import prinenor.com.trafficlaw.ui.statisticalReport.universal.UniversalRvAdapter;
import prinenor.com.trafficlaw.ui.statisticalReport.util.DateSelectDialog;
import prinenor.com.trafficlaw.ui.statisticalReport.util.FullDialog;
import prinenor.com.trafficlaw.ui.statisticalReport.vehicle.view.VehicleUniversalMergeView;
import prinenor.com.trafficlaw.ui.statisticalReport.vehicle.view.VehicleUniversalView;
import prinenor.com.trafficlaw.utils.RecyclerViewUtil;
import prinenor.com.trafficlaw.utils.util;

import java.util.ArrayList;
import java.util.List;

/**
 * des:车辆未密闭，超速，超载
 */

public class VehicleUniversalFg extends BaseStatisticFg implements VehicleUniversalView, AreaOnlineView, VehicleUniversalMergeView {
    /**
     * Header of the minutes column; initPageType sets it to the duration label that matches the
     * page's alarm kind.
     */
    @BindView(R.id.res_show_tv)
    TextView resShowTv;
    @BindView(R.id.universal_rv)
    RecyclerView unloadRv;
    @BindView(R.id.universal_sv)
    StateView universalSv;
    @BindView(R.id.select_tv)
    TextView selectTv;
    @BindView(R.id.day_rb)
    RadioButton dayRb;
    @BindView(R.id.week_rb)
    RadioButton weekRb;
    @BindView(R.id.month_rb)
    RadioButton monthRb;
    @BindView(R.id.area_name_tv)
    TextView areaNameTv;
    @BindView(R.id.spe_name_tv)
    TextView speNameTv;

    /******
     * *     传参数为RecyclerView的页面pageType
     * *     27、28:车辆未密闭;29、30:车辆超速;31、32:车辆超载
     *****/
    private static final String KEY_PAGE_TPYE = "PAGE_TPYE";
    /**
     * Set from the arguments in initData. Values 27 to 32 come in pairs: the odd value requests
     * order 1 and the even value order 2. Any other value leaves the header empty, the alarm list
     * empty and the order at 0.
     */
    private int pageType;
    /**
     * One day is 86,400,000 ms. It is used to move a timestamp forward or back by whole days.
     */
    public static final Long DAY_MILLIS = 1000L * 60 * 60 * 24;
    //当前查询的类型，2：天；3：周；4：月;5:自定义
    private int reqType = 2;
    //请求接口参数
    private VehicleUniversalReqEntity reqEntity;
    //typeTime接口参数
    private TypeTimeReqEntity typeTimeReqEntity;
    /**
     * The custom range chosen in the date dialog, stored by its listener before the query switches
     * to type 5.
     */
    private String sDate, eDate;


    private String appKey = "wh_ztc";
    /**
     * Copied from HomeActivityTwo's static values when the fragment is created. initReqEntity
     * reads them each time it builds reqEntity.
     */
    private int departmentId = HomeActivityTwo.firstRegionId;
    private String departmentName = HomeActivityTwo.firstRegionName;
    //从1开始
    private int pageIndex = 1;
    /**
     * A returned page with fewer than this many rows ends load-more.
     */
    private int pageSize = 10;

    /**
     * Passed to FullDialog as the current choice and replaced when an area is confirmed.
     */
    private String selectArea = HomeActivityTwo.firstRegionName;
    private UniversalRvAdapter mAdapter;
    //默认查询车辆信息时需要请求所有地区
    private List<GetRegionResponseEntity.DataBean> allRegions;


    /**
     * Stores pageType in the arguments bundle; initData reads it back and falls to 0 if it is
     * absent.
     */
    public static VehicleUniversalFg newInstance(int pageType) {
        Bundle args = new Bundle();
        args.putInt(KEY_PAGE_TPYE, pageType);
        VehicleUniversalFg fragment = new VehicleUniversalFg();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        pageType = bundle.getInt(KEY_PAGE_TPYE, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_universal;
    }

    @Override
    public void visibleToPerform() {
        // The order matters: the adapter and both request entities must exist before getHttpData,
        // because the callbacks use mAdapter and the fetch sends reqEntity.
        initPageType();
        initRv();
        initReqEntity();
        getHttpData();
    }

    private void initPageType() {
        String resShowStr = "";
        switch (pageType) {
            case 27:
            case 28:
                resShowStr = "未密闭时长(分)";
                break;

            case 29:
            case 30:
                resShowStr = "超速时长(分)";
                break;

            case 31:
            case 32:
                resShowStr = "超载时长(分)";
                break;

            default:
                break;

        }
        resShowTv.setText(resShowStr);
        speNameTv.setText("车牌号");
        areaNameTv.setText("企业");
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // The adapter gets pageType as well as the row layout.
        mAdapter = new UniversalRvAdapter(R.layout.item_universal_rv, pageType);
        RecyclerViewUtil.init(manager, unloadRv, mAdapter, true);
        unloadRv.setNestedScrollingEnabled(true);

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageIndex has already been advanced by setRvData, so this requests the next
                // page.
                reqEntity.setPageIndex(pageIndex);
                loadMore(false);
            }
        }, unloadRv);
    }

    private void initReqEntity() {
        // Stays 0 with an empty alarm list when pageType is outside 27 to 32.
        int order = 0;
        List<Integer> integers = new ArrayList<>();
        // Example: pageType 30 gives an alarm list of [106] with order 2, and pageType 31 gives
        // [101] with order 1.
        reqEntity = new VehicleUniversalReqEntity(reqType, departmentId, departmentName, pageIndex, pageSize);

        switch (pageType) {
            case 27:
                integers.add(100);
                order = 1;
                break;
            case 28:
                integers.add(100);
                order = 2;
                break;
            case 29:
                integers.add(106);
                order = 1;
                break;
            case 30:
                integers.add(106);
                order = 2;
                break;
            case 31:
                integers.add(101);
                order = 1;
                break;
            case 32:
                integers.add(101);
                order = 2;
                break;
            default:
                break;
        }
        reqEntity.setOrderBy(order);
        reqEntity.setAlarmType(integers);

        //typeTime接口
        typeTimeReqEntity = new TypeTimeReqEntity(reqType);

    }

    private void getHttpData() {

        // When offline, the no-network state is shown and no request is sent.
        if (!NetworkUtils.isConnected(getContext())) {
            universalSv.showNoNet();
        } else {
            universalSv.showLoading();

            allRegions = mDataCache.getAllRegions();
            // With no cached regions, getRegion is called; getRegionSuc saves the result and calls
            // back here, so the second pass takes the else branch.
            if (allRegions == null) {
                GetRegionRequestEntity entity = new GetRegionRequestEntity();
                entity.setApp_Key(appKey);
                mPresenter.getRegion(entity);
            } else {
                mPresenter.getVehicleUniversal(reqEntity, typeTimeReqEntity);
            }
        }

    }

    //请求更多数据时不再请求typetime
    private void loadMore(boolean showDialog) {
        // List-only call, so the time text is left as it is. Its result arrives in the list
        // overload of getVehicleUniversalSuc.
        mPresenter.getVehicleUniversal(reqEntity);

    }

    //显示日、周、月的方法查询时的时间
    private void updateSelectTv() {
        String sTime = "";
        String eTime = "";

        long time = System.currentTimeMillis();
        switch (reqType) {
            case 2:
                sTime = DateUtils.format(time, "yyyy/MM/dd");
                eTime = DateUtils.format(time + DAY_MILLIS, "yyyy/MM/dd");
                break;

            case 3:
                int weekDay = DateUtils.getWeekDay() - 1;
                if (weekDay < 0) {
                    weekDay = 0;
                }
                sTime = DateUtils.format(time - ((long) weekDay * DAY_MILLIS), "yyyy/MM/dd");
                eTime = DateUtils.format(time + DAY_MILLIS, "yyyy/MM/dd");
                break;

            case 4:
                sTime = DateUtils.format(time, "yyyy/MM") + "/01";
                eTime = DateUtils.format(time + DAY_MILLIS, "yyyy/MM/dd");
                break;

            case 5:
                sTime = sDate;
                eTime = eDate;
                break;

            default:
                break;

        }
        selectTv.setText(sTime + " 07:00 - " + eTime + " 07:00");
    }

    @Override
    public void getVehicleUniversalSuc(List<VehicleUniversalResEntity.DataBean> dataBeans) {
        // Only an empty first page shows the empty state. An empty later page reaches setRvData,
        // where a size of 0 ends load-more.
        if (dataBeans.isEmpty() && pageIndex == 1) {
            universalSv.showEmpty();
        } else {
            handleData(dataBeans);
        }
    }

    private void handleData(List<VehicleUniversalResEntity.DataBean> dataBeans) {
        if (!universalSv.isShowContent()) {
            universalSv.showContent();
        }
        // Worked out before setRvData increments pageIndex, so it is true only for the page that
        // was just requested as page 1.
        boolean isRefresh = pageIndex == 1;
        setRvData(isRefresh, dataBeans);
    }

    //刷新列表
    private void setRvData(boolean isRefresh, List<VehicleUniversalResEntity.DataBean> dataBean) {

        List<UniversalResEntity.DataBean> uniData = ConvertToCommonData(dataBean);
        //页码加1，供加载下一页使用
        pageIndex++;
        int size = dataBean == null ? 0 : dataBean.size();
        if (isRefresh) {
            mAdapter.setNewData(uniData);
        } else {
            if (size > 0) {
                mAdapter.addData(uniData);
            }
        }
        // Example: a first page of 7 rows replaces the data and calls loadMoreEnd(true), which
        // hides the "no more" footer. A third page of 10 rows is appended, calls loadMoreComplete,
        // and leaves pageIndex at 4.
        if (size < pageSize) {
            mAdapter.loadMoreEnd(isRefresh);//第一页如果不够一页就不显示没有更多数据布局
        } else {
            mAdapter.loadMoreComplete();
        }

    }

    //将接口返回的数据转换成公共构造参数
    private List<UniversalResEntity.DataBean> ConvertToCommonData(List<VehicleUniversalResEntity.DataBean> dataBean) {
        // Maps company name to the region field, plate number to the site field and minutes to the
        // rate field, so the shared UniversalRvAdapter can display vehicle rows.
        List<UniversalResEntity.DataBean> universalData = new ArrayList<>();
        for (VehicleUniversalResEntity.DataBean data : dataBean) {
            UniversalResEntity.DataBean bean = new UniversalResEntity.DataBean();
            bean.setRegionName(data.getCmpName());
            bean.setSiteName(data.getVehicleNo());
            bean.setRate(data.getMins());
            universalData.add(bean);
        }
        return universalData;
    }

    //合并接口获取的数据回调
    @Override
    public void getVehicleUniversalSuc(VehicleUniversalMergeResEntity dataBean) {
        // The time window is applied before the list. Unlike the list overload, an empty result
        // here shows the empty state whatever pageIndex is.
        updateTimeTv(dataBean.getTime());
        List<VehicleUniversalResEntity.DataBean> data = dataBean.getData();
        if (data.isEmpty()) {
            universalSv.showEmpty();
        }else{
            handleData(data);
        }

    }

    //更新当前查询时间
    private void updateTimeTv(TypeTimeResEntity.DataBean dataBean) {
        //时间返回类型：2018-08-25T00:00:00；需要转换成：2018-08-25 00:00:00
        String beginDate = dataBean.getBeginDate().replace("T", " ");
        String endDate = dataBean.getEndDate().replace("T", " ");

        // The text changes only when both dates are non-empty; otherwise the previous text stays.
        if (!TextUtils.isEmpty(beginDate) && !TextUtils.isEmpty(endDate)) {
            selectTv.setText(beginDate + " - " + endDate);
        }
    }


    @Override
    public void getVehicleUniversalFailed(String errorMsg) {
        // An error on the first page replaces the whole view with the error state. An error on a
        // later page only marks the load-more footer as failed, so the rows already loaded stay.
        if (pageIndex == 1) {
            universalSv.showError(errorMsg, 0);
        } else {
            mAdapter.loadMoreFail();
        }

    }

    @Override
    public void getRegionSuc(List<GetRegionResponseEntity.DataBean> dataBeanList) {
        // An empty region list is not cached, so the next fetch requests regions again.
        if (dataBeanList.isEmpty()) {
            universalSv.showEmpty();
        } else {
            // Regions must be saved before getHttpData runs again; otherwise that call would find
            // the cache null and request regions once more.
            mDataCache.saveAllRegions(dataBeanList);
            getHttpData();
        }
    }

    @Override
    public void getRegionFailed(String errorMsg) {
        universalSv.showError(errorMsg, 0);
    }


    @OnClick({R.id.select_tv, R.id.day_rb, R.id.week_rb, R.id.month_rb, R.id.btn_refresh, R.id.btn_retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Refresh and retry send the current entities again without changing pageIndex or the
            // range.
            case R.id.btn_refresh:
            case R.id.btn_retry:
                getHttpData();
                break;

            case R.id.select_tv:
                DateSelectDialog dateSelectDialog = new DateSelectDialog(getContext());
                dateSelectDialog.showDialog();
                dateSelectDialog.setDateDialogListener(dateDialogListener);
                break;

            case R.id.day_rb:
                // Each range button starts again at page 1 with type 2, 3 or 4 and no dates, then
                // gives the pressed button the highlight color and the other two the plain one.
                update(1, 2, null, null);
                util.setTvColor(dayRb, R.color.color_3a62ac, R.color.white, weekRb, monthRb);
                break;

            case R.id.week_rb:
                update(1, 3, null, null);
                util.setTvColor(weekRb, R.color.color_3a62ac, R.color.white, monthRb, dayRb);
                break;

            case R.id.month_rb:
                update(1, 4, null, null);
                util.setTvColor(monthRb, R.color.color_3a62ac, R.color.white, weekRb, dayRb);
                break;

            default:
                break;

        }
    }

    DateSelectDialog.DateDialogListener dateDialogListener = new DateSelectDialog.DateDialogListener() {
        @Override
        public void onConfirm(int reqType, String date1, String date2) {
            // The dates are stored before update, which sends them in both entities with type 5.
            sDate = date1;
            eDate = date2;
            update(1, 5, date1, date2);
        }

        @Override
        public void onCancel() {

        }
    };

    private void update(int pageIndex, int reqType, String beginTime, String endTime) {
        this.pageIndex = pageIndex;
        this.reqType = reqType;

        // The presenter's stopNet is called before the shared entities are changed and sent again.
        mPresenter.stopNet();

        reqEntity.setPageIndex(pageIndex);
        reqEntity.setType(reqType);
        typeTimeReqEntity.setType(reqType);

        // Empty or null dates leave the begin and end dates already set in both entities
        // unchanged, so a switch back from a custom range keeps the earlier dates in them.
        if (!TextUtils.isEmpty(beginTime)) {
            reqEntity.setBeginDate(beginTime);
            typeTimeReqEntity.setBeginDate(beginTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            reqEntity.setEndDate(endTime);
            typeTimeReqEntity.setEndDate(endTime);
        }

        getHttpData();
    }

    /**
     * Opens the area dialog, giving it the presenter and the current area; the choice comes back
     * through fullDialogListener.
     */
    public void openAreaSelectionView() {
        FullDialog fullDialog = new FullDialog(getContext(), mPresenter, selectArea);
        fullDialog.showDialog();
        fullDialog.setConfirmListener(fullDialogListener);
    }

    FullDialog.FullDialogListener fullDialogListener = new FullDialog.FullDialogListener() {
        @Override
        public void onConfirm(String name, int id) {
            // The host activity must be a StatisticBaseActivity for the title update. The new
            // department is written only into reqEntity; departmentId and departmentName are left
            // unchanged.
            selectArea = name;
            pageIndex = 1;
            ((StatisticBaseActivity) mActivity).setTitleRightText(name);

            reqEntity.setDepartmentName(name);
            reqEntity.setDepartmentId(id);
            reqEntity.setPageIndex(pageIndex);

            getHttpData();
        }
    };

}
