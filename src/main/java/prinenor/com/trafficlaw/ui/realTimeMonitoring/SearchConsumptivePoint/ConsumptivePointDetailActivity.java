/*
 * Shows one disposal site's details: the launch bundle supplies its id and type, and the id drives
 * a single server request. The response fills the text views, builds a line chart from the per-day
 * cube values and sets a new expandable-list adapter with the per-enterprise data. The type only
 * picks a local label and icon, which are applied when the response arrives. The loading dialog
 * opened before the request is closed on both the success and error paths.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchConsumptivePoint;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinenor.commonlibrary.utils.toast.Toasts;
import com.github.mikephil.charting.charts.LineChart;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.data_check_consumptive_point.CheckConsumptiveApiHelper;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetConsumptiveDetailRequestEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetConsumptiveDetailResponseEntity;
import prinenor.com.trafficlaw.data.network.rx.BaseObserver;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchConsumptivePoint.adpter.ConsumptiveMyExpandableListViewAdapter;
import prinenor.com.trafficlaw.ui.statisticalReport.util.MPChartHelper;
import prinenor.com.trafficlaw.widget.CustomExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：消纳点详情
 */
public class ConsumptivePointDetailActivity extends BaseActivity {

    @BindView(R.id.title_back_iv)
    RelativeLayout titleBackIv;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.consumptive_count_tv)
    TextView consumptiveCountTv;
    @BindView(R.id.consumptive_type_tv)
    TextView consumptiveTypeTv;
    @BindView(R.id.consumptive_type_iv)
    ImageView consumptiveTypeIv;
    @BindView(R.id.consumptive_name_tv)
    TextView consumptiveNameTv;
    @BindView(R.id.consumptive_location_iv)
    ImageView consumptiveLocationIv;
    @BindView(R.id.consumptive_location_tv)
    TextView consumptiveLocationTv;
    @BindView(R.id.consumptive_vehicle_count_tv)
    TextView consumptiveVehicleCountTv;
    @BindView(R.id.consumptive_count_number_tv)
    TextView consumptiveCountNumberTv;
    @BindView(R.id.consumptive_site_count_tv)
    TextView consumptiveSiteCountTv;
    @BindView(R.id.belong_area_tv)
    TextView belongAreaTv;
    @BindView(R.id.start_consumptive_time_tv)
    TextView startConsumptiveTimeTv;
    @BindView(R.id.new_consumptive_time_tv)
    TextView newConsumptiveTimeTv;
    @BindView(R.id.line_char)
    LineChart lineChar;
    @BindView(R.id.expandable_listview)
    CustomExpandableListView expandableListview;

    /**
     * -1 means no id was supplied; loadConsumptiveDetailsFromServer then sends no request.
     */
    private int consumptiveId = -1; //消纳点id
    /**
     * Only 1 and 2 choose a label and icon; any other value leaves consumptiveTypeName null and
     * consumptiveTypeImg at 0.
     */
    private int consumptiveType = -1; //消纳点类型 消纳类型：1=核准消纳，2=开工消纳
    private String consumptiveTypeName; //消纳点类型名称
    private ConsumptiveMyExpandableListViewAdapter adapter;
    private int consumptiveTypeImg; //消纳点类型图片

    private List<GetConsumptiveDetailResponseEntity.DataBean.SiteUnloadDayModelBean> consumptiveDayModelBean;
    private List<GetConsumptiveDetailResponseEntity.DataBean.SiteUnloadEnterpriseModelBean> consumptiveEnterpriseModelBean;

    /**
     * The bundle keys written here must match the ones initData reads, or the id and type fall
     * back to -1.
     */
    public static void startConsumptivePointDetailActivity(Activity context, int consumptiveId, int consumptiveType) {
        Intent intent = new Intent(context, ConsumptivePointDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("consumptive_id", consumptiveId);
        bundle.putInt("consumptive_type", consumptiveType);
        intent.putExtras(bundle);
        ActivityCompat.startActivity(context, intent, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consumptive_point_detail;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initData(Bundle bundle) {
        if (bundle != null) {
            // Missing keys default to -1, which blocks the request later.
            consumptiveId = bundle.getInt("consumptive_id", -1);
            consumptiveType = bundle.getInt("consumptive_type", -1);
            if (consumptiveType == 1) {
                consumptiveTypeName = "核准消纳";
                consumptiveTypeImg = R.mipmap.chaxiaonadian_hezhunxiaona_small;
            } else if (consumptiveType == 2) {
                consumptiveTypeName = "开工消纳";
                consumptiveTypeImg = R.mipmap.chaxiaonadian_kaigongxiaona_small;
            }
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
        // Uses the id stored by initData; if it is still -1, nothing is requested and the views
        // keep their layout defaults.
        loadConsumptiveDetailsFromServer(consumptiveId);
        getWindow().setStatusBarColor(getResources().getColor(R.color.color_1a5cbb));
    }

    private void loadConsumptiveDetailsFromServer(int consumptiveId) {
        if (consumptiveId != -1) {
            // Every outcome of the request below must call dismissDialog, so both callbacks begin
            // with it.
            showDialog(R.string.loading, 1);
            CheckConsumptiveApiHelper apiHelper = new CheckConsumptiveApiHelper();
            GetConsumptiveDetailRequestEntity entity = new GetConsumptiveDetailRequestEntity();
            entity.setUnLoadId(consumptiveId);
            // The subscription is handed to rxManager from BaseActivity rather than kept in a
            // field here.
            rxManager.add(apiHelper.getConsumptiveDetails(entity)
                    .subscribe(new BaseObserver<GetConsumptiveDetailResponseEntity.DataBean>() {
                        @Override
                        protected void onErrorMsg(String error) {
                            dismissDialog();
                            Toasts.showSingleShort(error);
                        }

                        @Override
                        public void onNext(GetConsumptiveDetailResponseEntity.DataBean dataBean) {
                            dismissDialog();
                            // Numeric fields are turned into text with String.valueOf before
                            // display.
                            consumptiveCountTv.setText(String.valueOf(dataBean.getUnearthedCube()));
                            consumptiveTypeTv.setText(consumptiveTypeName);
                            consumptiveTypeIv.setImageResource(consumptiveTypeImg);
                            consumptiveNameTv.setText(dataBean.getName());
                            consumptiveLocationTv.setText(dataBean.getAddress());
                            consumptiveVehicleCountTv.setText(String.valueOf(dataBean.getTotalVehicle()));
                            consumptiveCountNumberTv.setText(String.valueOf(dataBean.getTotalTrip()));
                            consumptiveSiteCountTv.setText(String.valueOf(dataBean.getTotalEnterprise()));
                            belongAreaTv.setText(dataBean.getRegionName());
                            // A time containing "0001" anywhere is shown blank; otherwise the "T"
                            // separator is replaced by a space, so "dateTtime" becomes "date
                            // time".
                            if (!dataBean.getBeginTime().contains("0001")) {
                                startConsumptiveTimeTv.setText(dataBean.getBeginTime().replace("T", " "));
                            } else {
                                startConsumptiveTimeTv.setText("");
                            }
                            if (!dataBean.getNewTime().contains("0001")) {
                                newConsumptiveTimeTv.setText(dataBean.getNewTime().replace("T", " "));
                            } else {
                                newConsumptiveTimeTv.setText("");
                            }
                            //折线图数据填充
                            chartOperate(dataBean.getSiteUnloadDayModel());
                            //企业数据填充
                            adapter = new ConsumptiveMyExpandableListViewAdapter(dataBean.getSiteUnloadEnterpriseModel());
                            // Each response builds a fresh adapter from the enterprise list,
                            // replacing any earlier one.
                            expandableListview.setAdapter(adapter);
                        }
                    }));
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Pairs each day's label with its cube value converted by Float.valueOf, index for index. With
     * three entries, the x and y lists both get three items. With an empty list, the chart is left
     * untouched.
     */
    private void chartOperate(List<GetConsumptiveDetailResponseEntity.DataBean.SiteUnloadDayModelBean> siteUnloadDayModelBeen) {
        List<String> xValues = new ArrayList<>();
        List<Float> yValues = new ArrayList<>();
        for (int i = 0, size = siteUnloadDayModelBeen.size(); i < size; i++) {
            xValues.add(siteUnloadDayModelBeen.get(i).getDay());
            yValues.add(Float.valueOf(siteUnloadDayModelBeen.get(i).getCube()));
        }
        if (xValues.size() > 0) {
            // Draws the two lists under a fixed label for the last seven days.
            MPChartHelper.setDetailLineChart(lineChar, xValues, yValues, "最近7天出土量", true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's views; those fields stay null until this
        // call returns.
        ButterKnife.bind(this);
    }
}
