/*
 * Shows one vehicle's alarm records of one type on an AMap map and in a list, with a header for
 * the chosen alarm. initData reads the launch extras: vehicle number, alarm type, end time and an
 * optional unread-message id. doBusiness then requests the first page of 100 alarms and, when an
 * id was given, reports that message as read. A non-empty response replaces dataList, which the
 * list adapter, drawMarker and initHead all read; onItemClick later indexes the same list by row
 * position to refill the header and move the map to that alarm. Separately, onMapLoaded centres
 * the map and adds a current-location marker through the shared markerOptions, which initView must
 * have created first.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.prinenor.commonlibrary.base.BaseApplication;
import com.prinenor.commonlibrary.frame.network.exception.ApiException;
import com.prinenor.commonlibrary.frame.network.listener.HttpOnNextListener;
import com.prinenor.commonlibrary.utils.toast.Toasts;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.config.Constants;
import prinenor.com.trafficlaw.data.network.model.data_check_car.CheckCarApiHelper;
import prinenor.com.trafficlaw.data.network.model.data_message.MessageApiHelper;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetAlarmInfoRequestEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.AvaterUploadResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetAlarmInfoResponseEntity;
import prinenor.com.trafficlaw.data.network.rx.BaseObserver;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.adapter.AlarmRecycleViewAdapter;
import prinenor.com.trafficlaw.utils.AMapHelper;
import prinenor.com.trafficlaw.utils.MapUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;
import jp.wasabeef.recyclerview.animators.ScaleInBottomAnimator;

public class AlarmInfosActivity extends BaseActivity implements AMap.OnMapLoadedListener, HttpOnNextListener {
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.tv_alarm_num_red)
    TextView tv_alarm_num_red;
    @BindView(R.id.layout_alarm_item)
    RelativeLayout layout_alarm_item;
    @BindView(R.id.alarm_num)
    TextView alarm_num;
    @BindView(R.id.alarm_list)
    RecyclerView alarm_list;
    @BindView(R.id.alarm_duration)
    TextView alarmDuration;
    @BindView(R.id.alarm_time)
    TextView alarmTime;
    @BindView(R.id.alarm_location)
    TextView alarmLocation;

    private AlarmRecycleViewAdapter adapter;
    private ArrayList<String> datas;
    private static String[] data = {"1----------------", "2-------------", "3-------------", "4-------------",
            "5-------------", "6-------------", "7-------------", "8-------------", "9-------------", "10-------------", "11-------------"
            , "12-------------", "13-------------", "14-------------", "15-------------", "16-------------", "17-------------", "18-------------", "19-------------"};

    private AMap aMap;
    private LatLng mLocation;
    private MarkerOptions markerOptions;
    private LatLng alarmMapLocation;
    private List<GetAlarmInfoResponseEntity.DataBean> dataList;
    private String alarmTypeId;
    private String alarmTitle;
    private String endDateTime;
    /**
     * Zero, the default when the extra is absent, means there is no message to mark as read, so
     * doBusiness skips the read request.
     */
    private int isReadId;/*未读的消息ID*/

    @BindView(R.id.title_back_iv)
    FrameLayout titleBackIv;
    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_left_text)
    TextView titleLeftText;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.right_image)
    ImageView rightImage;
    @BindView(R.id.separate_line)
    View separateLine;
    @BindView(R.id.title_root)
    RelativeLayout titleRoot;
    private String vehicleNumber;
    private String keyStr = "0---------";
    private String alarmType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and wires the two @OnClick views through
        // AlarmInfosActivity_ViewBinding; after this call the map and text views are non-null.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs each activity lifecycle callback forwarded to it, so onResume, onPause,
        // onSaveInstanceState, onDestroy and initMap each pass theirs on.
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (map != null)
            map.onDestroy();
    }

    @Override
    protected void initMap(Bundle savedInstanceState) {
        super.initMap(savedInstanceState);
        // The map's own state is created from the same saved bundle that onSaveInstanceState later
        // writes into.
        map.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle extras) {
        if (extras != null) {
            // Missing string extras default to "", so later concatenations and request fields
            // never see null from these keys when extras exist.
            alarmTypeId = extras.getString("alarm_type_id", "");
            alarmTitle = extras.getString("alarm_title", "");
            endDateTime = extras.getString("alarm_end_date_time", "");
            vehicleNumber = extras.getString("alarm_vehicle_no", "");
            isReadId = extras.getInt("alarm_is_read", 0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alarm_infos;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initView() {
        titleLeftText.setVisibility(View.VISIBLE);
        // The two values are joined with no separator, e.g. plate "A123" and title "Speeding" give
        // "A123Speeding".
        titleCenterText.setText(vehicleNumber + alarmTitle);
        // The map is set up only once; the load listener is attached to the raw AMap before
        // AMapHelper switches off zoom controls, rotate and tilt and returns the map that is kept.
        if (aMap == null) {
            aMap = map.getMap();
            aMap.setOnMapLoadedListener(this);
            aMap = new AMapHelper(aMap)
                    .setZoomControlsEnabled(false)
                    .setRotateGesturesEnabled(false)
                    .setTiltGesturesEnabled(false)
                    .create();
        }
        // One MarkerOptions instance is shared by onMapLoaded, drawMarker and onItemClick, so it
        // must exist before the map finishes loading or any data arrives.
        markerOptions = new MarkerOptions();
    }

    /**
     * Handles a tap on a list row by turning the row view into its adapter position and using that
     * as an index into dataList, so the list must still show dataList in the same order. It clears
     * every marker on the map, the current-location one included, refills the header and leaves a
     * single marker on the tapped alarm. The alarm ordinal is size minus count plus one: with 10
     * alarms, count 10 gives "第1次报警" and count 1 gives "第10次报警".
     */
    public void onItemClick(View view) {
        aMap.clear();
        int postion = alarm_list.getChildAdapterPosition(view);
        alarmMapLocation = new LatLng(dataList.get(postion).getLat(), dataList.get(postion).getLon());
        // The ISO time is made readable by replacing the "T" separator with a space and removing a
        // "+08:00" offset suffix; other offsets stay in the text.
        alarmTime.setText(dataList.get(postion).getGpsDateTime().replace("T", " ").replace("+08:00", ""));
        alarmDuration.setText("持续" + dataList.get(postion).getSeconds() + "秒");
        alarm_num.setText("第" + (dataList.size() - dataList.get(postion).getCount() + 1) + "次报警");
        alarmLocation.setText(dataList.get(postion).getAddress());
        tv_alarm_num_red.setText(dataList.size() - dataList.get(postion).getCount() + 1 + "");
        // The header card drops in and the red counter wobbles, each for 800 ms, to show that the
        // selection changed.
        YoYo.with(Techniques.ZoomInDown)
                .duration(800)
                .playOn(layout_alarm_item);
        YoYo.with(Techniques.RubberBand)
                .duration(800)
                .playOn(tv_alarm_num_red);
        MapUtils.addSingleMarkerToMap(aMap, alarmMapLocation, R.mipmap.earlywarning_alarms_location, markerOptions);
        MapUtils.animMap(aMap, alarmMapLocation, 13, 1000);
    }

    @Override
    public void doBusiness(Context mContext) {
        doHttp();
        if (isReadId != 0) {
            // The second argument is always 1 here; both callbacks ignore the result, so a failed
            // read report is not shown to the user.
            getMessageRead(isReadId, 1);
        }
    }

    private void getMessageRead(int isReadId, int i) {
        MessageApiHelper messageApiHelper = new MessageApiHelper();
        rxManager.add(messageApiHelper.getMessageRead(isReadId, i).subscribe(new BaseObserver<AvaterUploadResponseEntity>() {
            @Override
            protected void onErrorMsg(String msg) {

            }

            @Override
            public void onNext(AvaterUploadResponseEntity avaterUploadResponseEntity) {

            }
        }));
    }


    /**
     * The list adapter is wrapped in a scale-in adapter that animates each row only on its first
     * appearance, over 1000 ms with a mild overshoot of 0.5. The list is rebuilt this way on each
     * non-empty response.
     */
    private void doRecycleView() {
        adapter = new AlarmRecycleViewAdapter(this, dataList);
        ScaleInAnimationAdapter alphaAdapter = new ScaleInAnimationAdapter(adapter);
        alphaAdapter.setFirstOnly(true);
        alphaAdapter.setDuration(1000);
        alphaAdapter.setInterpolator(new OvershootInterpolator(.5f));
        alarm_list.setLayoutManager(new LinearLayoutManager(this));
        alarm_list.setItemAnimator(new ScaleInBottomAnimator());
        alarm_list.setAdapter(alphaAdapter);
    }

    private void doHttp() {
        GetAlarmInfoRequestEntity getAlarmInfoRequestEntity = new GetAlarmInfoRequestEntity();
        // The type filter is set only for a non-empty id, and that id must parse as an int or
        // parseInt throws.
        if (alarmTypeId != null && !"".equals(alarmTypeId))
            getAlarmInfoRequestEntity.setAlarmTypeId(Integer.parseInt(alarmTypeId));
        getAlarmInfoRequestEntity.setVehicleNo(vehicleNumber);
        getAlarmInfoRequestEntity.setEndDateTime(endDateTime);
        getAlarmInfoRequestEntity.setPageSize(100);
        getAlarmInfoRequestEntity.setPageIndex(1);
        // The loading dialog is dismissed in both the error and the success callback, so it never
        // stays up after the request ends.
        showDialog(R.string.loading, 1);
        CheckCarApiHelper checkCarApiHelper = new CheckCarApiHelper();
        rxManager.add(checkCarApiHelper.getAlarmInfo(getAlarmInfoRequestEntity).subscribe(new BaseObserver<List<GetAlarmInfoResponseEntity.DataBean>>() {
            @Override
            protected void onErrorMsg(String msg) {
                dismissDialog();
            }

            @Override
            public void onNext(List<GetAlarmInfoResponseEntity.DataBean> dataBeans) {
                dismissDialog();
                dataList = dataBeans;
                // With no rows, only the four header texts switch to a failure message. The list,
                // the markers and initHead are skipped, because initHead reads element 0 and
                // drawMarker would build bounds from no points.
                if (dataList.size() == 0) {
                    Toasts.showSingleShort("没有相关数据");
                    alarm_num.setText("加载失败");
                    alarmDuration.setText("加载失败");
                    alarmTime.setText("加载失败");
                    alarmLocation.setText("加载失败");
                } else {
                    // This order keeps the list, the map markers and the header on the same data;
                    // the header starts on element 0, the first row.
                    doRecycleView();
                    drawMarker();
                    initHead();
                }
            }
        }));

    }

    @Override
    public void onMapLoaded() {
        // Starts from the stored city centre. If both coordinates equal the defaults (nothing
        // stored, or the default city itself), it falls back to the stored device location, which
        // has the same defaults.
        String mLat = BaseApplication.mPref.get("current_city_center_lat", Constants.WUHAN_LAT);
        String mLng = BaseApplication.mPref.get("current_city_center_lng", Constants.WUHAN_LNG);
        if (mLat.equals(Constants.WUHAN_LAT) && mLng.equals(Constants.WUHAN_LNG)) {
            mLat = BaseApplication.mPref.get("location_lat", Constants.WUHAN_LAT);
            mLng = BaseApplication.mPref.get("location_long", Constants.WUHAN_LNG);
        }
        LatLng latLng = new LatLng(Double.valueOf(mLat), Double.valueOf(mLng));
        MapUtils.animMap(aMap, latLng, 10, 1000);
        // Whatever was used for centring, mLocation always comes from the device-location keys; it
        // stays null until the map has loaded, and the location button relies on it.
        mLat = BaseApplication.mPref.get("location_lat", Constants.WUHAN_LAT);
        mLng = BaseApplication.mPref.get("location_long", Constants.WUHAN_LNG);
        mLocation = new LatLng(Double.valueOf(mLat), Double.valueOf(mLng));
        markerOptions.position(mLocation);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.chache_ditu_dangqiandingwei));
        aMap.addMarker(markerOptions);
    }

    @OnClick({R.id.location, R.id.title_left_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.location:
                // Re-centres on the device location at zoom 13, the same zoom used for a selected
                // alarm.
                MapUtils.animMap(aMap, mLocation, 13, 1000);
                break;
            case R.id.title_left_text:
                finish();
                break;
        }
    }

    @Override
    public void onNext(String resulte, String method) {

    }

    /**
     * Fills the header from the first alarm with the same formulas as onItemClick, but without
     * animation or moving the map.
     */
    private void initHead() {
        alarmTime.setText(dataList.get(0).getGpsDateTime().replace("T", " ").replace("+08:00", ""));
        alarmDuration.setText("持续" + dataList.get(0).getSeconds() + "秒");
        alarm_num.setText("第" + (dataList.size() - dataList.get(0).getCount() + 1) + "次报警");
        tv_alarm_num_red.setText(dataList.size() - dataList.get(0).getCount() + 1 + "");
        alarmLocation.setText(dataList.get(0).getAddress());

    }

    @Override
    public void onError(ApiException e, String method) {

    }

    /**
     * Adds one alarm marker per record, then fits the camera to the box that holds all of them
     * with 150 pixels of padding. This camera move can replace the one started in onMapLoaded,
     * depending on which finishes first.
     */
    private void drawMarker() {
        List<LatLng> point = new ArrayList<>();
        int size = dataList.size();
        for (int i = 0; i < size; i++) {
            point.add(new LatLng(dataList.get(i).getLat(), dataList.get(i).getLon()));
        }
        for (int i = 0; i < point.size(); i++) {
            //添加报警Marker
            MapUtils.addSingleMarkerToMap(aMap, point.get(i), R.mipmap.earlywarning_alarms_location, markerOptions);
        }
        //设置可视区域
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        for (int i = 0; i < point.size(); i++) {
            boundsBuilder.include(point.get(i));
        }
        LatLngBounds bounds = boundsBuilder.build();
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150));
    }


}
