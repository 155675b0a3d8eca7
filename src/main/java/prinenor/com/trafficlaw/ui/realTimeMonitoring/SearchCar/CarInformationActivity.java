/*
 * Shows one vehicle's status header, a five-axis radar chart and a seven-day bar chart. Callers
 * start it through one of the two static starters, which put the plate, status and phone number
 * into extras. initData reads those extras, and initView then fills the header and asks the server
 * for the car's indicators. When the response arrives, onNext fills the per-vertex fields and the
 * icon list, then draws the radar and the bar chart. The bar chart's X labels come from
 * getOldDate, and its Y values are random numbers from 0 to 100. Tapping the detail row opens
 * CarDetailActivity with the same plate and phone number.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinenor.commonlibrary.utils.DimenUtils;
import com.github.mikephil.charting.charts.BarChart;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.data_check_car.CheckCarApiHelper;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CarInformationResponseEntity;
import prinenor.com.trafficlaw.data.network.rx.BaseObserver;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.ui.statisticalReport.util.MPChartHelper;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import rorbin.q.radarview.RadarData;
import rorbin.q.radarview.RadarView;

/**
 * 车辆信息（就是雷达图的那个）
 */
public class CarInformationActivity extends BaseActivity {

    private TextView carNumber;
    private ImageView carStatusIv;
    private TextView carStatusTv;
    private RelativeLayout checkCarDetail;
    private String vehicleNo;
    private int status;
    private String alarmType;
    private int resColorId;
    private String phoneNumber;
    private RadarView radarView;
    /**
     * Parallel slots for the five radar vertices: suffix n in the mipmap, text, max, value and
     * unit groups belongs to vertex n. onNext fills them from indicator n of the response.
     */
    private int mipmap0, mipmap1, mipmap2, mipmap3, mipmap4;
    private int text0, text1, text2, text3, text4;
    private int max0, max1, max2, max3, max4;
    private float value0, value1, value2, value3, value4;
    private String unit0, unit1, unit2, unit3, unit4;

    /**
     * Holds icon resource ids in indicator order. onNext appends to it and initRadarChart passes
     * it to the radar as vertex icons.
     */
    private List<Integer> mipmaps = new ArrayList<>();
    /**
     * Replaced in initSingleBarChart by seven computed labels before it is read.
     */
    private String[] mDates = new String[]{"12.16", "12.17", "12.18", "12.19", "12.20", "12.21", "12.22"};
    private BarChart barChart;
    private String currentDate;


    /**
     * The extra keys must match those read in initData; the status drives the header colour, icon
     * and text.
     */
    public static void startCarInformationActivity(Activity activity, String car_information, int car_information_status, String phone_number) {
        Intent intent = new Intent(activity, CarInformationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("car_information", car_information);
        bundle.putInt("car_information_status", car_information_status);
        bundle.putString("phone_number", phone_number);
        intent.putExtras(bundle);
        ActivityCompat.startActivity(activity, intent, null);
    }

    /**
     * Omits status and phone, so initData falls back to -1 and "", and initHeadView then leaves
     * the status icon and text as laid out.
     */
    public static void startCarInformationActivity(Activity activity, String car_information) {
        Intent intent = new Intent(activity, CarInformationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("car_information", car_information);
        intent.putExtras(bundle);
        ActivityCompat.startActivity(activity, intent, null);
    }


    @Override
    public void initData(Bundle bundle) {
        // With no extras, the fields keep their Java defaults (null plate, status 0, null phone)
        // rather than the -1 and "" fallbacks.
        if (bundle != null) {
            vehicleNo = bundle.getString("car_information", "");
            status = bundle.getInt("car_information_status", -1);
            phoneNumber = bundle.getString("phone_number", "");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_information;
    }

    @Override
    protected void initPresenter() {

    }

    /**
     * Finds the header views, fills them from the extras, then starts the server request; the
     * charts are drawn later from the response callback.
     */
    @Override
    public void initView() {
        findViewById(R.id.title_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.title_center_text)).setText(R.string.car_information);
        carStatusIv = (ImageView) findViewById(R.id.car_status_iv);
        carNumber = (TextView) findViewById(R.id.car_num);
        carStatusTv = (TextView) findViewById(R.id.car_status_text_tv);

        initHeadView();

        getCarInformationFromServer();

        checkCarDetail = (RelativeLayout) findViewById(R.id.check_car_detail);
        // Passes the same plate and phone extras on, so the detail screen queries the same
        // vehicle.
        checkCarDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CarInformationActivity.this, CarDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("car_information", vehicleNo);
                bundle.putString("phone_number", phoneNumber);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });


    }

    /**
     * Only status codes 100, 106, 101, 104 and 105 set a colour, icon and label; -1 skips the
     * whole block.
     */
    private void initHeadView() {
        carNumber.setText(vehicleNo);
        if (status != -1) {
            if (status == 100) {
                resColorId = mContext.getResources().getColor(R.color.color_45acf5);
                carStatusIv.setImageResource(R.mipmap.chache_weimibi_big);
                alarmType = mContext.getResources().getString(R.string.unsealed);
            } else if (status == 106) {
                resColorId = mContext.getResources().getColor(R.color.color_fa842d);
                carStatusIv.setImageResource(R.mipmap.chache_chaosu_big);
                alarmType = mContext.getResources().getString(R.string.over_speed);
            } else if (status == 101) {
                resColorId = mContext.getResources().getColor(R.color.color_ffc23e);
                carStatusIv.setImageResource(R.mipmap.chache_chaozai_big);
                alarmType = mContext.getResources().getString(R.string.over_load);
            } else if (status == 104) {
                resColorId = mContext.getResources().getColor(R.color.color_898E93);
                carStatusIv.setImageResource(R.mipmap.checkcar_locationfailure_smallcar_icon);
                alarmType = mContext.getResources().getString(R.string.location_failure);
            } else if (status == 105) {
                resColorId = mContext.getResources().getColor(R.color.color_F77676);
                carStatusIv.setImageResource(R.mipmap.checkcar_communication_outage_smallcar_icon);
                alarmType = mContext.getResources().getString(R.string.communication_stop);
            }
            carStatusTv.setTextColor(resColorId);
            carStatusTv.setText(alarmType);
        }
    }

    /**
     * Shows a loading dialog, which both the error and the success callbacks dismiss. The
     * subscription goes into rxManager alongside the activity's other subscriptions.
     */
    private void getCarInformationFromServer() {
        showDialog(R.string.loading, 1);
        CheckCarApiHelper checkCarApiHelper = new CheckCarApiHelper();
        rxManager.add(checkCarApiHelper.getCarInformation(vehicleNo).subscribe(new BaseObserver<CarInformationResponseEntity.DataBean>() {
            @Override
            protected void onErrorMsg(String message) {
                dismissDialog();
            }

            @Override
            public void onNext(CarInformationResponseEntity.DataBean dataBean) {
                dismissDialog();
                // Requires at least five values in the first returnData entry and at least five
                // indicators; shorter lists throw IndexOutOfBoundsException. Value position n
                // pairs with indicator n.
                text0 = dataBean.getReturnData().get(0).getValue().get(0);
                text1 = dataBean.getReturnData().get(0).getValue().get(1);
                text2 = dataBean.getReturnData().get(0).getValue().get(2);
                text3 = dataBean.getReturnData().get(0).getValue().get(3);
                text4 = dataBean.getReturnData().get(0).getValue().get(4);
                max0 = dataBean.getIndicator().get(0).getMax();
                max1 = dataBean.getIndicator().get(1).getMax();
                max2 = dataBean.getIndicator().get(2).getMax();
                max3 = dataBean.getIndicator().get(3).getMax();
                max4 = dataBean.getIndicator().get(4).getMax();
                unit0 = dataBean.getIndicator().get(0).getSplit();
                unit1 = dataBean.getIndicator().get(1).getSplit();
                unit2 = dataBean.getIndicator().get(2).getSplit();
                unit3 = dataBean.getIndicator().get(3).getSplit();
                unit4 = dataBean.getIndicator().get(4).getSplit();
                // Picks an icon for each of ten known indicator names. A name matching none of
                // them adds no entry, so the list then holds fewer than five icons.
                for (int i = 0; i < 5; i++) {
                    String name = dataBean.getIndicator().get(i).getName();
                    if (name.equals("总里程")) {
                        mipmaps.add(R.mipmap.zonglicheng);
                    } else if (name.equals("行驶时长")) {
                        mipmaps.add(R.mipmap.xingshishichang);
                    } else if (name.equals("平均速度")) {
                        mipmaps.add(R.mipmap.pingjunsudu);
                    } else if (name.equals("停车时长")) {
                        mipmaps.add(R.mipmap.tingcheshichang);
                    } else if (name.equals("行驶里程")) {
                        mipmaps.add(R.mipmap.xingshilicheng);
                    } else if (name.equals("上线时长")) {
                        mipmaps.add(R.mipmap.shangxianshichang);
                    } else if (name.equals("超速时长")) {
                        mipmaps.add(R.mipmap.chaosushichang);
                    } else if (name.equals("未密闭时长")) {
                        mipmaps.add(R.mipmap.weimibishichang);
                    } else if (name.equals("超载时长")) {
                        mipmaps.add(R.mipmap.chaozaishichang);
                    } else if (name.equals("报警次数")) {
                        mipmaps.add(R.mipmap.baojingcishu);
                    }
                }
                // Computed in float, so the fraction is kept. For example, text 30 with max 100
                // gives 240 / 100 = 2.4. Values fall in 0 to 8 while text stays within max, and a
                // max of 0 gives Infinity or NaN.
                value0 = (text0 * 8f) / max0;
                value1 = (text1 * 8f) / max1;
                value2 = (text2 * 8f) / max2;
                value3 = (text3 * 8f) / max3;
                value4 = (text4 * 8f) / max4;

                // Runs only after every text, max, unit, value and icon is set, because both chart
                // builders read those fields.
                initRadarChart();
                initSingleBarChart();
            }

        }));
    }

    /**
     * Builds seven date labels ending today and pairs them with random Y values before handing
     * both lists to MPChartHelper.
     */
    private void initSingleBarChart() {
        barChart = (BarChart) findViewById(R.id.bar_chart);

        SimpleDateFormat sf = new SimpleDateFormat("yyyy/MM/dd");
        currentDate = sf.format(new Date());
        // Offsets -6 through 0 give the labels oldest first, ending with today as MM.dd.
        mDates = new String[]{getOldDate(currentDate, -6), getOldDate(currentDate, -5), getOldDate(currentDate, -4), getOldDate(currentDate, -3), getOldDate(currentDate, -2), getOldDate(currentDate, -1), getOldDate(currentDate, 0)};

        //模拟数据
        List<String> xData = new ArrayList<String>();
        List<Float> yData = new ArrayList<Float>();
        int count = 7;
        float max_value = 100;
        // Each of the seven bars gets Math.random() * 100, so values lie in [0, 100) and change on
        // every load.
        for (int i = 0; i < count; i++) {
            //模拟Y轴数据
            float val = (float) ((Math.random() * max_value));

            //添加X轴数据
            xData.add(mDates[i]);

            //添加Y轴数据
            yData.add(val);
        }

        //调用MPChart工具类绘制单一柱状图
        MPChartHelper.setBarChart(barChart, xData, yData, "", 12, getResources().getColor(R.color.color_98BCF3));
    }

    /**
     * Configures a non-rotating two-layer radar and labels each vertex with its raw reading plus
     * unit. It plots the 0–8 scaled values computed in onNext.
     */
    private void initRadarChart() {
        radarView = (RadarView) findViewById(R.id.radarView);

        radarView.setLayer(2);
        radarView.setRotationEnable(false);
        radarView.setWebMode(2);
        radarView.setVertexIconPosition(4);
        radarView.setVertexTextColor(0xFF3A3D44);
        radarView.setVertexTextSize(DimenUtils.dpToPxInt(15));

        List<Integer> layerColor = new ArrayList<>();
        // Two colours, one for each of the two layers set above.
        Collections.addAll(layerColor, 0x3300BCD4, 0x3303A9F4);
        radarView.setLayerColor(layerColor);

        List<String> vertexText = new ArrayList<>();
        // Each label joins the int reading with its split string, for example 30 followed by the
        // indicator's unit text.
        Collections.addAll(vertexText, text0 + unit0, text1 + unit1, text2 + unit2, text3 + unit3, text4 + unit4);
        radarView.setVertexText(vertexText);

        radarView.setVertexIconResid(mipmaps);

        List<Float> value = new ArrayList<>();
        Collections.addAll(value, value0, value1, value2, value3, value4);
        RadarData data = new RadarData(value);
        data.setValueTextEnable(false);
        data.setVauleTextColor(Color.WHITE);
        data.setValueTextSize(DimenUtils.dpToPx(10));
        data.setLineWidth(DimenUtils.dpToPx(1));
        radarView.addData(data);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Parses a yyyy/MM/dd string, shifts it by distanceDay days and returns the result as MM.dd.
     * Calendar.add rolls the month and year over, so -1 from the first of a month gives the last
     * day of the previous month.
     */
    public static String getOldDate(String currentDate, int distanceDay) {

        SimpleDateFormat dft = new SimpleDateFormat("yyyy/MM/dd");
        Date beginDate = dft.parse(currentDate, new ParsePosition(0));
        Calendar date = Calendar.getInstance();
        date.setTime(beginDate);
        date.add(Calendar.DATE, distanceDay);
        Date endDate = date.getTime();
        String s = dft.format(endDate);
        // substring(5) drops the four-digit year and its slash, leaving MM/dd, and the slash then
        // becomes a dot.
        return s.substring(5).replace("/", ".");
    }

    /**
     * Returns today in the same MM.dd form that getOldDate(today, 0) produces.
     */
    public String getCurrentDate() {

        SimpleDateFormat sf = new SimpleDateFormat("yyyy/MM/dd");
        String currentTime = sf.format(new Date());
        return currentTime.substring(5).replace("/", ".");
    }

}
