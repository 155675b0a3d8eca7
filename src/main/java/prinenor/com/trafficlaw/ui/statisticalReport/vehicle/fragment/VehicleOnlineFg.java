/*
 * Shows a paged list of vehicle online statistics for one region and one time range: the current
 * week, the current month or a custom date range. When the fragment becomes visible it builds two
 * request entities, sets up the list and calls getHttpData. getHttpData first makes sure the
 * region list is cached, fetching it and re-entering through getRegionSuc if needed, and then
 * requests the first page together with the time range. That merged result updates the range label
 * and fills the list, while later pages arrive through the list-only getVehicleOnlineSuc overload.
 * The week and month buttons, the date dialog and the area dialog all reset pageIndex to 1 and
 * change the shared request entities before reloading, so the next result replaces the list.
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
import prinenor.com.trafficlaw.data.network.model.requestEntity.VehicleOnLineReqEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetRegionResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.TypeTimeResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.VehicleOnLineMergeResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.VehicleOnLineResEntity;
import prinenor.com.trafficlaw.ui.home.HomeActivityTwo;
import prinenor.com.trafficlaw.ui.statisticalReport.BaseStatisticFg;
import prinenor.com.trafficlaw.ui.statisticalReport.StatisticBaseActivity;
import prinenor.com.trafficlaw.ui.statisticalReport.area.view.AreaOnlineView;
import prinenor.com.trafficlaw.ui.statisticalReport.util.DateSelectDialog;
import prinenor.com.trafficlaw.ui.statisticalReport.util.FullDialog;
import prinenor.com.trafficlaw.ui.statisticalReport.vehicle.adapter.VehicleOnlineRvAdapter;
import prinenor.com.trafficlaw.ui.statisticalReport.vehicle.view.VehicleOnlineMergeView;
import prinenor.com.trafficlaw.ui.statisticalReport.vehicle.view.VehicleOnlineView;
import prinenor.com.trafficlaw.utils.RecyclerViewUtil;
import prinenor.com.trafficlaw.utils.util;

import java.util.List;

public class VehicleOnlineFg extends BaseStatisticFg implements
        AreaOnlineView, VehicleOnlineView,
        VehicleOnlineMergeView {
    private static final String KEY_PAGE_TYPE = "PAGE_TYPE";
    /**
     * Milliseconds in one day: 24 × 60 × 60 × 1000 = 86400000.
     */
    public static final Long DAY_MILLIS = 86400000L;

    @BindView(R.id.select_tv)
    TextView selectTv;

    @BindView(R.id.week_rb)
    RadioButton weekRb;

    @BindView(R.id.month_rb)
    RadioButton monthRb;

    @BindView(R.id.universal_rv)
    RecyclerView unloadRv;

    @BindView(R.id.universal_sv)
    StateView universalSv;


    private VehicleOnlineRvAdapter mAdapter;
    private TypeTimeReqEntity typeTimeReqEntity;
    private VehicleOnLineReqEntity reqEntity;


    private List<GetRegionResponseEntity.DataBean> allRegions;

    private int pageType;
    /**
     * Range code sent in both request entities: 3 for the week button, 4 for the month button and
     * 5 for a custom range from the date dialog.
     */
    private int type = 3;
    /**
     * Region defaults are copied from HomeActivityTwo's static fields when the fragment object is
     * created, not when it is shown.
     */
    private int departmentId = HomeActivityTwo.firstRegionId;
    private String departmentName = HomeActivityTwo.firstRegionName;
    private int pageIndex = 1;
    private int pageSize = 10;
    private String sDate;
    private String eDate;

    /**
     * Name of the current region, handed to the area dialog as its preselection and replaced on
     * confirm.
     */
    private String selectArea = HomeActivityTwo.firstRegionName;

    public static VehicleOnlineFg newInstance(int pageType) {
        Bundle args = new Bundle();
        args.putInt(KEY_PAGE_TYPE, pageType);
        VehicleOnlineFg fragment = new VehicleOnlineFg();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fg_vehicle_online;
    }


    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        pageType = bundle.getInt(KEY_PAGE_TYPE, 0);
    }


    @Override
    public void visibleToPerform() {
        initReq();
        initRv();
        getHttpData();
    }

    private void initReq() {
        reqEntity = new VehicleOnLineReqEntity(type, departmentId, departmentName, pageIndex, pageSize);
        // Only pageType 14 sets an ordering (1) on the request; other page types leave it unset.
        if (pageType == 14) {

            reqEntity.setOrderBy(1);
        }
        typeTimeReqEntity = new TypeTimeReqEntity(type);
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mAdapter = new VehicleOnlineRvAdapter(R.layout.item_vehicle_online, pageType);
        RecyclerViewUtil.init(manager, unloadRv, mAdapter, true);
        unloadRv.setNestedScrollingEnabled(true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // setRvData has already advanced pageIndex past the page shown, so copying it onto
                // the entity here requests the next page.
                reqEntity.setPageIndex(pageIndex);
                loadMore(false);
            }
        }, unloadRv);
    }

    private void updateSelectTv() {
        String sTime = "";
        String eTime = "";
        long time = System.currentTimeMillis();
        switch (type) {
            case 3:
                int weekDay = DateUtils.getWeekDay() - 1;
                weekDay = weekDay < 0 ? 0 : weekDay;
                sTime = DateUtils.format(time - weekDay * DAY_MILLIS, "yyyy/MM/dd");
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
        }
        selectTv.setText(sTime + " 07:00 - " + eTime + " 07:00");
    }

    //******请求网络数据******

    private void getHttpData() {
        // Made visible before branching so the no-network, loading and later states can all be
        // seen.
        universalSv.setVisibility(View.VISIBLE);
        if (!NetworkUtils.isConnected(getContext())) {
            universalSv.showNoNet();
        } else {
            universalSv.showLoading();
            // When no region list is cached, only the regions are requested; getRegionSuc caches
            // them and calls back into this method to continue.
            allRegions = mDataCache.getAllRegions();
            if (allRegions == null) {
                GetRegionRequestEntity entity = new GetRegionRequestEntity();
                entity.setApp_Key(appKey);
                mPresenter.getRegion(entity);
            } else {
                // The two-argument call fetches the page together with the time range and answers
                // through the VehicleOnlineMergeView overload.
                mPresenter.getVehicleOnline(reqEntity, typeTimeReqEntity);
            }
        }
    }

    private void loadMore(boolean showDialog) {
        // The one-argument call fetches only the list and answers through the list overload of
        // getVehicleOnlineSuc.
        mPresenter.getVehicleOnline(reqEntity);

    }

    //******VehicleOnlineView.回调******

    @Override
    public void getVehicleOnlineSuc(List<VehicleOnLineResEntity.DataBean> dataBean) {
        // A null or empty first page shows the empty state; an empty later page reaches setRvData,
        // where a size of 0 ends load-more.
        if ((dataBean == null || dataBean.isEmpty()) && pageIndex == 1) {
            universalSv.showEmpty();
        } else {
            handleData(dataBean);
        }
    }

    private void handleData(List<VehicleOnLineResEntity.DataBean> dataBean) {
        if (!universalSv.isShowContent()) {
            universalSv.showContent();
        }
        boolean isRefresh = pageIndex == 1;
        setRvData(isRefresh, dataBean);
    }

    private void setRvData(boolean isRefresh, List<VehicleOnLineResEntity.DataBean> dataBean) {
        // Advanced first so the next load-more asks for the following page, e.g. from 1 to 2 after
        // the first page is shown.
        pageIndex++;
        int size = dataBean == null ? 0 : dataBean.size();
        if (isRefresh) {
            mAdapter.setNewData(dataBean);
        } else {
            if (size > 0) {
                mAdapter.addData(dataBean);
            }
        }
        // Fewer rows than pageSize marks the last page: 7 of 10 calls loadMoreEnd, while a full 10
        // calls loadMoreComplete and keeps load-more active.
        if (size < pageSize) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    //******VehicleOnlineMergeView.回调******

    @Override
    public void getVehicleOnlineSuc(VehicleOnLineMergeResEntity dataBean) {
        // The label is updated from the range returned with the data, before the rows are handled.
        updateTimeTv(dataBean.getTime());
        List<VehicleOnLineResEntity.DataBean> data = dataBean.getData();
        // Here an empty list shows the empty state whatever pageIndex is, unlike the list-only
        // overload.
        if (data.isEmpty()) {
            universalSv.showEmpty();
        } else {
            handleData(data);
        }
    }

    private void updateTimeTv(TypeTimeResEntity.DataBean dataBean) {
        // A "T" between the date and time parts becomes a space, so the label reads as date and
        // time.
        String beginDate = dataBean.getBeginDate().replace("T", " ");
        String endDate = dataBean.getEndDate().replace("T", " ");
        if (!TextUtils.isEmpty(beginDate) && !TextUtils.isEmpty(endDate)) {
            selectTv.setText(beginDate + " - " + endDate);
        }
    }

    //******失败回调******

    @Override
    public void getVehicleOnlineFailed(String errorMsg) {
        // A first-page failure shows the error view; a later failure marks the load-more footer as
        // failed, leaves the rows in place and keeps pageIndex, so a retry requests the same page.
        if (pageIndex == 1) {
            universalSv.showError(errorMsg, 0);
        } else {
            mAdapter.loadMoreFail();
        }
    }

    //******AreaOnlineView.回调******

    @Override
    public void getRegionSuc(List<GetRegionResponseEntity.DataBean> dataBeanList) {
        // With no regions, the empty state is shown and no statistics request is made.
        if (dataBeanList == null || dataBeanList.isEmpty()) {
            universalSv.showEmpty();
        } else {
            // The regions are cached first and getHttpData is re-entered, so that it checks the
            // cache again and goes on to the statistics request.
            mDataCache.saveAllRegions(dataBeanList);
            getHttpData();
        }
    }

    @Override
    public void getRegionFailed(String errorMsg) {
        // A region failure shows the empty state with the message instead of the error view.
        universalSv.showEmpty(errorMsg, 0);
    }


    @OnClick({R.id.select_tv, R.id.week_rb, R.id.month_rb,
            R.id.btn_refresh, R.id.btn_retry})
    public void onViewClicked(View view) {
        // Refresh and retry call getHttpData without resetting pageIndex or changing the request
        // entities.
        switch (view.getId()) {
            case R.id.btn_refresh:
            case R.id.btn_retry:
                getHttpData();
                break;
            case R.id.select_tv:
                // The listener is attached after showDialog; choices arrive through
                // dateDialogListener.
                final DateSelectDialog dateSelectDialog = new DateSelectDialog(getContext());
                dateSelectDialog.showDialog();
                dateSelectDialog.setDateDialogListener(dateDialogListener);

                break;
            case R.id.week_rb:
                // Resetting the page on both this field and the entity makes the next result
                // replace the list; the type is set on both entities so the list and the range
                // label stay in step.
                pageIndex = 1;
                type = 3;
                reqEntity.setPageIndex(pageIndex);
                reqEntity.setType(type);
                typeTimeReqEntity.setType(type);
                util.setTvColor(weekRb, R.color.color_3a62ac, R.color.white, monthRb);
                getHttpData();
                break;
            case R.id.month_rb:
                pageIndex = 1;
                type = 4;
                reqEntity.setPageIndex(pageIndex);
                reqEntity.setType(type);
                typeTimeReqEntity.setType(type);
                util.setTvColor(monthRb, R.color.color_3a62ac, R.color.white, weekRb);
                getHttpData();
                break;
        }
    }

    /**
     * Confirming a custom range switches to type 5 and writes the chosen dates into both request
     * entities before reloading from page 1; the reqType argument is not used.
     */
    DateSelectDialog.DateDialogListener dateDialogListener = new DateSelectDialog.DateDialogListener() {
        @Override
        public void onConfirm(int reqType, String date1, String date2) {
            sDate = date1;
            eDate = date2;
            type = 5;
            pageIndex = 1;
            reqEntity.setPageIndex(pageIndex);
            reqEntity.setType(type);
            reqEntity.setBeginDate(sDate);
            reqEntity.setEndDate(eDate);
            typeTimeReqEntity.setType(type);
            typeTimeReqEntity.setBeginDate(sDate);
            typeTimeReqEntity.setEndDate(eDate);

            getHttpData();
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * Opens the area dialog with the presenter and the current area; the choice arrives through
     * fullDialogListener.
     */
    public void openAreaSelectionView() {
        FullDialog fullDialog = new FullDialog(getContext(), mPresenter, selectArea);
        fullDialog.showDialog();
        fullDialog.setConfirmListener(fullDialogListener);
    }

    FullDialog.FullDialogListener fullDialogListener = new FullDialog.FullDialogListener() {
        @Override
        public void onConfirm(String selectArea, int deptId) {
            VehicleOnlineFg.this.selectArea = selectArea;
            // The host activity must be a StatisticBaseActivity or this cast throws. Only
            // reqEntity gets the new department; typeTimeReqEntity is left unchanged.
            pageIndex = 1;
            ((StatisticBaseActivity) mActivity).setTitleRightText(selectArea);
            reqEntity.setDepartmentName(selectArea);
            reqEntity.setDepartmentId(deptId);
            reqEntity.setPageIndex(pageIndex);
            getHttpData();
        }
    };
}
