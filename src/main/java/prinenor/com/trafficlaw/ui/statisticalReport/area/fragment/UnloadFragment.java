/*
 * Shows a regional statistics page whose mode comes from the pageType argument: 4 and 5 show a
 * ranked list plus a line chart of volumes, while 6 and 7 hide the chart and its headings. When
 * the fragment becomes visible, visibleToPerform sets the labels, the state view, the list and the
 * default today-to-tomorrow window, then builds two request objects and fetches data. A fetch
 * first makes sure the region list is cached, asking the presenter for it if not, then picks the
 * day or range request by the current type. Presenter callbacks fill the list, chart and date
 * label. The day, week and month buttons, the date dialog and the area dialog all change the
 * shared request objects and re-run the same fetch path.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.area.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinenor.commonlibrary.utils.DateUtils;
import com.prinenor.commonlibrary.utils.network.NetworkUtils;
import com.prinenor.stateviewlib.StateView;
import com.github.mikephil.charting.charts.LineChart;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetRegionRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.RegionOnlineRequestEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetRegionResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.UnloadResponseEntity;
import prinenor.com.trafficlaw.ui.home.HomeActivityTwo;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchConsumptivePoint.ConsumptivePointDetailActivity;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchWorkPlace.WorkSiteDetailActivity;
import prinenor.com.trafficlaw.ui.statisticalReport.BaseStatisticFg;
import prinenor.com.trafficlaw.ui.statisticalReport.StatisticBaseActivity;
import prinenor.com.trafficlaw.ui.statisticalReport.area.adapter.UnloadRvAdapter;
import prinenor.com.trafficlaw.ui.statisticalReport.area.view.AreaOnlineView;
import prinenor.com.trafficlaw.ui.statisticalReport.area.view.UnloadView;
import prinenor.com.trafficlaw.ui.statisticalReport.util.DateSelectDialog;
import prinenor.com.trafficlaw.ui.statisticalReport.util.FullDialog;
import prinenor.com.trafficlaw.ui.statisticalReport.util.MPChartHelper;
import prinenor.com.trafficlaw.utils.RecyclerViewUtil;
import prinenor.com.trafficlaw.utils.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 此页面既有出土也有消纳
 */
public class UnloadFragment extends BaseStatisticFg implements UnloadView, AreaOnlineView {

    /**
     * Milliseconds in one day (24 × 60 × 60 × 1000); initSelectTv adds it to the current time to
     * get tomorrow's date for the default window label.
     */
    public static final Long DAY_MILLIS = 86400000L;

    @BindView(R.id.area_name_tv)
    TextView areaNameTv;
    @BindView(R.id.select_tv)
    TextView selectTv;
    @BindView(R.id.day_rb)
    RadioButton dayRb;
    @BindView(R.id.week_rb)
    RadioButton weekRb;
    @BindView(R.id.month_rb)
    RadioButton monthRb;
    @BindView(R.id.spe_name_tv)
    TextView speNameTv;
    @BindView(R.id.recent_unearth_tv)
    TextView recentUnearthTv;
    @BindView(R.id.line_char)
    LineChart lineChar;
    @BindView(R.id.res_show_tv)
    TextView resShowTv;
    @BindView(R.id.universal_rv)
    RecyclerView unloadRv;
    @BindView(R.id.unload_sv)
    StateView unloadSv;

    private static final String KEY_PAGE_TYPE = "PAGE_TYPE";
    private int pageType;//根据type来获取具体加载什么页面,4：出土、5：消纳

    /**
     * Stores pageType in the argument bundle under KEY_PAGE_TYPE; initData reads it back with a
     * default of 0, which matches none of the page cases.
     */
    public static UnloadFragment newInstance(int pageType) {
        Bundle args = new Bundle();
        args.putInt(KEY_PAGE_TYPE, pageType);
        UnloadFragment fragment = new UnloadFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private RegionOnlineRequestEntity entity;//需要设置的类
    private UnloadRvAdapter mAdapter;
    private String sTime, eTime;
    String sDate, eDate;
    private RegionOnlineRequestEntity dayReq;//当前天的请求类

    /**
     * Region list copied from mDataCache on each fetch; null means regions are not loaded yet and
     * triggers a region request instead of a statistics request.
     */
    private List<GetRegionResponseEntity.DataBean> allRegions;

    private int reqType = 2;//当前请求类型,day:2,week:3,month:4
    private String appKey = "APP_KEY_PLACEHOLDER";
    private int departmentId = HomeActivityTwo.firstRegionId;
    /**
     * Both departmentName and selectArea start as the home screen's first region; the area dialog
     * later changes selectArea and the request objects, but not departmentName.
     */
    private String departmentName = selectArea = HomeActivityTwo.firstRegionName;
    private String selectArea;

    /**
     * Range handed to the work-site detail screen; updateView replaces both with the begin and end
     * values of each successful response.
     */
    private String startTime = "2000-01-01 00:00:00";
    private String endTime = "2000-01-01 00:00:00";

    @Override
    protected int getLayoutId() {
        return R.layout.fg_unload_;
    }

    @Override
    public void initData(Bundle bundle) {
        // A missing argument gives 0, so initPageType leaves all three headings empty and
        // getHttpData sends no statistics request once regions are cached.
        pageType = bundle.getInt(KEY_PAGE_TYPE, 0);
    }


    @Override
    public void visibleToPerform() {
        // Order matters: initSelectTv must run before initReqEntity because dayReq copies sTime,
        // and initReqEntity must run before getHttpData because the fetch reads entity's type.
        initPageType();
        initSv();
        initRV();
        initSelectTv();
        initReqEntity();
        getHttpData();
    }

    private void initPageType() {
        String speNameTvStr = "";
        String recentStr = "";
        String resShowStr = "";
        // For 6 and 7 the chart and its two headings are hidden and only the result heading is
        // set; any other value leaves all three texts empty.
        switch (pageType) {
            case 4:
                speNameTvStr = "工地";
                recentStr = "最近7天出土量(立方)";
                resShowStr = "出土量(立方)";
                break;
            case 5:
                speNameTvStr = "消纳点";
                recentStr = "最近7天消纳量(立方)";
                resShowStr = "消纳量(立方)";
                break;
            case 6:
                lineChar.setVisibility(View.GONE);
                speNameTv.setVisibility(View.GONE);
                recentUnearthTv.setVisibility(View.GONE);
                resShowStr = "违规比率(时长/里程)";
                break;
            case 7:
                lineChar.setVisibility(View.GONE);
                speNameTv.setVisibility(View.GONE);
                recentUnearthTv.setVisibility(View.GONE);
                resShowStr = "违规比率(时长/里程)";
                break;
        }
        speNameTv.setText(speNameTvStr);
        recentUnearthTv.setText(recentStr);
        resShowTv.setText(resShowStr);
    }

    private void initSv() {
        // Refresh and retry both copy reqType back into entity and rerun the full fetch, including
        // the network check.
        unloadSv.setOnRefreshClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entity.setType(reqType);
                getHttpData();
            }
        });
        unloadSv.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entity.setType(reqType);
                getHttpData();
            }
        });
    }

    private void initRV() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mAdapter = new UnloadRvAdapter(R.layout.item_unload_rv, pageType);
        // Rows hold UnearthedDetailRankModelBean items; page 4 opens the work-site detail with the
        // row id, reqType and the range from the last response, page 5 opens the consumptive-point
        // detail with the id only, and other page types ignore clicks.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UnloadResponseEntity.DataBean.UnearthedDetailRankModelBean dataBean = (UnloadResponseEntity.DataBean.UnearthedDetailRankModelBean) adapter.getData().get(position);
                if (pageType == 4) {
                    //出土
                    WorkSiteDetailActivity.startWorkSiteDetailActivity(mActivity, dataBean.getId(), 1, reqType, startTime, endTime);
                } else if (pageType == 5) {
                    //消纳
                    ConsumptivePointDetailActivity.startConsumptivePointDetailActivity(mActivity, dataBean.getId(), 1);
                }
            }
        });
        RecyclerViewUtil.init(manager, unloadRv, mAdapter, true);
        unloadRv.setNestedScrollingEnabled(true);
    }

    private void initSelectTv() {
        long time = System.currentTimeMillis();
        sTime = DateUtils.format(time, "yyyy/MM/dd");
        // The label covers a 07:00-to-07:00 window starting today, so eTime is the date of the
        // current time plus DAY_MILLIS; at 23:00 on any day, for example, eTime is the following
        // calendar day.
        eTime = DateUtils.format(DAY_MILLIS + time, "yyyy/MM/dd");
        selectTv.setText(sTime + " 07:00 - " + eTime + " 07:00");
    }

    /**
     * 初始化类,只需要初始化一次
     */
    private RegionOnlineRequestEntity initReqEntity() {
        // entity carries reqType, the selected region and, after the date dialog, the custom
        // range; dayReq is built with type 5 and today's date as both ends.
        entity = new RegionOnlineRequestEntity();
        entity.setApp_Key(appKey);
        entity.setType(reqType);
        entity.setDepartmentName(departmentName);//区县
        entity.setDepartmentId(departmentId);
        dayReq = new RegionOnlineRequestEntity();
        dayReq.setApp_Key(appKey);
        dayReq.setType(5);
        dayReq.setDepartmentName(departmentName);//区县
        dayReq.setDepartmentId(departmentId);
        dayReq.setBeginDate(sTime);
        dayReq.setEndDate(sTime);
        return entity;
    }

    private void getHttpData() {
        // The state view is made visible before the connectivity check so that either the
        // no-network state or the loading state shown by getHttpData(false) is on screen.
        unloadSv.setVisibility(View.VISIBLE);
        if (!NetworkUtils.isConnected(getContext())) {
            unloadSv.showNoNet();
        } else
            getHttpData(false);
    }

    /**
     * 先确保已有地域数据,再按pageType请求
     * pageType = 4的时候 请求出土的接口
     * pageType = 5的时候 请求消纳的接口
     */
    private void getHttpData(boolean isDialog) {
        unloadSv.showLoading();
        // When the cache has no regions, the region request goes out instead, and getRegionSuc
        // saves the result and calls getHttpData again, which then reaches the page branches
        // below. The local GetRegionRequestEntity shadows the field, hence this.entity in the
        // branches.
        allRegions = mDataCache.getAllRegions();
        if (allRegions == null) {
            GetRegionRequestEntity entity = new GetRegionRequestEntity();
            entity.setApp_Key("APP_KEY_PLACEHOLDER");
            mPresenter.getRegion(entity);
        } else if (pageType == 4) {
            // Type 2 (day) sends both entity and dayReq; week, month and dialog types send only
            // entity. Page 4 uses the getUnload pair and page 5 the getUnearth pair.
            if (this.entity.getType() == 2) {
                mPresenter.getUnloadDay(this.entity, dayReq, isDialog);
            } else
                mPresenter.getUnload(this.entity, isDialog);
        } else if (pageType == 5) {
            if (this.entity.getType() == 2)
                mPresenter.getUnearthDay(this.entity, dayReq, isDialog);
            else
                mPresenter.getUnearth(this.entity, isDialog);
        }
    }

    @Override
    public void getRegionSuc(List<GetRegionResponseEntity.DataBean> dataBeen) {
        // A null or empty region list stops the flow on the empty state without caching anything.
        if (dataBeen == null || dataBeen.isEmpty()) {
            unloadSv.showEmpty();
        } else {
            mDataCache.saveAllRegions(dataBeen);
            getHttpData();
        }
    }

    @Override
    public void getRegionFailed(String errorMsg) {
        unloadSv.showError(errorMsg, 0);
    }


    @Override
    public void getUnloadSuc(UnloadResponseEntity.DataBean dataBean) {
        // The inherited isGetData flag is set on any successful response, even when the ranking is
        // empty and only the empty state is shown.
        isGetData = true;
        if (dataBean.getUnearthedDetailRankModel().isEmpty()) {
            unloadSv.showEmpty();
        } else {
            unloadSv.showContent();
            updateView(dataBean);
            List<UnloadResponseEntity.DataBean.UnearthedDetailRankModelBean> detailRankModel = dataBean.getUnearthedDetailRankModel();
            // The ranking feeds the list and the detail model feeds the chart; both are skipped
            // when the ranking is empty, so the previous list and chart stay as they were.
            mAdapter.setNewData(detailRankModel);
            chartOperate(dataBean.getUnearthedDetailModel());
        }
    }

    private void updateView(UnloadResponseEntity.DataBean dataBean) {
        // The header shows the range the server returns. Type 5 comes from the date dialog, whose
        // confirm stores sDate and eDate, so the heading then names that custom span.
        selectTv.setText(dataBean.getBeginDateValue() + " - " + dataBean.getEndDateValue());
        startTime = dataBean.getBeginDateValue();
        endTime = dataBean.getEndDateValue();
        if (reqType == 5) {
            if (pageType == 4) {
                recentUnearthTv.setText(sDate + "到" + eDate + "出土量(立方)");
            } else if (pageType == 5) {
                recentUnearthTv.setText(sDate + "到" + eDate + "消纳量(立方)");
            }
        }
    }

    private void chartOperate(List<UnloadResponseEntity.DataBean.UnearthedDetailModelBean> data) {
        List<String> xValues = new ArrayList<>();
        List<Float> yValues = new ArrayList<>();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            UnloadResponseEntity.DataBean.UnearthedDetailModelBean bean = data.get(i);
            String day = bean.getDay();
            // getDay is read as a yyyyMMdd-style string: characters 4 and 5 give the month and the
            // rest the day, so an eight-character value becomes MM-dd; it needs at least six
            // characters.
            xValues.add(day.substring(4, 6) + "-" + day.substring(6));
            yValues.add((float) bean.getUnearthed());
        }
        // Only getUnearthed values are plotted, in list order, for both page 4 and page 5.
        MPChartHelper.setLineChart(lineChar, xValues, yValues, "最近7天出土量", true);
    }


    @Override
    public void getUnloadFailed(String errorMsg) {
        unloadSv.showError(errorMsg, 0);
    }


    @OnClick({R.id.select_tv, R.id.day_rb, R.id.week_rb, R.id.month_rb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_tv:
                // The listener is attached after showDialog; results arrive through
                // dateDialogListener below.
                DateSelectDialog dateSelectDialog = new DateSelectDialog(mActivity);
                dateSelectDialog.showDialog();
                dateSelectDialog.setDateDialogListener(dateDialogListener);
                break;
            case R.id.day_rb:
                // Each button first stops pending network work, applies the two colours to itself
                // and the other two buttons, then stores its type (2 day, 3 week, 4 month) in
                // reqType and entity before refetching and setting the heading.
                mPresenter.stopNet();
                util.setTvColor(dayRb, R.color.color_3a62ac, R.color.white, weekRb, monthRb);
                reqType = 2;
                entity.setType(reqType);
                getHttpData();
                if (pageType == 4) {
                    recentUnearthTv.setText("最近7天出土量(立方)");
                } else if (pageType == 5) {
                    recentUnearthTv.setText("最近7天消纳量(立方)");
                }
                break;
            case R.id.week_rb:
                mPresenter.stopNet();
                util.setTvColor(weekRb, R.color.color_3a62ac, R.color.white, dayRb, monthRb);
                reqType = 3;
                entity.setType(reqType);
                getHttpData();
                if (pageType == 4) {
                    recentUnearthTv.setText("本周出土量(立方)");
                } else if (pageType == 5) {
                    recentUnearthTv.setText("本周消纳量(立方)");
                }
                break;
            case R.id.month_rb:
                mPresenter.stopNet();
                util.setTvColor(monthRb, R.color.color_3a62ac, R.color.white, weekRb, dayRb);
                reqType = 4;
                entity.setType(reqType);
                getHttpData();
                if (pageType == 4) {
                    recentUnearthTv.setText("本月出土量(立方)");
                } else if (pageType == 5) {
                    recentUnearthTv.setText("本月消纳量(立方)");
                }
                break;
        }
    }

    public void openAreaSelectionView() {
        // The dialog receives the presenter and the current selectArea; its confirm goes to
        // fullDialogListener.
        FullDialog fullDialog = new FullDialog(getContext(), mPresenter, selectArea);
        fullDialog.showDialog();
        fullDialog.setConfirmListener(fullDialogListener);
    }

    DateSelectDialog.DateDialogListener dateDialogListener = new DateSelectDialog.DateDialogListener() {
        @Override
        public void onConfirm(int type, String date1, String date2) {
            // The dialog's type replaces reqType, so a type of 2 goes back to the day path with
            // dayReq unchanged; other types send entity with the chosen begin and end dates.
            reqType = type;
            sDate = date1;
            eDate = date2;
            entity.setType(type);
            entity.setBeginDate(date1);
            entity.setEndDate(date2);
            getHttpData();
        }

        // Cancelling leaves reqType, the dates and both requests untouched.
        @Override
        public void onCancel() {

        }
    };

    FullDialog.FullDialogListener fullDialogListener = new FullDialog.FullDialogListener() {
        @Override
        public void onConfirm(String name, int id) {
            // Both request objects get the new region so day requests and range requests stay in
            // step; the host is cast to StatisticBaseActivity to show the name in its title bar.
            selectArea = name;
            ((StatisticBaseActivity) mActivity).setTitleRightText(name);
            entity.setDepartmentName(name);
            entity.setDepartmentId(id);
            dayReq.setDepartmentName(name);
            dayReq.setDepartmentId(id);
            getHttpData();
        }
    };
}
