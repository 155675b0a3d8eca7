/*
 * Shows one ranked statistics list whose headers, request parameters, detail screen and data
 * source are all chosen by the page type passed to newInstance. When the page becomes visible it
 * sets the column headers, builds the list, builds the request entities and then fetches data, in
 * that order. The region list must be cached before any list request; if it is missing, regions
 * are fetched first and getRegionSuc saves them and calls getHttpData again. The day/week/month
 * buttons, the date dialog and the area dialog all change the shared request entities and fetch
 * again. Presenter callbacks then fill the list, the state view and the time label.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.universal;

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
import prinenor.com.trafficlaw.data.network.model.requestEntity.AreaNoCloseReqEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.ComUniversalReqEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetRegionRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.SiteExcavaReqEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.TypeTimeReqEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetRegionResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.UniversalMergeResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.UniversalResEntity;
import prinenor.com.trafficlaw.ui.home.HomeActivityTwo;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchConsumptivePoint.ConsumptivePointDetailActivity;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchWorkPlace.WorkSiteDetailActivity;
import prinenor.com.trafficlaw.ui.statisticalReport.BaseStatisticFg;
import prinenor.com.trafficlaw.ui.statisticalReport.StatisticBaseActivity;
import prinenor.com.trafficlaw.ui.statisticalReport.area.view.AreaOnlineView;
import prinenor.com.trafficlaw.ui.statisticalReport.util.DateSelectDialog;
import prinenor.com.trafficlaw.ui.statisticalReport.util.FullDialog;
import prinenor.com.trafficlaw.utils.RecyclerViewUtil;
import prinenor.com.trafficlaw.utils.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives presenter results through three view interfaces: plain list results, merged results
 * with a time window, and region results.
 */
public class UniversalFragment extends BaseStatisticFg implements UniversalView, AreaOnlineView ,UniversalMergeView{
    /**
     * One day in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000.
     */
    public static final Long DAY_MILLIS = 24 * 60 * 60 * 1000l;
    private static final String KEY_PAGE_TPYE = "PAGE_TPYE";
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
    @BindView(R.id.spe_name_tv)// 用于展示当前列表展示的名称（工地/企业/消纳等）
    TextView speNameTv;
    @BindView(R.id.res_show_tv)// 用于展示当前列表结果的信息（消纳量/违规、等等）
    TextView resShowTv;
    /**
     * Time-range mode sent with every request: 2 is set by the day button, 3 by week, 4 by month,
     * and 5 by the custom date dialog.
     */
    private int reqType = 2;
    private List<GetRegionResponseEntity.DataBean> allRegions;
    private String appKey = "wh_ztc";
    /**
     * Read from HomeActivityTwo's static fields when the fragment is created, so later changes
     * there do not reach this fragment.
     */
    private int departmentId = HomeActivityTwo.firstRegionId;
    private String departmentName = HomeActivityTwo.firstRegionName;
    private int pageType; //根据传递过来的PAGE_TPYE 决定页面的显示与加载
    /**
     * Defaults to 50. initComUniversalReq lowers it to 10 for some page types, and setRvData
     * compares each response's size against it to decide whether more pages remain.
     */
    private int pageSize = 50;
    /**
     * Stays 1 except for page types 8, 22, 23 and 24, where setRvData increments it. While it is
     * 1, each response replaces the list instead of appending.
     */
    private int pageIndex = 1;
    private UniversalRvAdapter mAdapter;
    private ComUniversalReqEntity comUniversalReqEntity;
    private AreaNoCloseReqEntity areaNoCloseReqEntity;
    private SiteExcavaReqEntity siteExcavaReqEntity;
    private TypeTimeReqEntity typeTimeReqEntity;
    private String selectArea = HomeActivityTwo.firstRegionName;
    /**
     * Placeholders until a merged response arrives; updateTimeTv overwrites both, and they are
     * passed to the work-site detail screen.
     */
    private String startTime="2000-01-01 00:00:00";
    private String endTime="2000-01-01 00:00:00";
    /**
     * Area changes update only the general and site requests. The alarm-rate and time requests
     * keep their department.
     */
    FullDialog.FullDialogListener fullDialogListener = new FullDialog.FullDialogListener() {
        @Override
        public void onConfirm(String name, int id) {
            selectArea = name;
            ((StatisticBaseActivity) mActivity).setTitleRightText(name);
            comUniversalReqEntity.setDepartmentName(name);
            comUniversalReqEntity.setDepartmentId(id);
            siteExcavaReqEntity.setDepartmentName(name);
            siteExcavaReqEntity.setDepartmentId(id);
            getHttpData(true);
        }
    };
    /**
     * Custom range kept from the date dialog.
     */
    String sDate, eDate;
    DateSelectDialog.DateDialogListener dateDialogListener = new DateSelectDialog.DateDialogListener() {
        @Override
        public void onConfirm(int type, String date1, String date2) {
            // 自定义日期选择状态,使用开始日期/结束日期来进行请求
            reqType = 5;
            sDate = date1;
            eDate = date2;
            areaNoCloseReqEntity.setType(reqType);
            areaNoCloseReqEntity.setBeginDate(sDate);
            areaNoCloseReqEntity.setEndDate(eDate);

            comUniversalReqEntity.setType(type);
            comUniversalReqEntity.setBeginDate(date1);
            comUniversalReqEntity.setEndDate(date2);
            siteExcavaReqEntity.setType(type);
            siteExcavaReqEntity.setBeginDate(date1);
            siteExcavaReqEntity.setEndDate(date2);

            typeTimeReqEntity.setType(reqType);
            typeTimeReqEntity.setBeginDate(sDate);
            typeTimeReqEntity.setEndDate(eDate);
            getHttpData(true);

        }

        @Override
        public void onCancel() {

        }
    };


    /**
     * Stores the page type in the arguments; initData reads it back and falls back to 0 when it is
     * absent.
     */
    public static UniversalFragment newInstance(int pageType) {
        Bundle args = new Bundle();
        args.putInt(KEY_PAGE_TPYE, pageType);
        UniversalFragment fragment = new UniversalFragment();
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
        // Order matters: the adapter needs pageType, and getHttpData sends the entities that
        // initReqEntity builds.
        initPageType();//1.更新页面动态布局
        initRv();//2.初始化rv
        initReqEntity();//3.初始化请求实体类
        getHttpData(true);
    }

    /**
     * A page type not listed here leaves the result header empty and the name header unchanged.
     */
    private void initPageType() {
        String resShowStr = "";
        switch (pageType) {
            case 6:
                resShowStr = "违规比率(未密闭时长/里程)";
                speNameTv.setVisibility(View.GONE);
                break;
            case 7:
                resShowStr = "违规比率(超速时长/里程)";
                speNameTv.setVisibility(View.GONE);
                break;
            case 8:
            case 22:
                resShowStr = "违规比率(未密闭时长/里程)";
                speNameTv.setText("企业");
                break;
            case 9:
            case 10:
                resShowStr = "出土量(立方米)";
                speNameTv.setText("工地");
                break;
            case 25:
            case 26:
                resShowStr = "消纳量(立方米)";
                speNameTv.setText("消纳点");
                break;
        }
        resShowTv.setText(resShowStr);
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mAdapter = new UniversalRvAdapter(R.layout.item_universal_rv, pageType);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Only page types 9/10 and 25/26 open a detail screen. Types 9/10 also pass reqType
            // and the last response's time window.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are cast to UniversalResEntity.DataBean, so the adapter must hold only
                // that type.
                UniversalResEntity.DataBean dataBean = (UniversalResEntity.DataBean) adapter.getData().get(position);
                if (pageType== 9 || pageType== 10) {
                    WorkSiteDetailActivity.startWorkSiteDetailActivity(mActivity,dataBean.getId(),1,reqType,startTime,endTime);
                } else if (pageType== 25 || pageType== 26) {
                    ConsumptivePointDetailActivity.startConsumptivePointDetailActivity(mActivity,dataBean.getId(),1);
                }
            }
        });
        RecyclerViewUtil.init(manager, unloadRv, mAdapter, true);
        unloadRv.setNestedScrollingEnabled(true);
    }

    private void initReqEntity() {
        initComUniversalReq();
        // Built after initComUniversalReq, so it gets that method's pageSize. Begin and end dates
        // start empty.
        areaNoCloseReqEntity = new AreaNoCloseReqEntity("", "", pageSize, reqType);

        // Alarm types always include 1, plus 100 for page type 6 or 106 for page type 7. Any other
        // type sends just [1].
        List<Integer> integerList = new ArrayList<>();
        integerList.add(1);
        if (pageType== 6)
            integerList.add(100);
            else if (pageType== 7)
            integerList.add(106);

        areaNoCloseReqEntity.setAlarmType(integerList);

        siteExcavaReqEntity = new SiteExcavaReqEntity(reqType, appKey, departmentId, departmentName, "", "");
        // Sort order 1 for types 9 and 25, 2 for types 10 and 26; other types keep the entity's
        // default.
        if (pageType==9||pageType==25)
            siteExcavaReqEntity.setOrderBy(1);
        else if (pageType==10||pageType==26)
            siteExcavaReqEntity.setOrderBy(2);


        typeTimeReqEntity = new TypeTimeReqEntity(reqType);
    }

    private void initComUniversalReq() {
        // The constructor receives the old pageSize; the setters below apply the value chosen by
        // the switch.
        comUniversalReqEntity = new ComUniversalReqEntity(departmentId, departmentName,
                pageIndex, pageSize, reqType);
        List<Integer> integers = new ArrayList<>();
        // Example: page type 22 gives pageSize 10, orderBy 2 and alarm types [100]. A type not in
        // the switch keeps pageSize 50, orderBy 1 and an empty alarm list.
        int orderBy = 1;
        switch (pageType) {
            case 8:
                pageSize = 10;
                integers.add(100);
                break;
            case 18:
                pageSize = 10;
                break;
            case 19:
                pageSize = 10;
                orderBy = 2;
                break;
            case 22:
                pageSize = 10;
                orderBy = 2;
                integers.add(100);
                break;
            case 23:
                pageSize = 10;
                integers.add(101);
                break;
            case 24:
                pageSize = 10;
                orderBy = 2;
                integers.add(101);
                break;
        }

        comUniversalReqEntity.setPageSize(pageSize);
        comUniversalReqEntity.setPageIndex(pageIndex);
        comUniversalReqEntity.setAlarmType(integers);
        comUniversalReqEntity.setOrderBy(orderBy);
    }

    /**
     * With no connection it shows the no-network view and sends nothing.
     */
    private void getHttpData(boolean showLoading) {
        if (!NetworkUtils.isConnected(getContext())) {
            universalSv.showNoNet();
        } else {
            if (showLoading)
                universalSv.showLoading();
            // A missing region cache turns this call into a region fetch. The list request is sent
            // only when getRegionSuc calls back here.
            allRegions = mDataCache.getAllRegions();
            if (allRegions == null) {
                GetRegionRequestEntity entity = new GetRegionRequestEntity();
                entity.setApp_Key("wh_ztc");
                mPresenter.getRegion(entity);
            } else
                switch (pageType) {
                    case 6:
                    case 7:
                        mPresenter.getAreaNoCloseRate(areaNoCloseReqEntity, typeTimeReqEntity);
                        break;
                    case 9:
                    case 10:
                        mPresenter.getSiteExcava(siteExcavaReqEntity, typeTimeReqEntity);
                        break;
                    case 25:
                    case 26:
                        mPresenter.getConsumptionP(siteExcavaReqEntity,typeTimeReqEntity);
                        break;
                }
        }
    }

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
                // 本周起始日,不早于今天之前0天
                int weekDay = DateUtils.getWeekDay() - 1;
                if (weekDay < 0)
                    weekDay = 0;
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

    /**
     * Refresh and retry fetch again with the current entities.
     */
    @OnClick({R.id.btn_refresh, R.id.btn_retry, R.id.select_tv, R.id.day_rb, R.id.week_rb, R.id.month_rb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
            case R.id.btn_retry:
                getHttpData(true);
                break;
            case R.id.select_tv:
                // The listener is attached after the dialog is shown. Confirming it calls
                // dateDialogListener.onConfirm, which fetches again.
                DateSelectDialog dateSelectDialog = new DateSelectDialog(mActivity);
                dateSelectDialog.showDialog();
                dateSelectDialog.setDateDialogListener(dateDialogListener);
                break;
            case R.id.day_rb:
                reqType = 2;
                // Stops the request in flight before the new range is applied, so a late response
                // for the old range is less likely to fill the list.
                mPresenter.stopNet();
                updateReqAndHttp(reqType, null, null);
                // Highlights the chosen button and resets the other two buttons' colours.
                util.setTvColor(dayRb, R.color.color_3a62ac, R.color.white, weekRb, monthRb);
                break;
            case R.id.week_rb:
                reqType = 3;
                mPresenter.stopNet();
                updateReqAndHttp(reqType, null, null);
                util.setTvColor(weekRb, R.color.color_3a62ac, R.color.white, dayRb, monthRb);
                break;
            case R.id.month_rb:
                reqType = 4;
                mPresenter.stopNet();
                updateReqAndHttp(reqType, null, null);
                util.setTvColor(monthRb, R.color.color_3a62ac, R.color.white, weekRb, dayRb);
                break;
        }

    }

    /**
     * Sets the mode on all four entities. Null or empty dates leave the earlier dates in place;
     * the range buttons always pass null.
     */
    private void updateReqAndHttp(int reqType, String beginTime, String endTime) {
        comUniversalReqEntity.setType(reqType);
        areaNoCloseReqEntity.setType(reqType);
        siteExcavaReqEntity.setType(reqType);
        typeTimeReqEntity.setType(reqType);
        if (!TextUtils.isEmpty(beginTime)) {
            comUniversalReqEntity.setBeginDate(beginTime);
            areaNoCloseReqEntity.setBeginDate(beginTime);
            siteExcavaReqEntity.setBeginDate(beginTime);
            typeTimeReqEntity.setBeginDate(beginTime);

        }
        if (!TextUtils.isEmpty(endTime)) {
            comUniversalReqEntity.setEndDate(endTime);
            areaNoCloseReqEntity.setEndDate(endTime);
            siteExcavaReqEntity.setEndDate(endTime);
            typeTimeReqEntity.setEndDate(endTime);
        }
        getHttpData(true);
    }

    /**
     * 打开区域选择弹窗
     */
    public void openAreaSelectionView() {
        // The dialog gets the presenter and the current area name. The area name is taken from
        // selectArea, which fullDialogListener updates.
        FullDialog fullDialog = new FullDialog(getContext(), mPresenter, selectArea);
        fullDialog.showDialog();
        fullDialog.setConfirmListener(fullDialogListener);
    }

    @Override
    public void getUniversalSuc(List<UniversalResEntity.DataBean> dataBean) {
        // An empty or null result shows the empty view instead of clearing the list.
        if (dataBean == null || dataBean.isEmpty())
            universalSv.showEmpty();
        else handleData(dataBean);

    }

    private void handleData(List<UniversalResEntity.DataBean> dataBean) {
        // Switches to the content view only when it is not already showing.
        if (!universalSv.isShowContent())
            universalSv.showContent();
        // Checked before setRvData can increment pageIndex, so the first page replaces the list
        // and later pages append.
        setRvData (pageIndex == 1, dataBean);
    }

    private void setRvData(boolean isRefresh, List<UniversalResEntity.DataBean> dataBean) {
        switch (pageType) { // 只有整列表进行加载的时候加此页码判定
            case 8:
            case 22:
            case 23:
            case 24:
                pageIndex++;
                break;
        }
        // Example: with pageSize 10, a response of 7 items calls loadMoreEnd, while 10 items calls
        // loadMoreComplete so more can load.
        int size = dataBean == null ? 0 : dataBean.size();
        if (isRefresh) {
            mAdapter.setNewData(dataBean);
        } else {
            mAdapter.addData(dataBean);
        }
        if (size < pageSize) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void getUniversalSuc(UniversalMergeResEntity dataBean) {
        // The time label and the stored start and end times are updated even when the list turns
        // out to be empty.
        updateTimeTv(dataBean);
        List<UniversalResEntity.DataBean> data = dataBean.getData();
        if (data.isEmpty())
            universalSv.showEmpty();
        else handleData(data);

    }

    private void updateTimeTv(UniversalMergeResEntity dataBean) {
        // A value of the form dateT07:00:00 becomes "date 07:00:00" for the label, and "date
        // 00:00:00" is stored in startTime or endTime for the detail screen.
        String beginDate = dataBean.getTime().getBeginDate().replace("T"," ");
        startTime=beginDate.replace("07:00:00","00:00:00");
        String endDate = dataBean.getTime().getEndDate().replace("T"," ");
        endTime=endDate.replace("07:00:00","00:00:00");
        if (!TextUtils.isEmpty(beginDate)&&!TextUtils.isEmpty(endDate))
            selectTv.setText(beginDate + " - " +endDate );
    }

    @Override
    public void getUniversalFailed(String errorMsg) {
        // Shows the server message in the state view's error state; its retry button calls
        // getHttpData.
        universalSv.showError(errorMsg, 0);
    }

    @Override
    public void getRegionSuc(List<GetRegionResponseEntity.DataBean> dataBeen) {
        // An empty region list shows the empty view and stops. A non-empty list is cached and the
        // fetch runs again.
        if (dataBeen == null || dataBeen.isEmpty())
            universalSv.showEmpty();
        else {
            mDataCache.saveAllRegions(dataBeen);
            getHttpData(true);
        }

    }

    @Override
    public void getRegionFailed(String errorMsg) {
        universalSv.showError(errorMsg, 0);
    }

}
