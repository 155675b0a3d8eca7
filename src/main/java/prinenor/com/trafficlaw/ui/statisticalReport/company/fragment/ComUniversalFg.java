/*
 * Shows a paged list of per-enterprise statistics (non-sealed violation ratio, online rate,
 * unearthed volume or overspeed ratio), picked by the page-type code and rate flag passed through
 * newInstance. visibleToPerform builds the header, the two request entities and the list, then
 * calls getHttpData. getHttpData first makes sure the region list is cached, then sends one
 * presenter request chosen by page type. The presenter answers through the view callbacks, which
 * convert each response into UniversalResEntity.DataBean rows for handleData and setRvData. Period
 * buttons, the custom date dialog and the area dialog each change the shared request entities and
 * reset pageIndex to 1 before fetching again.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.company.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinenor.commonlibrary.utils.DateUtils;
import com.prinenor.commonlibrary.utils.network.NetworkUtils;
import com.prinenor.stateviewlib.StateView;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.requestEntity.ComUniversalReqEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetRegionRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.TypeTimeReqEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.ComOnlineMergeResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.ComOnlineResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.ComUnearthedMergeResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.ComUnearthedResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetRegionResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.TypeTimeResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.UniversalMergeResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.UniversalResEntity;
import prinenor.com.trafficlaw.ui.home.HomeActivityTwo;
import prinenor.com.trafficlaw.ui.statisticalReport.BaseStatisticFg;
import prinenor.com.trafficlaw.ui.statisticalReport.StatisticBaseActivity;
import prinenor.com.trafficlaw.ui.statisticalReport.area.view.AreaOnlineView;
import prinenor.com.trafficlaw.ui.statisticalReport.company.view.ComOnlineMergeView;
import prinenor.com.trafficlaw.ui.statisticalReport.company.view.ComOnlineView;
import prinenor.com.trafficlaw.ui.statisticalReport.company.view.ComUnearthedMergeView;
import prinenor.com.trafficlaw.ui.statisticalReport.company.view.ComUnearthedView;
import prinenor.com.trafficlaw.ui.statisticalReport.universal.UniversalMergeView;
import prinenor.com.trafficlaw.ui.statisticalReport.universal.UniversalRvAdapter;
import prinenor.com.trafficlaw.ui.statisticalReport.universal.UniversalView;
import prinenor.com.trafficlaw.ui.statisticalReport.util.DateSelectDialog;
import prinenor.com.trafficlaw.ui.statisticalReport.util.FullDialog;
import prinenor.com.trafficlaw.utils.RecyclerViewUtil;
import prinenor.com.trafficlaw.utils.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业 -- 上线率
 * 企业 -- 不密闭时长和里程
 * 企业 -- 出土量
 * 企业 -- 超速率
 */
public class ComUniversalFg extends BaseStatisticFg implements UniversalView, AreaOnlineView, ComOnlineView, ComUnearthedView,
        UniversalMergeView, ComOnlineMergeView, ComUnearthedMergeView {

    /**
     * Argument keys that newInstance writes and initData reads back.
     */
    private static final String KEY_PAGE_TPYE = "PAGE_TPYE";
    private static final String KEY_RATE_TYPE = "RATE_TYPE";
    @BindView(R.id.area_name_tv)
    TextView areaNameTv;
    @BindView(R.id.spe_name_tv)
    TextView speNameTv;
    @BindView(R.id.day_rb)
    RadioButton dayRb;
    @BindView(R.id.week_rb)
    RadioButton weekRb;
    @BindView(R.id.month_rb)
    RadioButton monthRb;
    @BindView(R.id.company_online_rate_rg)
    RadioGroup companyOnlineRateRg;
    @BindView(R.id.select_tv)
    TextView selectTv;
    @BindView(R.id.universal_sv)
    StateView universalSv;
    @BindView(R.id.universal_rv)
    RecyclerView unloadRv;
    @BindView(R.id.res_show_tv)
    TextView resShowTv;
    Unbinder unbinder;

    private UniversalRvAdapter mAdapter;
    /**
     * Only codes 8, 16, 17, 18, 19, 22, 23, 24 and 35 are handled. For any other value the label
     * is empty and getHttpData sends no presenter request.
     */
    private int pageType; //界面类型
    /**
     * Period code used by updateSelectTv and the buttons: 2 day, 3 week, 4 month, 5 custom range.
     */
    private int reqType = 2; //请求时间类型,默认是天的
    private String appKey = "wh_ztc";

    /**
     * Copied from HomeActivityTwo's static fields when the fragment instance is created. The area
     * dialog changes the request entity, not these fields.
     */
    private int departmentId = HomeActivityTwo.firstRegionId;
    private String departmentName = HomeActivityTwo.firstRegionName;
    /**
     * A page with fewer rows than this is treated as the last one in setRvData.
     */
    private int pageSize = 10;
    /**
     * The page to request next. setRvData increments it after each page it applies, and every
     * reset to 1 starts a fresh first page.
     */
    private int pageIndex = 1;
    private String selectArea = HomeActivityTwo.firstRegionName;
    /**
     * Null means the region list is not cached yet, and getHttpData must load it before any
     * statistics request.
     */
    private List<GetRegionResponseEntity.DataBean> allRegions;
    /**
     * When true, initTimeSelect hides the period buttons and the custom range label.
     */
    private boolean rateType; //true 是上线率，false 是正常请求

    private ComUniversalReqEntity comUniversalReqEntity;
    private TypeTimeReqEntity typeTimeReqEntity;
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, used to step whole days from the current time.
     */
    public static final Long DAY_MILLIS = 24 * 60 * 60 * 1000L;
    String sDate;
    String eDate;
    /**
     * Overwritten by updateTimeTv with the server's range, where 07:00:00 is replaced by 00:00:00.
     */
    private String startTime = "2000-01-01 00:00:00";
    private String endTime = "2000-01-01 00:00:00";


    /**
     * Creates the fragment with its page code and rate flag in the arguments bundle, so initData
     * can restore them.
     */
    public static ComUniversalFg newInstance(int type, boolean rateType) {
        Bundle args = new Bundle();
        args.putInt(KEY_PAGE_TPYE, type);
        args.putBoolean(KEY_RATE_TYPE, rateType);
        ComUniversalFg fragment = new ComUniversalFg();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // Missing keys fall back to page type 0 and rateType false.
        pageType = bundle.getInt(KEY_PAGE_TPYE, 0);
        rateType = bundle.getBoolean(KEY_RATE_TYPE, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_universal;
    }

    /**
     * The order matters: initReq must run before getHttpData, which writes into
     * comUniversalReqEntity, and initRv must create mAdapter before any response callback uses it.
     * Each call rebuilds the entities and adapter from the current field values.
     */
    @Override
    public void visibleToPerform() {
        initTimeSelect(rateType);
        initPageType();
        initReq();
        initRv();
        getHttpData(true);
    }

    private void initTimeSelect(boolean rateType) {
        if (rateType) {
            companyOnlineRateRg.setVisibility(View.GONE);
            selectTv.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the column label by group: 8/22 non-sealed, 16/17/35 online, 18/19 unearthed, 23/24
     * overspeed.
     */
    private void initPageType() {
        String resShowStr = "";
        switch (pageType) {
            case 8: //不密闭
            case 22:
                resShowStr = "违规比率(未密闭时长/里程)";
                break;
            case 16: //上线率
            case 17:
            case 35:
                resShowStr = "上线率(上线车辆/总车辆)";
                break;
            case 18: //出土量
            case 19:
                resShowStr = "出土量(立方)";
                break;
            case 23: //超速率
            case 24:
                resShowStr = "超速率(超速时长/里程)";
                break;
        }
        speNameTv.setText("企业");
        resShowTv.setText(resShowStr);
    }

    /**
     * Builds the paging request from the default department and the current period. It then adds
     * the alarm type (100 for 8/22, 101 for 23/24) and an orderBy that is 2 for 17, 19, 22 and 24
     * and 1 otherwise. Example: page type 24 gives alarm list [101] and orderBy 2. Page type 16
     * gives an empty list and orderBy 1. typeTimeReqEntity carries the same period for the
     * time-range part of each request.
     */
    private void initReq() {
        comUniversalReqEntity = new ComUniversalReqEntity(departmentId, departmentName, pageIndex, pageSize, reqType);
        List<Integer> integers = new ArrayList<>();
        int orderBy = 1;
        switch (pageType) {
            case 8: //不密闭
                integers.add(100);
                break;
            case 17: //上线率
                orderBy = 2;
                break;
            case 19: //出土量
                pageSize = 10;
                orderBy = 2;
                break;
            case 22: //不密闭
                orderBy = 2;
                integers.add(100);
                break;
            case 23: //超速
                integers.add(101);
                break;
            case 24: //超速
                orderBy = 2;
                integers.add(101);
                break;
        }

        comUniversalReqEntity.setAlarmType(integers);
        comUniversalReqEntity.setOrderBy(orderBy);
        typeTimeReqEntity = new TypeTimeReqEntity(reqType);
    }

    /**
     * Load-more calls getHttpData(false), so later pages keep the list on screen instead of the
     * full loading view, and they request the pageIndex that setRvData advanced.
     */
    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mAdapter = new UniversalRvAdapter(R.layout.item_universal_rv, pageType);
        RecyclerViewUtil.init(manager, unloadRv, mAdapter, true);
        unloadRv.setNestedScrollingEnabled(true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getHttpData(false);
            }
        }, unloadRv);
    }

    /**
     * Puts the current pageIndex into the request before anything else, so a load-more asks for
     * the next page. With no connection it shows the no-network state and sends nothing.
     */
    private void getHttpData(boolean showLoading) {

        comUniversalReqEntity.setPageIndex(pageIndex);

        if (!NetworkUtils.isConnected(getContext())) {
            universalSv.showNoNet();
            return;
        }
        if (showLoading) {
            universalSv.showLoading();
        }
        // If the region cache is empty, only the region request is sent. getRegionSuc saves the
        // result and calls this method again, and that second call sends the statistics request.
        allRegions = mDataCache.getAllRegions();
        if (allRegions == null) {
            GetRegionRequestEntity entity = new GetRegionRequestEntity();
            entity.setApp_Key(appKey);
            mPresenter.getRegion(entity);
        } else {
            switch (pageType) {
                // Non-sealed and overspeed pages share one presenter call. They differ only in the
                // alarm type and orderBy that initReq set.
                case 8: //不密闭、超速
                case 22:
                case 23:
                case 24:
                    mPresenter.getComNoCloseRate(comUniversalReqEntity, typeTimeReqEntity);
                    break;
                case 16: //上线率
                case 17:
                case 35:
                    mPresenter.getComOnlineRate(comUniversalReqEntity, typeTimeReqEntity);
                    break;
                case 18: //出土量
                case 19:
                    mPresenter.getComUnearthed(comUniversalReqEntity, typeTimeReqEntity);
                    break;
            }
        }

    }

    /**
     * Builds the range label, with each bound at 07:00. Day runs from today to tomorrow. Week
     * starts (getWeekDay − 1) days back, never below zero, so a weekDay of 3 starts two days
     * before today. Month starts on the 1st of the current month. Custom uses the dates from the
     * dialog.
     */
    private void updateSelectTv() {
        String sTime = "";
        String eTime = "";
        long time = System.currentTimeMillis();
        switch (reqType) {
            case 2: //天
                sTime = DateUtils.format(time, "yyyy/MM/dd");
                eTime = DateUtils.format(time + DAY_MILLIS, "yyyy/MM/dd");
                break;
            case 3: //周
                int weekDay = DateUtils.getWeekDay();
                weekDay -= 1;
                if (weekDay < 0)
                    weekDay = 0;
                sTime = DateUtils.format(time - weekDay * DAY_MILLIS, "yyyy/MM/dd");
                eTime = DateUtils.format(time + DAY_MILLIS, "yyyy/MM/dd");
                break;
            case 4: //月
                sTime = DateUtils.format(time, "yyyy/MM") + "/01";
                eTime = DateUtils.format(time + DAY_MILLIS, "yyyy/MM/dd");
                break;
            case 5: //自定义
                sTime = sDate;
                eTime = eDate;
                break;
        }
        selectTv.setText(sTime + " 07:00 - " + eTime + " 07:00");
    }

    @OnClick({R.id.btn_retry,
            R.id.btn_refresh,
            R.id.select_tv,
            R.id.day_rb,
            R.id.week_rb,
            R.id.month_rb,})
    public void onViewClicked(View view) {
        // Refresh and retry repeat the current request with the loading view. The custom label
        // opens the date dialog. Each period button sets reqType, stops the presenter's network
        // work, re-requests and recolours the three buttons.
        switch (view.getId()) {
            case R.id.btn_refresh:
            case R.id.btn_retry:
                getHttpData(true);
                break;
            case R.id.select_tv: //自定义事件
                DateSelectDialog dateSelectDialog = new DateSelectDialog(mActivity);
                dateSelectDialog.showDialog();
                dateSelectDialog.setDateDialogListener(dateDialogListener);
                break;
            case R.id.day_rb: //天
                reqType = 2;
                mPresenter.stopNet();
                updateReqAndHttp(reqType, null, null);
                util.setTvColor(dayRb, R.color.color_3a62ac, R.color.white, weekRb, monthRb);
                break;
            case R.id.week_rb: //周
                reqType = 3;
                mPresenter.stopNet();
                updateReqAndHttp(reqType, null, null);
                util.setTvColor(weekRb, R.color.color_3a62ac, R.color.white, dayRb, monthRb);
                break;
            case R.id.month_rb: //月
                reqType = 4;
                mPresenter.stopNet();
                updateReqAndHttp(reqType, null, null);
                util.setTvColor(monthRb, R.color.color_3a62ac, R.color.white, weekRb, dayRb);
                break;
        }
    }

    /**
     * Resets paging and writes the period into both entities. Null or empty dates leave the
     * entities' previous begin and end dates in place, which happens when a preset button passes
     * null.
     */
    private void updateReqAndHttp(int reqType, String beginTime, String endTime) {
        pageIndex = 1; //修改请求类型，刷新上拉加载
        comUniversalReqEntity.setType(reqType);
        comUniversalReqEntity.setPageIndex(pageIndex);
        typeTimeReqEntity.setType(reqType);
        if (!TextUtils.isEmpty(beginTime)) {
            comUniversalReqEntity.setBeginDate(beginTime);
            typeTimeReqEntity.setBeginDate(beginTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            comUniversalReqEntity.setEndDate(endTime);
            typeTimeReqEntity.setEndDate(endTime);
        }
        getHttpData(true);
    }

    /**
     * 打开区域选择器
     */
    public void openAreaSelectionView() {
        // The dialog gets the presenter and the current area name. fullDialogListener handles the
        // confirmed choice.
        FullDialog fullDialog = new FullDialog(getContext(), mPresenter, selectArea);
        fullDialog.showDialog();
        fullDialog.setConfirmListener(fullDialogListener);
    }

    //区域选择确认后的操作
    FullDialog.FullDialogListener fullDialogListener = new FullDialog.FullDialogListener() {
        @Override
        public void onConfirm(String selectArea, int id) {
            ComUniversalFg.this.selectArea = selectArea;
            pageIndex = 1;
            //改变标题中的地区
            ((StatisticBaseActivity) mActivity).setTitleRightText(selectArea);
            comUniversalReqEntity.setDepartmentName(selectArea);
            comUniversalReqEntity.setDepartmentId(id);
            comUniversalReqEntity.setPageIndex(pageIndex);
            getHttpData(true);
        }
    };

    //自定义时间选择后操作
    DateSelectDialog.DateDialogListener dateDialogListener = new DateSelectDialog.DateDialogListener() {
        @Override
        public void onConfirm(int type, String sDate, String eDate) {
            reqType = type;
            ComUniversalFg.this.sDate = sDate;
            ComUniversalFg.this.eDate = eDate;
            //更新选择事件，更新请求
            updateReqAndHttp(type, sDate, eDate);
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * A null or empty list shows the empty state even when a later page was requested.
     */
    @Override
    public void getUniversalSuc(List<UniversalResEntity.DataBean> dataBean) {
        if (dataBean == null || dataBean.isEmpty()) {
            universalSv.showEmpty();
            return;
        }
        handleData(dataBean);
    }

    /**
     * Switches the state view to content if it is not shown already. pageIndex == 1 is checked
     * before setRvData increments it, which tells a first page apart from an appended page.
     */
    private void handleData(List<UniversalResEntity.DataBean> dataBean) {
        if (!universalSv.isShowContent())
            universalSv.showContent();
        setRvData(pageIndex == 1, dataBean);
    }

    /**
     * With pageSize 10, a first page of 10 rows calls loadMoreComplete so another page can load. A
     * later page of 7 rows is appended and ends loading. A null list counts as 0 rows.
     */
    private void setRvData(boolean isRefresh, List<UniversalResEntity.DataBean> dataBean) {
        pageIndex++;
        final int size = dataBean == null ? 0 : dataBean.size();
        if (isRefresh) {
            mAdapter.setNewData(dataBean);
        } else {
            mAdapter.addData(dataBean);
        }
        if (size < pageSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
        // A no-op child-click listener is set again on every page.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

    }

    /**
     * Unlike the merged overload, an empty list shows the empty state on any page, and a null list
     * would throw here.
     */
    @Override
    public void getComOnlineSuc(List<ComOnlineResEntity.DataBean> dataBeans) {
        if (dataBeans.isEmpty()) {
            universalSv.showEmpty();
            return;
        }
        handleData(ConvertToCommonData(dataBeans));
    }

    /**
     * Maps online rows to the common row. onlineRate goes to rate, totalCount to totalVeh and
     * onlineCount to totalMins, so the shared adapter can show them.
     */
    private List<UniversalResEntity.DataBean> ConvertToCommonData(List<ComOnlineResEntity.DataBean> dataBean) {
        List<UniversalResEntity.DataBean> universalData = new ArrayList<>();
        for (ComOnlineResEntity.DataBean data : dataBean) {
            UniversalResEntity.DataBean bean = new UniversalResEntity.DataBean();
            bean.setId(data.getId());
            bean.setRegionName(data.getDistName());
            bean.setEnterpriseName(data.getName());
            bean.setRate(data.getOnlineRate());
            bean.setTotalVeh(data.getTotalCount());
            bean.setTotalMins(data.getOnlineCount());
            universalData.add(bean);
        }
        return universalData;
    }

    /**
     * Updates the range label before the row check. An empty page shows the empty state only on
     * page 1, and on later pages it ends load-more.
     */
    @Override
    public void getComOnlineSuc(ComOnlineMergeResEntity dataBean) {
        updateTimeTv(dataBean.getTime());
        List<ComOnlineResEntity.DataBean> dataBeans = dataBean.getDataBeans();
        if (dataBeans.isEmpty()) {
            if (pageIndex == 1)
                universalSv.showEmpty();
            else
                mAdapter.loadMoreEnd();
            return;
        }
        handleData(ConvertToCommonData(dataBeans));
    }

    /**
     * Page 1 failures replace the list with the error view. Later pages only mark load-more as
     * failed, so rows already loaded stay visible.
     */
    @Override
    public void getComOnlieFailed(String errorMsg) {
        if (pageIndex == 1)
            universalSv.showError(errorMsg, 0);
        else
            mAdapter.loadMoreFail();
    }

    @Override
    public void getComUnearthedSuc(List<ComUnearthedResEntity.DataBean> dataBeans) {
        if (dataBeans.isEmpty()) {
            if (pageIndex == 1)
                universalSv.showEmpty();
            else
                mAdapter.loadMoreEnd();
            return;
        }
        handleData(UnearthedToCommon(dataBeans));
    }

    /**
     * Unearthed rows carry no id. The site name goes to siteName and the cube volume goes to rate.
     */
    private List<UniversalResEntity.DataBean> UnearthedToCommon(List<ComUnearthedResEntity.DataBean> dataBean) {
        List<UniversalResEntity.DataBean> universalData = new ArrayList<>();
        for (ComUnearthedResEntity.DataBean data : dataBean) {
            UniversalResEntity.DataBean bean = new UniversalResEntity.DataBean();
            bean.setRegionName(data.getDistName());
            bean.setSiteName(data.getName());
            bean.setRate(data.getCube());
            universalData.add(bean);
        }
        return universalData;
    }

    @Override
    public void getComUnearthedSuc(ComUnearthedMergeResEntity dataBean) {
        updateTimeTv(dataBean.getTime());
        List<ComUnearthedResEntity.DataBean> dataBeans = dataBean.getDataBeans();
        if (dataBeans.isEmpty()) {
            if (pageIndex == 1)
                universalSv.showEmpty();
            else
                mAdapter.loadMoreEnd();
            return;
        }
        handleData(UnearthedToCommon(dataBeans));
    }

    @Override
    public void getComUnearthedFailed(String errorMsg) {
        if (pageIndex == 1)
            universalSv.showError(errorMsg, 0);
        else
            mAdapter.loadMoreFail();
    }

    /**
     * No empty check here. An empty or null list reaches setRvData with a size of 0 and ends
     * load-more.
     */
    @Override
    public void getUniversalSuc(UniversalMergeResEntity dataBean) {
        updateTimeTv(dataBean.getTime());
        List<UniversalResEntity.DataBean> data = dataBean.getData();
        handleData(data);
    }

    /**
     * Turns the server's 'T' date-time separator into a space for display. For example,
     * "yyyy-MM-ddT07:00:00" becomes "yyyy-MM-dd 07:00:00", and startTime stores it with 00:00:00.
     * The label changes only when both dates are non-empty.
     */
    private void updateTimeTv(TypeTimeResEntity.DataBean dataBean) {
        String beginDate = dataBean.getBeginDate().replace("T", " ");
        startTime = beginDate.replace("07:00:00", "00:00:00");
        String endDate = dataBean.getEndDate().replace("T", " ");
        endTime = endDate.replace("07:00:00", "00:00:00");
        if (!TextUtils.isEmpty(beginDate) && !TextUtils.isEmpty(endDate))
            selectTv.setText(beginDate + " - " + endDate);
    }

    @Override
    public void getUniversalFailed(String errorMsg) {
        if (pageIndex == 1)
            universalSv.showError(errorMsg, 0);
        else
            mAdapter.loadMoreFail();
    }

    //获取区域
    @Override
    public void getRegionSuc(List<GetRegionResponseEntity.DataBean> dataBeen) {
        // An empty region list stops the flow with the empty state, so no statistics request is
        // sent.
        if (dataBeen == null || dataBeen.isEmpty()) {
            universalSv.showEmpty();
            return;
        }
        mDataCache.saveAllRegions(dataBeen);
        getHttpData(true);
    }

    @Override
    public void getRegionFailed(String errorMsg) {
        // Region failures always show the full-screen error, whatever the page index.
        universalSv.showError(errorMsg, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Binds the @BindView fields to the inflated root. onDestroyView unbinds them, so they
        // must not be touched after that.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
