/*
 * Shows one enterprise's information for a chosen time range. The static starter packs the id,
 * name, online rate, time type and dates into the launch bundle, and initData copies them into
 * fields. initView fills the title, name and rate from those fields, and doBusiness requests the
 * rest through CheckEnterpriseApiHelper. The response fills the address, score and rank, replaces
 * the name when one is sent, and draws a bar chart of vehicles online per day. The query button
 * and the enterprise row both pass the same id, name and time range on to
 * EnterpriseDetailActivityTwo.
 */
package prinenor.com.trafficlaw.ui.checkEnterprise;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.prinenor.commonlibrary.utils.toast.Toasts;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.data_check_enterprise.CheckEnterpriseApiHelper;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetEnterpriseBaseInformationRequestEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetEnterpriseBaseInformationResponseEntity;
import prinenor.com.trafficlaw.data.network.rx.BaseObserver;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.ui.statisticalReport.util.MPChartHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe : 企业基本信息
 * 由区域上线率列表进入：企业名称、地址、上线率、综合评分与排名，以及每日上线车辆数柱状图。
 * 点"查询车辆"或企业一栏进入企业详情(同一企业、同一时间段)。
 */
public class EnterpriseBaseInformationActivity extends BaseActivity {

    /**
     * These bundle keys are shared by the starter and initData, so a key changed in one place must
     * change in the other.
     */
    private static final String KEY_ENTERPRISE_ID = "enterprise_id";
    private static final String KEY_ENTERPRISE_NAME = "enterprise_name";
    private static final String KEY_ONLINE_RATE = "enterprise_online_rate";
    private static final String KEY_TIME_TYPE = "enterprise_time_type";
    private static final String KEY_START_TIME = "enterprise_start_time";
    private static final String KEY_END_TIME = "enterprise_end_time";

    @BindView(R.id.title_back_iv)
    RelativeLayout titleBackIv;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.company_name_tv)
    TextView companyNameTv;
    @BindView(R.id.online_percent_tv)
    TextView onlinePercentTv;
    @BindView(R.id.online_appraise_tv)
    TextView onlineAppraiseTv;
    @BindView(R.id.vehicle_online_count_bc)
    BarChart vehicleOnlineCountBc;
    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @BindView(R.id.bt_query_vehicle)
    TextView btQueryVehicle;
    @BindView(R.id.online_percent)
    TextView onlinePercent;
    @BindView(R.id.online_state)
    TextView onlineState;

    /**
     * These fields are set once from the launch bundle, then reused for the labels, the request
     * and the extras handed to the detail screen.
     */
    private int mEnterpriseId;
    private String mEnterpriseName;
    private double mOnlineRate;
    /**
     * 时间类型，与统计报表相同：1 昨日，2 今日，其余按开始、结束时间
     */
    private int mTimeType;
    private String mStartTime;
    private String mEndTime;

    /**
     * @param onlineRate 列表中该企业的上线率(百分数)
     * @param timeType   时间类型，见 mTimeType
     */
    public static void startEnterpriseBaseInformationActivity(Activity activity, int enterpriseId, String enterpriseName,
                                                              double onlineRate, int timeType, String startTime, String endTime) {
        // All six values go into one Bundle as extras, and initData reads them back under the same
        // keys.
        Intent intent = new Intent(activity, EnterpriseBaseInformationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_ENTERPRISE_ID, enterpriseId);
        bundle.putString(KEY_ENTERPRISE_NAME, enterpriseName);
        bundle.putDouble(KEY_ONLINE_RATE, onlineRate);
        bundle.putInt(KEY_TIME_TYPE, timeType);
        bundle.putString(KEY_START_TIME, startTime);
        bundle.putString(KEY_END_TIME, endTime);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_base_information;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initData(Bundle bundle) {
        // With a null bundle the fields keep their Java defaults (0, null, 0.0), and the request
        // is built from those.
        if (bundle != null) {
            mEnterpriseId = bundle.getInt(KEY_ENTERPRISE_ID, 0);
            mEnterpriseName = bundle.getString(KEY_ENTERPRISE_NAME, "");
            mOnlineRate = bundle.getDouble(KEY_ONLINE_RATE, 0);
            mTimeType = bundle.getInt(KEY_TIME_TYPE, 0);
            mStartTime = bundle.getString(KEY_START_TIME, "");
            mEndTime = bundle.getString(KEY_END_TIME, "");
        }
    }

    @Override
    public void initView() {
        titleBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleCenterText.setText("企业信息");
        companyNameTv.setText(mEnterpriseName);
        // The rate label follows the time type: 2 gives the today label, 1 gives the yesterday
        // label, and any other value gives the plain label.
        if (mTimeType == 2) {
            onlinePercent.setText("今日上线率");
        } else if (mTimeType == 1) {
            onlinePercent.setText("昨日上线率");
        } else {
            onlinePercent.setText("上线率");
        }
        // The double is concatenated as Java prints it, so 85.5 shows as "85.5%" and 90 shows as
        // "90.0%".
        onlinePercentTv.setText(mOnlineRate + "%");
    }

    @Override
    public void doBusiness(Context mContext) {
        getEnterpriseBaseInformation();
    }

    private void getEnterpriseBaseInformation() {
        // The dialog is closed in both onNext and onErrorMsg, so every outcome of the request
        // dismisses it.
        showDialog(R.string.loading, 1);
        GetEnterpriseBaseInformationRequestEntity entity = new GetEnterpriseBaseInformationRequestEntity();
        // The request takes a list of ids, and this screen always sends a list holding one id.
        List<Integer> ids = new ArrayList<>();
        ids.add(mEnterpriseId);
        entity.setEnterpriseId(ids);
        entity.setEnterpriseName(mEnterpriseName);
        entity.setType(mTimeType);
        entity.setBeginDate(mStartTime);
        entity.setEndDate(mEndTime);
        // Adding the subscription to rxManager lets rxManager.clear() cancel the request if it is
        // still running.
        rxManager.add(new CheckEnterpriseApiHelper().getEnterpriseBaseInformation(entity)
                .subscribe(new BaseObserver<GetEnterpriseBaseInformationResponseEntity.DataBean>() {
                    @Override
                    protected void onErrorMsg(String errorMsg) {
                        dismissDialog();
                        Toasts.showSingleShort(errorMsg);
                    }

                    @Override
                    public void onNext(GetEnterpriseBaseInformationResponseEntity.DataBean dataBean) {
                        dismissDialog();
                        // A null body counts as no data: a toast is shown and the labels and chart
                        // set by initView stay as they are.
                        if (dataBean == null) {
                            Toasts.showSingleShort("暂无该企业信息");
                            return;
                        }
                        showBaseInformation(dataBean);
                    }
                }));
    }

    private void showBaseInformation(GetEnterpriseBaseInformationResponseEntity.DataBean dataBean) {
        // A null name from the server leaves the name that came from the list.
        if (dataBean.getEnterpriseName() != null) {
            companyNameTv.setText(dataBean.getEnterpriseName());
        }
        tvCompanyAddress.setText(dataBean.getEnterpriseAddress());
        onlineAppraiseTv.setText("综合评分 " + dataBean.getOverallRatings());
        onlineState.setText("综合排名 第" + dataBean.getOVeralRank() + "名");

        // 每日上线车辆数：横轴日期，纵轴当日上线车辆数
        List<String> xValues = new ArrayList<>();
        List<Float> yValues = new ArrayList<>();
        // Each day becomes one bar, with its day string as the x label and its vehicle count as
        // the y value. For example, days [("d1", 5), ("d2", 8)] give x ["d1", "d2"] and y [5f,
        // 8f]. A null list leaves both lists empty.
        List<GetEnterpriseBaseInformationResponseEntity.DataBean.EnterpriseDayOnLineBean> dayOnLine = dataBean.getEnterpriseDayOnLine();
        if (dayOnLine != null) {
            for (GetEnterpriseBaseInformationResponseEntity.DataBean.EnterpriseDayOnLineBean day : dayOnLine) {
                xValues.add(day.getDay());
                yValues.add((float) day.getTotalOnLineVeh());
            }
        }
        // The chart is redrawn on every response with the series label, the number 12 and the bar
        // colour.
        MPChartHelper.setBarChart(vehicleOnlineCountBc, xValues, yValues, "上线车辆数", 12, getResources().getColor(R.color.color_98BCF3));
    }

    /**
     * 查询车辆与企业一栏都进入企业详情
     */
    @OnClick({R.id.bt_query_vehicle, R.id.to_enterprise_detail_ll})
    public void onViewClicked() {
        // Here the id goes in as a one-element integer list rather than an int, together with the
        // name, time type and both dates.
        ArrayList<Integer> enterpriseId = new ArrayList<>();
        enterpriseId.add(mEnterpriseId);
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList("enterprise_id", enterpriseId);
        bundle.putString("enterprise_name", mEnterpriseName);
        bundle.putInt("enterprise_time_type", mTimeType);
        bundle.putString("enterprise_start_time", mStartTime);
        bundle.putString("enterprise_end_time", mEndTime);
        startActivity(EnterpriseDetailActivityTwo.class, bundle);
    }
}
