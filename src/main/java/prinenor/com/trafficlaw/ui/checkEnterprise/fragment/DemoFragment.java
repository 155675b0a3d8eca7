/*
 * Fetches one enterprise's vehicle detail from the server and shows one of the four vehicle lists
 * in the response, chosen by the page index given to newInstance. newInstance stores the ids,
 * name, time type and date range as arguments, and onCreate reads them into fields. onCreateView
 * then starts the request, and when the response arrives onNext stores it and calls initRv, which
 * builds the adapter for that page. Tapping a row opens CarDetailActivity with the vehicle number
 * and device number of that row. The four inner adapters use the same row layout, and only the
 * first one also shows a status.
 */
package prinenor.com.trafficlaw.ui.checkEnterprise.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenor.commonlibrary.utils.toast.Toasts;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.data_check_enterprise.CheckEnterpriseApiHelper;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetEnterpriseDetailRequestEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.EnterpriseDetailResponseEntity;
import prinenor.com.trafficlaw.data.network.rx.BaseObserver;
import prinenor.com.trafficlaw.ui.base.RxManager;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.CarDetailActivity;
import prinenor.com.trafficlaw.utils.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;

public class DemoFragment extends Fragment {
    public static final String MERCHANT_DETAILS_PAGE = "MERCHANT_DETAILS_PAGE";
    public static final String ENTERPRISE_ID = "ENTERPRISE_ID";
    public static final String ENTERPRISE_NAME = "ENTERPRISE_NAME";
    /**
     * Holds the instance created by the latest newInstance call and is cleared in onDestroy;
     * within this class nothing else reads it.
     */
    private static DemoFragment tripFragment;//单例
    private int mPage;//页面标识
    private Context context;

    RecyclerView mRecyclerView;
    private LinearLayoutManager manager;
    // 车辆集合
    private allVehicleAdapter mAdapter;
    /**
     * Set only by onNext; initRv reads it without a null check, so initRv must run only after a
     * response has arrived.
     */
    private EnterpriseDetailResponseEntity.DataBean enterpriseBean;
    private ArrayList<Integer> id;
    private String name;
    private int enterpriseTimeType;
    private String mStartTime;
    private String mEndTime;

    /**
     * Each call makes a fresh fragment, and the static field then points to it instead of any
     * earlier one.
     */
    public static DemoFragment newInstance(int page, ArrayList<Integer> enterpriseId
            , String enterpriseName, int enterpriseTimeType, String mStartTime, String mEndTime) {
        Bundle args = new Bundle();
        args.putInt(MERCHANT_DETAILS_PAGE, page);
        args.putIntegerArrayList(ENTERPRISE_ID, enterpriseId);
        args.putString(ENTERPRISE_NAME, enterpriseName);
        // The time type and date keys are string literals rather than constants, so they must
        // match the literals read in onCreate exactly.
        args.putInt("enterprise_time_type", enterpriseTimeType);
        args.putString("enterprise_start_time", mStartTime);  //开始时间
        args.putString("enterprise_end_time", mEndTime);//结束时间
        tripFragment = new DemoFragment();
        tripFragment.setArguments(args);
        return tripFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is attached during onCreate, so getActivity returns its host here, and the
        // application context is taken from it.
        context = getActivity().getApplicationContext();
        mPage = getArguments().getInt(MERCHANT_DETAILS_PAGE);
        id = getArguments().getIntegerArrayList(ENTERPRISE_ID);
        name = getArguments().getString(ENTERPRISE_NAME);
        // A type of 0 and empty date strings are used when the arguments lack these keys.
        enterpriseTimeType = getArguments().getInt("enterprise_time_type", 0);
        mStartTime = getArguments().getString("enterprise_start_time", "");
        mEndTime = getArguments().getString("enterprise_end_time", "");
    }

    /**
     * Builds the detail request from the ids, time type and date range, and adds the subscription
     * to a new RxManager created for this single call.
     */
    private void getEnterpriseDetailFromServer(ArrayList<Integer> enterpriseId
            , String name, int enterpriseTimeType, String mStartTime, String mEndTime) {
        CheckEnterpriseApiHelper checkEnterpriseApiHelper = new CheckEnterpriseApiHelper();
        GetEnterpriseDetailRequestEntity entity = new GetEnterpriseDetailRequestEntity();
        entity.setEnterpriseId(enterpriseId);
        entity.setType(enterpriseTimeType);
        entity.setBeginDate(mStartTime);
        entity.setEndDate(mEndTime);
        RxManager rxManager = new RxManager();
        rxManager.add(
        checkEnterpriseApiHelper.getEnterpriseVehicleDetail(
                entity).subscribe(new BaseObserver<EnterpriseDetailResponseEntity.DataBean>() {
            @Override
            protected void onErrorMsg(String msg) {
                // A failed request only shows a short toast, and initRv is not called, so the
                // RecyclerView gets no adapter.
                Toasts.showSingleShort(msg);
            }

            @Override
            public void onNext(EnterpriseDetailResponseEntity.DataBean dataBean) {
                // The response is stored before initRv because initRv reads it from this field,
                // not from a parameter.
                DemoFragment.this.enterpriseBean = dataBean;
                initRv();

            }
        }));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // Passing false leaves the attaching of the view to the container to the fragment system.
        View view = inflater.inflate(R.layout.fragment_list_view, viewGroup, false);
        mRecyclerView = view.findViewById(R.id.mRecyclerView);
        // The request is sent every time the view is created, so a view rebuilt from the back
        // stack fetches fresh data.
        getEnterpriseDetailFromServer(id, name, enterpriseTimeType, mStartTime, mEndTime);

        return view;
    }

    private void initRv() {
        manager = new LinearLayoutManager(getActivity());
        // mPage selects the list: 0 shows all vehicles, 1 unsealed, 2 over-speed and 3 over-load;
        // any other value sets no adapter, so the list stays empty.
        switch (mPage) {
            case 0:
                // Every case uses item_fg_all_vehicle as its row layout, so the views that each
                // convert looks up must exist in that one layout.
                allVehicleAdapter allVehicleAdapter = new allVehicleAdapter(R.layout.item_fg_all_vehicle, enterpriseBean.getEnterpriseVeh());
                allVehicleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The row is read by position from the adapter's own data and cast to the
                        // type of this case's list; its vehicle number and device number go to
                        // CarDetailActivity as the car_information and phone_number extras.
                        EnterpriseDetailResponseEntity.DataBean.EnterpriseVehBean enterpriseVehBean = (EnterpriseDetailResponseEntity.DataBean.EnterpriseVehBean) adapter.getData().get(position);
                        Intent intent = new Intent(getActivity(), CarDetailActivity.class);
                        intent.putExtra("car_information", enterpriseVehBean.getVehicleNo());
                        intent.putExtra("phone_number", enterpriseVehBean.getDeviceNo());
                        startActivity(intent);
                    }
                });
                // The shared helper gets the manager, list and adapter, and the two calls after it
                // run later, so their settings hold whatever the helper set.
                RecyclerViewUtil.init(manager, mRecyclerView, allVehicleAdapter, false);
                mRecyclerView.setNestedScrollingEnabled(true);
                mRecyclerView.setAdapter(allVehicleAdapter);

                break;
            case 1:
                // Cases 1 to 3 follow case 0 with a different response list and row type; the cast
                // in each click handler must name the type of the list given to that adapter, or
                // the click throws ClassCastException.
                unsealedVehicleAdapter unsealedVehicleAdapter = new unsealedVehicleAdapter(R.layout.item_fg_all_vehicle, enterpriseBean.getEnterpriseUnsealedVeh());
                unsealedVehicleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        EnterpriseDetailResponseEntity.DataBean.EnterpriseUnsealedVehBean enterpriseUnsealedVehBean = (EnterpriseDetailResponseEntity.DataBean.EnterpriseUnsealedVehBean) adapter.getData().get(position);
                        Intent intent = new Intent(getActivity(), CarDetailActivity.class);
                        intent.putExtra("car_information", enterpriseUnsealedVehBean.getVehicleNo());
                        intent.putExtra("phone_number", enterpriseUnsealedVehBean.getDeviceNo());
                        startActivity(intent);
                    }
                });
                RecyclerViewUtil.init(manager, mRecyclerView, unsealedVehicleAdapter, false);
                mRecyclerView.setNestedScrollingEnabled(true);
                mRecyclerView.setAdapter(unsealedVehicleAdapter);

                break;

            case 2:
                speedVehicleAdapter speedVehicleAdapter = new speedVehicleAdapter(R.layout.item_fg_all_vehicle, enterpriseBean.getEnterpriseSpeedVeh());
                speedVehicleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        EnterpriseDetailResponseEntity.DataBean.EnterpriseSpeedVehBean enterpriseSpeedVehBean = (EnterpriseDetailResponseEntity.DataBean.EnterpriseSpeedVehBean) adapter.getData().get(position);
                        Intent intent = new Intent(getActivity(), CarDetailActivity.class);
                        intent.putExtra("car_information", enterpriseSpeedVehBean.getVehicleNo());
                        intent.putExtra("phone_number", enterpriseSpeedVehBean.getDeviceNo());
                        startActivity(intent);
                    }
                });
                RecyclerViewUtil.init(manager, mRecyclerView, speedVehicleAdapter, false);
                mRecyclerView.setNestedScrollingEnabled(true);
                mRecyclerView.setAdapter(speedVehicleAdapter);

                break;
            case 3:
                overLoadVehicleAdapter overLoadVehicleAdapter = new overLoadVehicleAdapter(R.layout.item_fg_all_vehicle, enterpriseBean.getEnterpriseOverLoadVeh());
                overLoadVehicleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        EnterpriseDetailResponseEntity.DataBean.EnterpriseOverLoadVehBean enterpriseOverLoadVehBean = (EnterpriseDetailResponseEntity.DataBean.EnterpriseOverLoadVehBean) adapter.getData().get(position);
                        Intent intent = new Intent(getActivity(), CarDetailActivity.class);
                        intent.putExtra("car_information", enterpriseOverLoadVehBean.getVehicleNo());
                        intent.putExtra("phone_number", enterpriseOverLoadVehBean.getDeviceNo());
                        startActivity(intent);
                    }
                });
                RecyclerViewUtil.init(manager, mRecyclerView, overLoadVehicleAdapter, false);
                mRecyclerView.setNestedScrollingEnabled(true);
                mRecyclerView.setAdapter(overLoadVehicleAdapter);

                break;
        }

    }

    /**
     * 全部车辆
     */
    class allVehicleAdapter extends BaseQuickAdapter<EnterpriseDetailResponseEntity.DataBean.EnterpriseVehBean, BaseViewHolder> {
        /**
         * initRv uses only the constructor that takes both a layout and data.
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
            // Both views come from item_fg_all_vehicle, but tv_status is set only by this adapter.
            TextView tvNumber = helper.getView(R.id.vehicle_number_tv);
            TextView tvStatus = helper.getView(R.id.tv_status);
            tvNumber.setText(item.getVehicleNo());
            /**
             * 车辆状态: 1~4-在线; 5-不在线; 6-车辆设备损坏
             */
            switch (item.getVehStatus()){
                case 1:
                case 2:
                case 3:
                case 4:
                    tvStatus.setText("在线");
                    break;
                case 5:
                    tvStatus.setText("不在线");
                    break;
                case 6:
                    tvStatus.setText("车辆设备损坏");
                    break;
            }

        }
    }

    /**
     * 非封存车辆
     */
    class unsealedVehicleAdapter extends BaseQuickAdapter<EnterpriseDetailResponseEntity.DataBean.EnterpriseUnsealedVehBean, BaseViewHolder> {
        public unsealedVehicleAdapter(int layoutResId, @Nullable List<EnterpriseDetailResponseEntity.DataBean.EnterpriseUnsealedVehBean> data) {
            super(layoutResId, data);
        }

        public unsealedVehicleAdapter(@Nullable List<EnterpriseDetailResponseEntity.DataBean.EnterpriseUnsealedVehBean> data) {
            super(data);
        }

        public unsealedVehicleAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, EnterpriseDetailResponseEntity.DataBean.EnterpriseUnsealedVehBean item) {
            // Only the vehicle number is bound, so the status view keeps whatever the layout or an
            // earlier bind left in it.
            TextView number = helper.getView(R.id.vehicle_number_tv);
            number.setText(item.getVehicleNo());
        }
    }

    /**
     * 超速车辆
     */
    class speedVehicleAdapter extends BaseQuickAdapter<EnterpriseDetailResponseEntity.DataBean.EnterpriseSpeedVehBean, BaseViewHolder> {
        public speedVehicleAdapter(int layoutResId, @Nullable List<EnterpriseDetailResponseEntity.DataBean.EnterpriseSpeedVehBean> data) {
            super(layoutResId, data);
        }

        public speedVehicleAdapter(@Nullable List<EnterpriseDetailResponseEntity.DataBean.EnterpriseSpeedVehBean> data) {
            super(data);
        }

        public speedVehicleAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, EnterpriseDetailResponseEntity.DataBean.EnterpriseSpeedVehBean item) {
            TextView number = helper.getView(R.id.vehicle_number_tv);
            number.setText(item.getVehicleNo());

        }
    }

    /**
     * 超载车辆
     */
    class overLoadVehicleAdapter extends BaseQuickAdapter<EnterpriseDetailResponseEntity.DataBean.EnterpriseOverLoadVehBean, BaseViewHolder> {
        public overLoadVehicleAdapter(int layoutResId, @Nullable List<EnterpriseDetailResponseEntity.DataBean.EnterpriseOverLoadVehBean> data) {
            super(layoutResId, data);
        }

        public overLoadVehicleAdapter(@Nullable List<EnterpriseDetailResponseEntity.DataBean.EnterpriseOverLoadVehBean> data) {
            super(data);
        }

        public overLoadVehicleAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, EnterpriseDetailResponseEntity.DataBean.EnterpriseOverLoadVehBean item) {
            TextView number = helper.getView(R.id.vehicle_number_tv);
            number.setText(item.getVehicleNo());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference set by newInstance, whichever instance it points to at that
        // moment.
        tripFragment = null;
    }
}
