/*
 * Shows a paged list of monitoring-area detail rows for one area id, together with a total count
 * and a date-range label. When the fragment becomes visible it builds the request from reqType,
 * pageIndex, pageSize and areaId, builds the adapter, and then getHttpData shows loading, updates
 * the label and asks mPresenter for data unless the device is offline. Results come back through
 * the MonitorAreaDetailView callbacks. The date dialog and the retry and refresh buttons change
 * reqType, the dates or pageIndex and call getHttpData again. pageIndex == 1 is what marks a
 * response as a fresh first page.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.specialtopic.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinenor.commonlibrary.utils.DateUtils;
import com.prinenor.commonlibrary.utils.network.NetworkUtils;
import com.prinenor.stateviewlib.StateView;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.requestEntity.MonitorAreaReqEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.MonitorAreaResEntity;
import prinenor.com.trafficlaw.ui.statisticalReport.BaseStatisticFg;
import prinenor.com.trafficlaw.ui.statisticalReport.specialtopic.adapter.MonitorAreaAdapter;
import prinenor.com.trafficlaw.ui.statisticalReport.specialtopic.view.MonitorAreaDetailView;
import prinenor.com.trafficlaw.ui.statisticalReport.util.DateSelectDialog;
import prinenor.com.trafficlaw.utils.RecyclerViewUtil;

import java.util.List;

public class KeyMonitoringAreaFg extends BaseStatisticFg implements MonitorAreaDetailView {
    /**
     * This Bundle key pairs newInstance, which writes the area id, with initData, which reads it.
     */
    private static final String KEY_AREA_ID = "AREA_ID";
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms, used to step the label dates by whole days.
     */
    public static final Long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    @BindView(R.id.vehicle_num_tv)
    TextView vehicleNumTv;
    @BindView(R.id.select_tv)
    TextView selectTv;
    @BindView(R.id.area_name_tv)
    TextView areaNameTv;
    @BindView(R.id.spe_name_tv)
    TextView speNameTv;
    @BindView(R.id.res_show_tv)
    TextView resShowTv;
    @BindView(R.id.universal_rv)
    RecyclerView universalRv;
    @BindView(R.id.bsz_vehicle_sv)
    StateView bszVehicleSv;
    @BindView(R.id.cumulative_number_tv)
    TextView cunulativeNumTv;


    private int areaId;
    private MonitorAreaAdapter mAdapter;
    private MonitorAreaReqEntity reqEntity;
    /**
     * Defaults to 2, the today 07:00 to tomorrow 07:00 range in updateSelectTv. onConfirm replaces
     * it with the dialog's type.
     */
    private int reqType = 2;
    /**
     * Starts at 1. setRvData increments it after each success, and retry, refresh and onConfirm
     * reset it to 1.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private String sDate;
    private String eDate;


    public static KeyMonitoringAreaFg newInstance(int areaId) {
        Bundle args = new Bundle();
        args.putInt(KEY_AREA_ID, areaId);
        KeyMonitoringAreaFg fragment = new KeyMonitoringAreaFg();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // When the key is absent, areaId falls back to 0.
        areaId = bundle.getInt(KEY_AREA_ID, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_bsz_vehicle;
    }

    @Override
    public void visibleToPerform() {
        // The request entity and adapter must exist before getHttpData, because the presenter call
        // uses reqEntity and the success callback writes into mAdapter.
        initReq();
        initRv();
        getHttpData();
    }

    private void initReq() {
        reqEntity = new MonitorAreaReqEntity(reqType, pageIndex, pageSize, areaId);
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mAdapter = new MonitorAreaAdapter(R.layout.item_universal_rv);
        RecyclerViewUtil.init(manager, universalRv, mAdapter, true);
        universalRv.setNestedScrollingEnabled(true);

    }

    private void getHttpData() {
        bszVehicleSv.showLoading();
        updateSelectTv();
        // When offline, no request is sent and the state view stays on no-net, but the label has
        // already been updated.
        if (!NetworkUtils.isConnected(getContext())) {
            bszVehicleSv.showNoNet();
        } else {
            mPresenter.getMonitroAreaDetail(reqEntity);
        }
    }

    //更改时间控件的显示
    private void updateSelectTv() {
        int weekDay = 0;
        String sTime = "";
        String eTime = "";
        long time = System.currentTimeMillis();
        switch (reqType) {
            case 2:
                sTime = DateUtils.format(time, "yyyy/MM/dd");
                // For example, on 2024/03/05 the label reads "2024/03/05 07:00 - 2024/03/06
                // 07:00".
                eTime = DateUtils.format(DAY_MILLIS + time, "yyyy/MM/dd");
                selectTv.setText(sTime + " 07:00 - " + eTime + " 07:00");
                break;
            case 3:
                // getWeekDay is 1 on Monday ... 7 on Sunday, so the start is this week's Monday:
                // today on a Monday, six days back on a Sunday.
                weekDay = DateUtils.getWeekDay();
                // For example, with weekDay 3 (Wednesday) the start is time - 2 * 86,400,000,
                // which is Monday.
                sTime = DateUtils.format(time - DAY_MILLIS * (weekDay - 1), "yyyy/MM/dd");
                eTime = DateUtils.format(time, "yyyy/MM/dd");
                break;
            case 4:
                // Type 4 runs from the first day of the current month to today.
                sTime = DateUtils.format(time, "yyyy/MM") + "/01";
                eTime = DateUtils.format(time, "yyyy/MM/dd");
                break;
            case 5:
                // Type 5 shows the dates last confirmed in the dialog, stored by onConfirm.
                sTime = sDate;
                eTime = eDate;
                break;
            default:
                break;
        }
        // weekDay only changes in case 3. So this branch, which ends the label at the current
        // HH:mm, applies only to type 3 on a Monday (getWeekDay of 1).
        if (weekDay == 1) {
            eTime = DateUtils.format(time, "yyyy/MM/dd HH:mm");
            selectTv.setText(sTime + " 07:00 - " + eTime);
        } else {
            selectTv.setText(sTime + " 07:00 - " + eTime + " 07:00");
        }

    }

    @OnClick({R.id.select_tv, R.id.btn_retry, R.id.btn_refresh})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.select_tv:
                // Each tap builds a new dialog. The listener is attached right after showDialog.
                DateSelectDialog dateSelectDialog = new DateSelectDialog(mActivity);
                dateSelectDialog.showDialog();
                dateSelectDialog.setDateDialogListener(dateDialogListener);
                break;
            case R.id.btn_retry:
            case R.id.btn_refresh:
                // Resetting pageIndex makes the next success replace the list instead of appending
                // to it.
                pageIndex = 1;
                getHttpData();
                break;
        }
    }

    DateSelectDialog.DateDialogListener dateDialogListener = new DateSelectDialog.DateDialogListener() {
        @Override
        public void onConfirm(int type, String date1, String date2) {
            // This assumes reqEntity already exists, which visibleToPerform sets up. Type and
            // dates are kept both in fields for the label and in the request for the server.
            pageIndex = 1;
            sDate = date1;
            eDate = date2;
            reqType = type;
            reqEntity.setBeginDate(sDate);
            reqEntity.setEndDate(eDate);
            reqEntity.setType(type);
            getHttpData();
        }

        @Override
        public void onCancel() {

        }
    };

    @Override
    public void getMonitorAreaSuc(MonitorAreaResEntity.DataBean dataBean) {
        // getDetails must be non-null on the first page, since isEmpty is called on it. An empty
        // first page shows the empty state and a count of 0.
        if (pageIndex == 1 && dataBean.getDetails().isEmpty()) {
            bszVehicleSv.showEmpty();
            vehicleNumTv.setText(0 + "");
        } else {
            if (!bszVehicleSv.isShowContent()) bszVehicleSv.showContent();
            vehicleNumTv.setText(dataBean.getTotal() + "");
            // isRefresh is computed here, before setRvData increments pageIndex.
            setRvData(pageIndex == 1, dataBean.getDetails());
        }

    }

    private void setRvData(boolean isRefresh, List<MonitorAreaResEntity.DataBean.DetailsBean> details) {
        // For example, after the first page pageIndex becomes 2, so a later response is treated as
        // a page to append.
        pageIndex++;
        // A null list counts as size 0. This can only reach here past the first page.
        int size = details == null ? 0 : details.size();
        if (isRefresh) {
            mAdapter.setNewData(details);
        } else if (size > 0) {
            mAdapter.addData(details);
        }
        // With pageSize 10, a page of 7 rows ends loading more, and a full page of 10 only
        // completes the current load.
        if (size < pageSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void getMonitorAreaFailed(String errorMsg) {
        // Only the state view changes. The list and the count keep their previous contents.
        bszVehicleSv.showError(errorMsg, 0);
    }
}
