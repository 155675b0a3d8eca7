/*
 * Shows one enterprise's details and its vehicle list. initData reads the enterprise ids, time
 * type and date range from the launch bundle. initView then sends two requests built from the same
 * values. One reply fills the header text views and keeps the whole response; the other feeds the
 * vehicle list through initRv and allVehicleAdapter. The replies may arrive in either order
 * because each writes its own fields, and tapping a vehicle row opens CarDetailActivity for that
 * vehicle.
 */
package prinenor.com.trafficlaw.ui.checkEnterprise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenor.commonlibrary.utils.toast.Toasts;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.data_check_enterprise.CheckEnterpriseApiHelper;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetEnterpriseDetailRequestEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.EnterpriseDetailResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetEnterpriseDetailResponseEntity;
import prinenor.com.trafficlaw.data.network.rx.BaseObserver;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.ui.base.RxManager;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.CarDetailActivity;
import prinenor.com.trafficlaw.utils.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;

public class EnterpriseDetailActivityTwo extends BaseActivity {
    @BindView(R.id.title_back_iv)
    RelativeLayout titleBackIv;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.company_name_tv)
    TextView companyNameTv;
    @BindView(R.id.corporate_representative_tv)
    TextView corporateRepresentativeTv;
    @BindView(R.id.contact_number_tv)
    TextView contactNumberTv;
    @BindView(R.id.company_location_tv)
    TextView companyLocationTv;
    @BindView(R.id.stop_area_tv)
    TextView stopAreaTv;
    @BindView(R.id.all_vehicle_tv)
    TextView allVehicleTv;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Ids sent with both requests. The field starts as an empty list, but initData replaces it
     * with whatever getIntegerArrayList returns, which is null if the bundle lacks the key.
     */
    private ArrayList<Integer> enterpriseId = new ArrayList<>();
    private String enterpriseName;
    /**
     * Sent as the request type together with the two dates; it is 0 when the bundle has no value
     * for it.
     */
    private int enterpriseTimeType;
    /**
     * Date range sent as the begin and end dates. Each is an empty string when its key is missing
     * and null when no bundle arrives at all.
     */
    private String mStartTime, mEndTime;

    /**
     * Vehicle list from the detail request, stored when the header is filled; the list on screen
     * comes from enterpriseBean instead.
     */
    private List<GetEnterpriseDetailResponseEntity.DataBean.EnterpriseVehBean> enterpriseVehBean;
    /**
     * Reply of the vehicle request; initRv reads its vehicle list from here.
     */
    private EnterpriseDetailResponseEntity.DataBean enterpriseBean;
    private LinearLayoutManager manager;
    private allVehicleAdapter mAdapter;
    private GetEnterpriseDetailResponseEntity.DataBean mDataBean;

    @Override
    public void initData(Bundle bundle) {
        // With no bundle every field keeps its initial value, so the requests go out with an empty
        // id list, type 0 and null dates.
        if (bundle != null) {
            enterpriseId = bundle.getIntegerArrayList("enterprise_id");
            enterpriseName = bundle.getString("enterprise_name");
            enterpriseTimeType = bundle.getInt("enterprise_time_type", 0);
            mStartTime = bundle.getString("enterprise_start_time", "");
            mEndTime = bundle.getString("enterprise_end_time", "");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_detail_two;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initView() {


        // The back arrow in the title bar closes this screen.
        titleBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleCenterText.setText("企业详情");
        // The two requests run independently: only the first shows the loading dialog, and the
        // list appears whenever the second reply arrives.
        getEnterpriseDetailFromServer(enterpriseId, enterpriseName, enterpriseTimeType, mStartTime, mEndTime);
        getEnterpriseVehicleDetailFromServer(enterpriseId, enterpriseName, enterpriseTimeType, mStartTime, mEndTime);
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields from the content view; they stay null until
        // it has run.
        ButterKnife.bind(this);
    }

    private void getEnterpriseDetailFromServer(ArrayList<Integer> enterpriseId, String enterpriseName,
                                               int enterpriseTimeType, String mStartTime, String mEndTime) {
        // Both the success and the error path of this request dismiss the dialog.
        showDialog(R.string.loading, 1);
        CheckEnterpriseApiHelper checkEnterpriseApiHelper = new CheckEnterpriseApiHelper();
        GetEnterpriseDetailRequestEntity entity = new GetEnterpriseDetailRequestEntity();
        entity.setEnterpriseId(enterpriseId);
        entity.setType(enterpriseTimeType);
        entity.setBeginDate(mStartTime);
        entity.setEndDate(mEndTime);
        // The subscription is handed to rxManager from the base activity.
        rxManager.add(checkEnterpriseApiHelper.getEnterpriseDetail(entity)
                .subscribe(new BaseObserver<GetEnterpriseDetailResponseEntity.DataBean>() {
                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissDialog();
                        Toasts.showSingleShort(msg);
                    }

                    @Override
                    public void onNext(GetEnterpriseDetailResponseEntity.DataBean dataBean) {
                        dismissDialog();
                        companyNameTv.setText(dataBean.getEnterpriseName());
                        corporateRepresentativeTv.setText(dataBean.getLegalName());
                        contactNumberTv.setText(dataBean.getContactPhone());
                        companyLocationTv.setText(dataBean.getAddress());
                        stopAreaTv.setText(dataBean.getParking());
                        // Concatenation turns the total into a String, so the CharSequence form of
                        // setText is used; if the total is an int, setText(int) would read it as a
                        // resource id.
                        allVehicleTv.setText(dataBean.getTotal() + "");
                        enterpriseVehBean = dataBean.getEnterpriseVeh();
                        // Keeps the whole detail reply after the header views are filled.
                        mDataBean = dataBean;
                    }
                }));
    }

    private void getEnterpriseVehicleDetailFromServer(ArrayList<Integer> enterpriseId
            , String enterpriseName, int enterpriseTimeType, String mStartTime, String mEndTime) {
        CheckEnterpriseApiHelper checkEnterpriseApiHelper = new CheckEnterpriseApiHelper();
        GetEnterpriseDetailRequestEntity entity = new GetEnterpriseDetailRequestEntity();
        entity.setEnterpriseId(enterpriseId);
        entity.setType(enterpriseTimeType);
        entity.setBeginDate(mStartTime);
        entity.setEndDate(mEndTime);
        rxManager.add(checkEnterpriseApiHelper.getEnterpriseVehicleDetail(entity)
                .subscribe(new BaseObserver<EnterpriseDetailResponseEntity.DataBean>() {
                    @Override
                    protected void onErrorMsg(String msg) {
                        // An error here only shows a toast: this request opened no dialog, so none
                        // is dismissed, and the list is never built.
                        Toasts.showSingleShort(msg);
                    }

                    @Override
                    public void onNext(EnterpriseDetailResponseEntity.DataBean dataBean) {
                        enterpriseBean = dataBean;
                        // Each reply builds a fresh layout manager and adapter, replacing any list
                        // shown before.
                        initRv();//初始化VehicleiRv
                    }
                }));
    }

    private void initRv() {
        manager = new LinearLayoutManager(this);
        // The adapter takes its list straight from enterpriseBean, which the reply has just set.
        allVehicleAdapter vehicleAdapter = new allVehicleAdapter(R.layout.item_fg_all_vehicle
                , enterpriseBean.getEnterpriseVeh());
        vehicleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast matches the adapter's item type; position indexes the adapter's own
                // data list.
                EnterpriseDetailResponseEntity.DataBean.EnterpriseVehBean data =
                        (EnterpriseDetailResponseEntity.DataBean.EnterpriseVehBean) adapter.getData().get(position);
                Intent intent = new Intent(EnterpriseDetailActivityTwo.this, CarDetailActivity.class);
                // The vehicle number goes under car_information and the device number under
                // phone_number, the extra names passed to CarDetailActivity.
                intent.putExtra("car_information", data.getVehicleNo());
                intent.putExtra("phone_number", data.getDeviceNo());
                startActivity(intent);
            }
        });
        // RecyclerViewUtil.init receives the manager and adapter first; setAdapter afterwards
        // attaches the same adapter directly again.
        RecyclerViewUtil.init(manager, mRecyclerView, vehicleAdapter, false);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setAdapter(vehicleAdapter);
    }

    /**
     * Binds each vehicle row: the vehicle number goes into vehicle_number_tv and a status label
     * derived from the status code goes into tv_status.
     */
    class allVehicleAdapter extends BaseQuickAdapter<EnterpriseDetailResponseEntity.DataBean.EnterpriseVehBean, BaseViewHolder> {

        /**
         * The constructor initRv uses, taking the row layout and the vehicle list.
         */
        public allVehicleAdapter(int layoutResId, @Nullable List<EnterpriseDetailResponseEntity.DataBean.EnterpriseVehBean> data) {
            super(layoutResId, data);
        }

        public allVehicleAdapter(@Nullable List<EnterpriseDetailResponseEntity.DataBean.EnterpriseVehBean> data) {
            super(data);
        }

        public allVehicleAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, EnterpriseDetailResponseEntity.DataBean.EnterpriseVehBean item) {
            TextView tvNumber = helper.getView(R.id.vehicle_number_tv);
            TextView tvStatus = helper.getView(R.id.tv_status);
            tvNumber.setText(item.getVehicleNo());
            // Status codes map to labels: 1 to 4 show online (上线), 5 shows not online (未上线), and 6
            // shows device not installed (设备未安装). For example, status 3 falls through to the
            // online case, and any other code sets no text.
            switch (item.getVehStatus()) {
                case 1:
                case 2:
                case 3:
                case 4:
                    tvStatus.setText("上线");
                    break;
                case 5:
                    tvStatus.setText("未上线");
                    break;
                case 6:
                    tvStatus.setText("设备未安装");
                    break;
            }
        }
    }
}
