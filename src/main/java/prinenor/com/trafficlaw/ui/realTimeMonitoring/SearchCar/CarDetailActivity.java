/*
 * Shows details for one vehicle as three fragment pages behind a row of radio-button tabs, and
 * streams that vehicle's GPS updates from a bound SignalRService. initData reads the vehicle and
 * device numbers from the launch bundle, initView puts the vehicle number in the title, and
 * doBusiness builds the pager and then binds the service. When the connection arrives, the
 * activity registers gpsChangeCallback, calls sendUnSubGps, then hands the service a one-item list
 * holding a DeviceMarkerInfo for deviceNo. Each GpsData in later updates is reposted on the
 * default EventBus. onResume resubmits that list, onStop calls sendUnSubGps, and onDestroy also
 * unbinds and stops the service.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.responseEntity.DeviceMarkerInfo;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GpsData;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GpsDataList;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.adapter.DeviceVpAdapter;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.fragment.AlarmInfosFragment;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.fragment.BaseInfoFragment;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.fragment.HistoryTrajectoryListFragment;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.service.SignalRService;
import prinenor.com.trafficlaw.utils.util;
import prinenor.com.trafficlaw.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CarDetailActivity extends BaseActivity {

    @BindView(R.id.rb_base_info)
    RadioButton rbBaseInfo;
    @BindView(R.id.rb_alarm_information)
    RadioButton rbAlarmInformation;
    @BindView(R.id.rb_illegal_information)
    RadioButton rbIllegalInformation;
    @BindView(R.id.rb_historical_trajectory)
    RadioButton rbHistoricalTrajectory;
    @BindView(R.id.rb_score_detail)
    RadioButton rbScoreDetail;
    @BindView(R.id.title_left_text)
    TextView titleLeftText;
    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.title_back_iv)
    FrameLayout titleBackIv;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.right_image)
    ImageView rightImage;
    @BindView(R.id.separate_line)
    View separateLine;
    @BindView(R.id.title_root)
    RelativeLayout titleRoot;
    private NoScrollViewPager viewPager;
    /**
     * Read from the "phone_number" bundle key; it becomes "" when that key is absent.
     */
    private String deviceNo;
    /**
     * Read from the "car_information" bundle key, also defaulting to "", and shown as the title.
     */
    private String vehicleNo;

    @Override
    public void initData(Bundle bundle) {
        // With a null bundle both numbers stay null and no DeviceMarkerInfo is created.
        if (bundle != null) {
            vehicleNo = bundle.getString("car_information", "");
            deviceNo = bundle.getString("phone_number", "");
            // A single marker object is shared by onServiceConnected and onResume. Its device
            // number is only filled in once the service connects.
            deviceMarkerInfo= new DeviceMarkerInfo();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_detail;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initView() {
        titleLeftText.setVisibility(View.VISIBLE);
        titleCenterText.setText(vehicleNo);
        viewPager = (NoScrollViewPager) findViewById(R.id.no_scroll_view_pager);
    }

    /**
     * Kept as a field so onDestroy can stop the same service it bound.
     */
    private Intent intent;
    private SignalRService mService; //后台服务的桥梁
    /**
     * Set true on connect and false on disconnect and in onDestroy.
     */
    private boolean mBound = false;

    @Override
    public void doBusiness(Context mContext) {

        initViewPager();
        // The pager is built before binding starts, because the connection callback arrives
        // asynchronously.
        startSubcribleCarService();
    }

    private void startSubcribleCarService() {

        intent = new Intent();
        intent.setClass(this, SignalRService.class);
        // BIND_AUTO_CREATE creates the service if it is not already running. The result is
        // delivered to mConnection later, not here.
        bindService(intent, mConnection, BIND_AUTO_CREATE);
    }

    private void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        // Page indices follow insertion order: 0 is base info, 1 is alarms and 2 is history.
        // onViewClicked selects pages by these indices.
        BaseInfoFragment baseInfoFragment = BaseInfoFragment.getInstance(deviceNo, vehicleNo);
        fragments.add(baseInfoFragment);
        AlarmInfosFragment alarmInfosFragment = AlarmInfosFragment.getInstance(vehicleNo);
        fragments.add(alarmInfosFragment);
        HistoryTrajectoryListFragment historyTrajectoryListFragment = HistoryTrajectoryListFragment.getInstance(vehicleNo);
        fragments.add(historyTrajectoryListFragment);
        DeviceVpAdapter adapter = new DeviceVpAdapter(getSupportFragmentManager(), fragments, deviceNo, vehicleNo);
        viewPager.setPagingEnabled(false);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);

        // The button for the shown page is passed first, followed by the other four. onViewClicked
        // keeps the same argument pattern.
        util.setTextColor(rbBaseInfo, rbAlarmInformation, rbIllegalInformation, rbHistoricalTrajectory, rbScoreDetail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate; it fills the @BindView fields and wires the @OnClick handler
        // below.
        ButterKnife.bind(this);
    }

    /**
     * A tab marks itself checked, jumps to its page without animation (the false argument) and
     * recolours the tab row. The title's left text closes the activity.
     */
    @OnClick({R.id.rb_base_info, R.id.rb_alarm_information, R.id.rb_illegal_information, R.id.rb_historical_trajectory, R.id.rb_score_detail, R.id.title_left_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_base_info:
                rbBaseInfo.setChecked(true);
                viewPager.setCurrentItem(0, false);
                util.setTextColor(rbBaseInfo, rbAlarmInformation, rbIllegalInformation, rbHistoricalTrajectory, rbScoreDetail);
                break;
            case R.id.rb_alarm_information:
                rbAlarmInformation.setChecked(true);
                viewPager.setCurrentItem(1, false);
                util.setTextColor(rbAlarmInformation, rbIllegalInformation, rbBaseInfo, rbHistoricalTrajectory, rbScoreDetail);
                break;
            case R.id.rb_illegal_information:
             util.setTextColor(rbIllegalInformation, rbAlarmInformation, rbBaseInfo, rbHistoricalTrajectory, rbScoreDetail);
                break;
            case R.id.rb_historical_trajectory:
                rbHistoricalTrajectory.setChecked(true);
                viewPager.setCurrentItem(3, false);
                util.setTextColor(rbHistoricalTrajectory, rbIllegalInformation, rbAlarmInformation, rbBaseInfo, rbScoreDetail);
                break;
            case R.id.rb_score_detail:
                util.setTextColor(rbScoreDetail, rbIllegalInformation, rbAlarmInformation, rbBaseInfo, rbHistoricalTrajectory);
                break;
            case R.id.title_left_text:
                finish();
                break;
        }
    }

    /**
     * Holds the link to SignalRService. mService stays null until onServiceConnected runs, so
     * lifecycle methods check it first.
     */
    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            // Bound to SignalRService: cast the IBinder and get the service instance
            binder = (SignalRService.LocalBinder) service;
            mService = binder.getService();
            // The listener is registered before the car list is handed over.
            mService.setGpsChangeListener(gpsChangeCallback);
            mBound = true;
            // Runs before the new one-car list is set; onStop and onDestroy make the same call.
            mService.sendUnSubGps();
            List<DeviceMarkerInfo> dataBeanList = new ArrayList<>();
            // The device number is written into the shared marker here, so the list resent by
            // onResume carries it too.
            deviceMarkerInfo.setDeviceNo(deviceNo);
            dataBeanList.add(deviceMarkerInfo);
            mService.setCarsValues(dataBeanList);
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Android calls this only when the service connection is lost, not on unbindService.
            // Clearing mService makes onResume and onStop skip their service calls.
            mBound = false;
            mService = null;
            binder = null;
        }

    };

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume the bind has usually not completed, so nothing is sent. After
        // returning from onStop, the list is resubmitted.
        if (mService != null) {
            List<DeviceMarkerInfo> dataBeanList = new ArrayList<>();
            dataBeanList.add(deviceMarkerInfo);
            mService.setCarsValues(dataBeanList);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with onResume: updates are dropped while the activity is not visible.
        if (mService != null)
            mService.sendUnSubGps();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mService != null)
            mService.sendUnSubGps();
        // unbindService releases this client. stopService also ends the service if it was started
        // elsewhere.
        unbindService(mConnection);
        stopService(intent);
        mBound = false;
        gpsChangeCallback=null;
        viewPager=null;
        binder=null;
    }

    private SignalRService.LocalBinder binder;
    private DeviceMarkerInfo deviceMarkerInfo;
    /**
     * Fans each batch out one point at a time. Every GpsData becomes a separate EventBus event for
     * whatever subscribes to that type.
     */
    SignalRService.GpsChangeCallback gpsChangeCallback = new SignalRService.GpsChangeCallback() {
        @Override
        public void gpsChanged(GpsDataList data) {

            Log.e("CarDetailActivity==>", data + "");
            // The size is read once before the loop, and items are taken by index in order.
            int dataListSize = data.size();
            for (int i = 0; i < dataListSize; i++) {
                GpsData gpsData = data.get(i);
                EventBus.getDefault().post(gpsData);
                Log.e("CarDetailActivity==>", gpsData.toString() + "");
            }
        }
    };
}
