/*
 * Shows the details of one work site: its type, its unearthed-volume figures, a per-day line chart
 * and a list of companies whose vehicles can be expanded. initData reads the site id, type,
 * time-range type and dates from the launch extras. initView then sets up the listeners and makes
 * the first request. Every server response refreshes the text fields and the company list. Tapping
 * a point on the chart sends a new request for that single day without redrawing the chart. The
 * fields mStartTime, mEndTime and xValues are shared between the chart listener, the request
 * builder and the vehicle-click handler.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchWorkPlace;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.data_check_site.CheckSiteApiHelper;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetSiteDetailsRequestEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetSiteDetailsResponseEntity;
import prinenor.com.trafficlaw.data.network.rx.BaseObserver;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchWorkPlace.adapter.MyExpandableListViewAdapter;
import prinenor.com.trafficlaw.ui.statisticalReport.util.MPChartHelper;
import prinenor.com.trafficlaw.widget.CustomExpandableListView;
import prinenor.com.trafficlaw.widget.DateWidget;

import java.util.ArrayList;
import java.util.List;

public class WorkSiteDetailActivity extends BaseActivity {
    @BindView(R.id.title_back_iv)
    RelativeLayout titleBackIv;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.out_soil_count_tv)
    TextView outSoilCountTv;
    @BindView(R.id.out_soil_type_tv)
    TextView outSoilTypeTv;
    @BindView(R.id.out_soil_type_iv)
    ImageView outSoilTypeIv;
    @BindView(R.id.site_name_tv)
    TextView siteNameTv;
    @BindView(R.id.site_location_iv)
    ImageView siteLocationIv;
    @BindView(R.id.site_location_tv)
    TextView siteLocationTv;
    @BindView(R.id.line_char)
    LineChart lineChar;
    @BindView(R.id.expandable_listview)
    CustomExpandableListView expandableListview;

    //工地ID
    private int siteId = -1;
    /**
     * Site type passed by the caller; only values 1 to 5 map to a label and icon in initData.
     */
    private int siteType = -1;
    //工地类型图标
    private int siteTypeImg;
    //工地类型名称
    private String siteTypeName;


    @BindView(R.id.out_soil_vehicle_count_tv)
    TextView outSoilVehicleCountTv;
    @BindView(R.id.out_soil_count_number_tv)
    TextView outSoilCountNumberTv;
    @BindView(R.id.out_soil_company_count_tv)
    TextView outSoilCompanyCountTv;
    @BindView(R.id.belong_area_tv)
    TextView belongAreaTv;
    @BindView(R.id.start_out_soil_time_tv)
    TextView startOutSoilTimeTv;
    @BindView(R.id.new_out_soil_time_tv)
    TextView newOutSoilTimeTv;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    //展开列表适配器
    private MyExpandableListViewAdapter adapter;
    //最近7天信息
    private List<GetSiteDetailsResponseEntity.DataBean.SiteUnloadDayModelBean> siteUnloadDayModelBeen;
    //公司信息
    private List<GetSiteDetailsResponseEntity.DataBean.SiteUnloadEnterpriseModelBean> siteUnloadEnterpriseModelBeen;
    /**
     * Day labels from the last chart build; a chart entry's x value is used as an index into this
     * list.
     */
    private List<String> xValues;
    /**
     * 选择时间类型：2.当天 3.本周  4.本月 5.区间
     */
    private int mReqType;
    /**
     * 起始时间
     */
    private String mStartTime;
    /**
     * 结束时间
     */
    private String mEndTime;
    /**
     * 时间日期
     */
    private String dateStr;

    /**
     * 点击折线图
     */
    private boolean isClickLineChart;
    @BindView(R.id.time_outsoil_count_tv)
    TextView timeOutsoilCountTv;

    /**
     * The bundle keys written here must match the keys read back in initData. The start and end
     * time strings go unchanged into the first request.
     */
    public static void startWorkSiteDetailActivity(Activity mActivity, int siteId, int type, int reqType, String startTime, String endTime) {
        Intent intent = new Intent(mActivity, WorkSiteDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("site_id", siteId);
        bundle.putInt("site_type", type);
        bundle.putInt("enterprise_time_type", reqType);
        bundle.putString("enterprise_start_time", startTime);
        bundle.putString("enterprise_end_time", endTime);
        intent.putExtras(bundle);
        ActivityCompat.startActivity(mActivity, intent, null);
    }

    @Override
    public void initData(Bundle bundle) {
        // Missing extras fall back to site id -1 (no request is made), time type 0 (no label is
        // set) and empty date strings.
        if (bundle != null) {
            siteId = bundle.getInt("site_id", -1);
            siteType = bundle.getInt("site_type", -1);
            mReqType = bundle.getInt("enterprise_time_type", 0);
            mStartTime = bundle.getString("enterprise_start_time", "");
            mEndTime = bundle.getString("enterprise_end_time", "");
            // A site type outside 1 to 5 leaves siteTypeName null and siteTypeImg 0. Each response
            // then writes those values into the type views.
            if (siteType == 1) {
                siteTypeName = "提前出土";
                siteTypeImg = R.mipmap.gongdixiangqing_tiqianchutu;
            } else if (siteType == 2) {
                siteTypeName = "未上报出土";
                siteTypeImg = R.mipmap.gongdixiangqing_weishangbaochutu;
            } else if (siteType == 3) {
                siteTypeName = "上报未出土";
                siteTypeImg = R.mipmap.gongdixiangqing_shangbaoweichutu;
            } else if (siteType == 4) {
                siteTypeName = "核准工地";
                siteTypeImg = R.mipmap.gongdixiangqing_hezhungongdi;
            } else if (siteType == 5) {
                siteTypeName = "上报出土";
                siteTypeImg = R.mipmap.gongdixiangqing_shangbaochutu;
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_site_detail;
    }

    @Override
    protected void initPresenter() {

    }

    /**
     * setStatusBarColor needs API 21, so the NewApi lint check is suppressed here.
     */
    @SuppressLint("NewApi")
    @Override
    public void initView() {
        titleBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lineChar.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The flag is set before the request, so the response handler skips rebuilding the
                // chart and xValues stays the list that was tapped.
                isClickLineChart = true;
                int x = (int) e.getX();
                // For example, tapping the third point gives x = 2. That day becomes both the
                // start and the end date, and the request uses type 5, the range type in the
                // mReqType list.
                mStartTime = DateWidget.getDateStr(xValues.get(x));
                mEndTime = DateWidget.getDateStr(xValues.get(x));
                loadSiteDetailsFromServer(siteId, 5);
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // The first load uses the time type from the launch extras.
        loadSiteDetailsFromServer(siteId, mReqType);

        getWindow().setStatusBarColor(getResources().getColor(R.color.color_195CBB));
        // Only types 2 to 5 set a label; any other value keeps the layout's text.
        if (mReqType == 2) {
            timeOutsoilCountTv.setText("当天出土量");
        }
        if (mReqType == 3) {
            timeOutsoilCountTv.setText("本周出土量");
        }
        if (mReqType == 4) {
            timeOutsoilCountTv.setText("本月出土量");
        }
        if (mReqType == 5) {
            timeOutsoilCountTv.setText("区间出土量");
        }
    }

    /**
     * Shortcut that requests with type 2.
     */
    private void loadSiteDetailsFromServer(int siteId) {
        loadSiteDetailsFromServer(siteId, 2);
    }

    /**
     * 加载工地详情信息
     * @param siteId
     */
    private void loadSiteDetailsFromServer(int siteId, int type) {
        // A site id of -1 means none was passed, so no dialog is shown and no request is sent.
        if (siteId != -1) {
            showDialog(R.string.loading, 1);
            CheckSiteApiHelper checkSiteApiHelper = new CheckSiteApiHelper();
            GetSiteDetailsRequestEntity entity = new GetSiteDetailsRequestEntity();
            entity.setSiteId(siteId);
            entity.setType(type);
            entity.setBeginDate(mStartTime);
            entity.setEndDate(mEndTime);
            // The subscription is registered with rxManager, and the loading dialog is dismissed
            // on both the error path and the success path.
            rxManager.add(checkSiteApiHelper.getSiteDetails(entity).subscribe(new BaseObserver<GetSiteDetailsResponseEntity.DataBean>() {

                @Override
                protected void onErrorMsg(String msg) {
                    dismissDialog();
                }

                @Override
                public void onNext(final GetSiteDetailsResponseEntity.DataBean dataBean) {
                    dismissDialog();
                    outSoilCountTv.setText(String.valueOf(dataBean.getUnearthedCube()));
                    outSoilTypeTv.setText(siteTypeName);
                    outSoilTypeIv.setImageResource(siteTypeImg);
                    siteNameTv.setText(dataBean.getName());
                    siteLocationTv.setText(dataBean.getAddress());
                    outSoilVehicleCountTv.setText(String.valueOf(dataBean.getTotalVehicle()));
                    outSoilCountNumberTv.setText(String.valueOf(dataBean.getTotalTrip()));
                    outSoilCompanyCountTv.setText(String.valueOf(dataBean.getTotalEnterprise()));
                    belongAreaTv.setText(dataBean.getRegionName());
                    // A time containing "0001" is shown as blank. Any other time has its "T"
                    // separator replaced by a space.
                    if (!dataBean.getBeginTime().contains("0001")) {
                        startOutSoilTimeTv.setText(dataBean.getBeginTime().replace("T", " "));
                    } else {
                        startOutSoilTimeTv.setText("");
                    }
                    if (!dataBean.getNewTime().contains("0001")) {
                        newOutSoilTimeTv.setText(dataBean.getNewTime().replace("T", " "));
                    } else {
                        newOutSoilTimeTv.setText("");
                    }
                    // The chart and xValues are rebuilt only when the request did not come from a
                    // chart tap.
                    if (!isClickLineChart) {
                        chartOperate(dataBean.getSiteUnloadDayModel());
                        isClickLineChart = false;
                    }
                    // A new adapter is built from each response, so the list always reflects the
                    // latest request's company data.
                    adapter = new MyExpandableListViewAdapter(dataBean.getSiteUnloadEnterpriseModel());
                    expandableListview.setAdapter(adapter);
                    expandableListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                        @Override
                        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                            // The group and child positions index into the same response that
                            // filled the adapter. They select a company and then one of its
                            // vehicles.
                            GetSiteDetailsResponseEntity.DataBean.SiteUnloadEnterpriseModelBean siteUnloadEnterpriseModelBean = dataBean.getSiteUnloadEnterpriseModel().get(groupPosition);
                            String licensePlate = siteUnloadEnterpriseModelBean.getSiteUnloadEnterpriseVehModel().get(childPosition).getVehicleNo();
                            // The current type and the current dates are forwarded, so after a
                            // chart tap the vehicle list uses that single day.
                            CarTransferCountListActivity.startCarTransferCountListActivity(WorkSiteDetailActivity.this, licensePlate, siteId, type, mStartTime, mEndTime);
                            // Returning false lets the list run its default click handling as
                            // well.
                            return false;
                        }
                    });
                    // Scrolls back to the top after the content is refreshed.
                    scrollView.fullScroll(ScrollView.FOCUS_UP);
                }
            }));
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Builds parallel label and value lists, one pair per day in server order, so index i on the
     * chart is day i. With an empty list the chart is left as it was, but xValues is still
     * replaced by an empty list.
     */
    private void chartOperate(List<GetSiteDetailsResponseEntity.DataBean.SiteUnloadDayModelBean> siteUnloadDayModelBeen) {
        xValues = new ArrayList<>();
        List<Float> yValues = new ArrayList<>();
        int size = siteUnloadDayModelBeen.size();
        for (int i = 0; i < size; i++) {
            xValues.add(siteUnloadDayModelBeen.get(i).getDay());
            yValues.add(Float.valueOf(siteUnloadDayModelBeen.get(i).getCube()));
        }
        if (xValues.size() > 0) {
            MPChartHelper.setDetailLineChart(lineChar, xValues, yValues, "最近7天出土量", true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields after the base onCreate.
        ButterKnife.bind(this);
    }

}
