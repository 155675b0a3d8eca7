/*
 * Shows vehicles near the map centre on an AMap map, keeps their markers moving from live GPS
 * pushes, and opens list, detail and other search screens from taps. When the camera stops far
 * enough from the last stored start point, delayRun calls loadCarsFromServer. Its result replaces
 * the markers on a worker thread (removeMarksfromMap, then drawMarkerOnMap, then
 * getMapCenterLocation) and hands the vehicle list to SignalRService, which calls
 * gpsChangeCallback to move each known vehicle through movePoint, matched by phone number. The
 * lists smoothMarkers, phoneNumber and alarmTypeList share one index per vehicle, and every method
 * that rebuilds them or reads them by index holds the activity's monitor. The service is started
 * and bound in doBusiness, told to unsubscribe in onStop, given the vehicles again in onResume,
 * and unbound and stopped in onDestroy.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.prinenor.commonlibrary.base.BaseApplication;
import com.prinenor.commonlibrary.utils.AppUtils;
import com.prinenor.commonlibrary.utils.AsyncExecutor;
import com.prinenor.commonlibrary.utils.DimenUtils;
import com.prinenor.commonlibrary.utils.toast.Toasts;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.config.Constants;
import prinenor.com.trafficlaw.data.network.model.data_check_car.CheckCarApiHelper;
import prinenor.com.trafficlaw.data.network.model.data_send_position.SendPositionApiHelper;
import prinenor.com.trafficlaw.data.network.model.requestEntity.CheckCarHomeRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.CheckSingleCarHomeRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.SendPositionReqEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CheckCarHomeResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CheckSingleCarHomeResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.DeviceMarkerInfo;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GpsData;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GpsDataList;
import prinenor.com.trafficlaw.data.network.model.responseEntity.PlayVideoResEntity;
import prinenor.com.trafficlaw.data.network.rx.BaseObserver;
import prinenor.com.trafficlaw.overlay.cluster.ClusterOverlay;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.ui.home.HomeActivityTwo;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.service.SignalRService;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchConsumptivePoint.SearchConsumptivePointActivity;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchWorkPlace.SearchWorkPlaceActivity;
import prinenor.com.trafficlaw.utils.AMapHelper;
import prinenor.com.trafficlaw.utils.LocationUtil;
import prinenor.com.trafficlaw.utils.MapUtils;
import prinenor.com.trafficlaw.utils.TimeUtil;
import prinenor.com.trafficlaw.utils.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SearchCarActivityTwo extends BaseActivity implements View.OnClickListener,
        ClusterOverlay.ClusterMarkerDrawableListener,
        ClusterOverlay.ClusterMarkerClickListener, ClusterOverlay.HideAnimMarkerListener,
        ClusterOverlay.LoadCarsFromServerListener, ClusterOverlay.RangeMarkerListener, AMap.OnMapLoadedListener,
        AMap.OnMapClickListener, AMap.OnMarkerClickListener {
    /**
     * Sixty seconds in milliseconds; displayCardTypeLl schedules the count card to hide after this
     * delay.
     */
    private static final long DISPLAY_TIME = 60000L;
    private AMap aMap;
    private View infoWindow;
    private TextView infoTv;
    /**
     * Rebuilt for every vehicle in gpsChanged from its alarms, status and weight, then handed
     * straight to movePoint; it carries nothing from one push to the next.
     */
    private BitmapDescriptor icon;
    private SignalRService.LocalBinder binder;
    /**
     * The smooth marker most recently created by drawMarkerOnMap; the full set of vehicle markers
     * lives in smoothMarkers, and onDestroy destroys only this one directly.
     */
    private SmoothMoveMarker carSmMarker;
    private int size;
    /**
     * Built in onMapLoaded for the person marker, and only when a real location was found; the
     * two-argument onMarkerClick later moves it and swaps its icon to add animMarker.
     */
    private MarkerOptions markerOptions;
    /**
     * animMarker is the highlighted car marker. animationListener restarts its scale animation
     * whenever it ends, so it pulses until a map click, the back key, a new load, onHideMarker or
     * another marker tap removes it.
     */
    private Marker mMarker, animMarker, showMarker;
    private ClusterOverlay clusterOverlay;
    private RelativeLayout unsealedRl, overspeedRl, overloadRl;
    /**
     * Last non-null load result, used for the count card; a load that returns null leaves it as
     * is, so the card then shows the previous counts, or zeros if no load has succeeded yet.
     */
    private CheckCarHomeResponseEntity.DataBean mDataBean;
    /**
     * Vehicle list of the last non-null load. onMarkerClick(Marker) searches it by phone number to
     * find the tapped vehicle, and getMapCenterLocation shows its size as the vehicle count.
     */
    private List<CheckCarHomeResponseEntity.DataBean.VehicleListBean> dataBeanList;
    private LatLng carCenterLatlng, carLatlng, cityCenterLatlng;
    private CameraPosition mCameraPosition;
    private Intent intent;
    private float currentZoom;
    private RecyclerView recyclerView;
    private CheckCarHomeResponseEntity.DataBean.VehicleListBean markerEntity;
    private DeviceMarkerInfo deviceMarkerInfo;
    /**
     * vehicleNo and phoneNum come from the last single-vehicle response and are set to null when
     * that request fails; the detail button passes them to CarDetailActivity.
     */
    private String cityCode, cityName, areaCode, areaName, phoneNum, vehicleNo;
    private TextView standardMap, nightMap, satelliteMap;
    private Switch switchTraffic, switchVehicleNum;
    /**
     * MAP_TYPE keys the stored map type, whose value is STANDARD, NIGHT or SATELLITE.
     * QUERY_LATITUDE and QUERY_LONGITUDE are prefixes joined to a phone number to key each
     * vehicle's last pushed position, and START_LAT and START_LNG keep the camera point of the
     * last reload.
     */
    private static final String STANDARD = "standard", NIGHT = "night", SATELLITE = "satellite", MAP_TYPE = "map_type",
            ROAD_CONDITION_SWITCH = "road_condition_switch", VEHICLE_NUM_SWITCH = "vehicle_num_switch", QUERY_LATITUDE = "query_latitude", QUERY_LONGITUDE = "query_longitude",
            START_LAT = "start_lat", START_LNG = "start_lng", SELECT_POSITION = "select_position";
    /**
     * 1, 3 or 2 for standard, night or any other stored type; initHeadView sets it and initView
     * passes it to AMapHelper.setMapType.
     */
    private int mapStyle = 1;
    private boolean isFirstPush;
    private String mapType;
    /**
     * Set by loadSingleCarFromServer. The next loadCarsFromServer result sees it, skips resetting
     * the count and single-vehicle cards that one time, and clears it.
     */
    private boolean roadConditionSwitch, vehicleNumSwitch, singleCarFlag;
    private Switch searchCar, searchWorkPlace, searchConsumptivePoint;
    /**
     * status holds the alarm type of the vehicle in the single card and goes to CarDetailActivity;
     * alarmType is scratch written per vehicle in drawMarkerOnMap and gpsChanged.
     */
    private int status, alarmType;
    private boolean isFromSearchCarHome = false;
    private CircleOptions mCircleOptions = null;
    private String locationName;
    private GeocodeSearch geocodeSearch;
    protected LatLng latLng;
    private LatLng locationP;
    /**
     * Posted with a delay by the camera listener. It bounces the centre marker text for 1000 ms
     * and then loads vehicles around mCameraPosition; an exception thrown while starting the
     * reload is only printed.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            try {
                YoYo.with(Techniques.Bounce)
                        .duration(1000)
                        .playOn(centerMarkerTv);
                loadCarsFromServer(mCameraPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Set when the service connects and cleared on disconnect; every call into the service checks
     * it for null first.
     */
    private SignalRService mService;
    private boolean mBound = false;
    private List<SmoothMoveMarker> vehicleMarkerList = new ArrayList<>();
    /**
     * smoothMarkers, phoneNumber and alarmTypeList are filled in the same loop iteration of
     * drawMarkerOnMap and cleared together in removeMarksfromMap, so index i in each refers to the
     * same vehicle. movePoint and onMarkerClick(Marker) rely on that alignment.
     */
    private List<SmoothMoveMarker> smoothMarkers = new ArrayList<>();
    private List<Marker> showMarks = new ArrayList<>();
    private boolean isMarkerClick;
    /**
     * Raw lists: phoneNumber holds Strings and alarmTypeList holds boxed Integers, read back with
     * toString() and an int cast.
     */
    private List phoneNumber = new ArrayList();
    private List alarmTypeList = new ArrayList();
    /**
     * Created by the first showRangeMarker call and after that only moved.
     */
    private Circle mRangeMarkerCircle;
    /**
     * Index of the vehicle handled by the latest movePoint call, or -1 when its phone number was
     * not in the last load.
     */
    private int num;
    private int pn = 0;
    private List<LatLng> vehicleLatLngs = new ArrayList<>();
    /**
     * Phone numbers of the last loaded vehicles in list order; cleared and refilled on each
     * non-null load and passed on when the centre bar is tapped.
     */
    private ArrayList<String> deviceNos = new ArrayList<>();
    /**
     * Replaced by a new list each time drawMarkerOnMap runs. onServiceConnected and onResume hand
     * it to the service, so vehicles loaded before the service connects still reach it.
     */
    private List<DeviceMarkerInfo> deviceMarkerInfos = new ArrayList<>();
    private String vehiclePhoneNumber;
    private String selectTime = "";
    /**
     * Cache of cluster backgrounds keyed 2 to 6 by size band in getDrawAble, so each drawable is
     * loaded from resources once.
     */
    private Map<Integer, Drawable> mBackDrawAbles = new HashMap<>();

    @BindView(R.id.title_root)
    RelativeLayout titleRoot;
    @BindView(R.id.title_back_iv)
    FrameLayout titleBackIv;
    @BindView(R.id.title_left_text)
    TextView titleLeftText;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.separate_line)
    View separateLine;
    @BindView(R.id.search_btn)
    TextView searchBtn;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.layer)
    ImageView layer;
    @BindView(R.id.nation_control_point)
    ImageView nationControlPoint;
    @BindView(R.id.city_control_point)
    ImageView cityControlPoint;
    @BindView(R.id.people_location)
    ImageView peopleLocation;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.car_img)
    ImageView carImg;
    @BindView(R.id.vehicle_status)
    TextView vehicleStatus;
    @BindView(R.id.vehicle_number)
    TextView vehicleNumber;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.detail_vehicle)
    TextView detailVehicle;
    @BindView(R.id.center_text_tv)
    TextView centerTextTv;
    @BindView(R.id.center_marker_tv)
    TextView centerMarkerTv;
    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.right_image)
    ImageView rightImage;
    @BindView(R.id.center_ll)
    LinearLayout centerLl;
    @BindView(R.id.center_car_count_tv)
    TextView centerCarCountTv;
    @BindView(R.id.single_car_ll)
    LinearLayout singleCarLl;
    @BindView(R.id.vehicle_location)
    TextView vehicleLocation;
    @BindView(R.id.unsealed_car_count_tv)
    TextView unsealedCarCountTv;
    @BindView(R.id.overspeed_car_count_tv)
    TextView overspeedCarCountTv;
    @BindView(R.id.overload_car_count_tv)
    TextView overloadCarCountTv;
    @BindView(R.id.type_card_ll)
    LinearLayout typeCardLl;

    @Override
    public void initData(Bundle bundle) {
        LocationUtil.initLocation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_car;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initMap(Bundle savedInstanceState) {
        super.initMap(savedInstanceState);
        map.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        initHeadView();
        initBar();
        if (aMap == null) {
            aMap = map.getMap();
            aMap.setOnMapLoadedListener(this);
            aMap.setOnMapClickListener(this);//map监听点击事件
            // Every vehicle reload starts from this listener's onCameraChangeFinish.
            aMap.setOnCameraChangeListener(mAmapCameraChangeListener);
            aMap = new AMapHelper(aMap).setZoomControlsEnabled(false).setRotateGesturesEnabled(false).setTiltGesturesEnabled(false).setTrafficEnabled(roadConditionSwitch).setMapType(mapStyle).create();//关闭地图旋转手势和倾斜手势
            // Set on the map object returned by AMapHelper.create(), after the settings chain.
            aMap.setOnMarkerClickListener(this);//map监听Marker点击事件
        }
    }


    /**
     * The history text on the right is hidden but still wired, so making it visible would open the
     * time picker through onClick.
     */
    private void initBar() {
        titleLeftText.setVisibility(View.VISIBLE);
        titleLeftText.setOnClickListener(this);
        titleCenterText.setText(R.string.check_car);
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.chache_xuanzeweizhi);
        // setCompoundDrawables uses the drawable's own bounds, so they are set first; a drawable's
        // bounds start at zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleRightText.setVisibility(View.GONE);
        titleRightText.setText("历史查询");
        titleRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleRightText.setTextColor(ContextCompat.getColor(this, R.color.color_3a62ac));
        titleRightText.setCompoundDrawables(drawable, null, null, null);
        titleRightText.setCompoundDrawablePadding(DimenUtils.dpToPxInt(5));
        titleRightText.setOnClickListener(this);
        layer.setOnClickListener(this);
        nationControlPoint.setOnClickListener(this);
        cityControlPoint.setOnClickListener(this);
        peopleLocation.setOnClickListener(this);
        searchBtn.setOnClickListener(this);
        centerLl.setOnClickListener(this);
    }

    private void initHeadView() {
        View headView = navView.getHeaderView(0);
        recyclerView = headView.findViewById(R.id.recycler_view);
        standardMap = headView.findViewById(R.id.standard_map);
        nightMap = headView.findViewById(R.id.night_map);
        satelliteMap = headView.findViewById(R.id.satellite_map);
        searchCar = headView.findViewById(R.id.search_car);
        searchWorkPlace = headView.findViewById(R.id.search_work_place);
        searchConsumptivePoint = headView.findViewById(R.id.search_consumptive_point);
        switchTraffic = headView.findViewById(R.id.switch_traffic);
        switchVehicleNum = headView.findViewById(R.id.switch_vehicle_num);
        standardMap.setOnClickListener(this);
        nightMap.setOnClickListener(this);
        satelliteMap.setOnClickListener(this);
        switchTraffic.setOnClickListener(this);
        switchVehicleNum.setOnClickListener(this);
        searchCar.setOnClickListener(this);
        searchWorkPlace.setOnClickListener(this);
        searchConsumptivePoint.setOnClickListener(this);
        // Only the car search switch starts checked; tapping either of the other two leaves this
        // screen.
        searchCar.setChecked(true);
        searchWorkPlace.setChecked(false);
        searchConsumptivePoint.setChecked(false);
        // Any stored value other than the standard or night key falls through to the satellite
        // style, mapStyle 2.
        mapType = BaseApplication.mPref.get(MAP_TYPE, STANDARD);
        if (mapType.equals(STANDARD)) {//普通地图
            mapStyle = 1;
            util.setTextColor(standardMap, satelliteMap, nightMap);
        } else if (mapType.equals(NIGHT)) {
            mapStyle = 3;
            util.setTextColor(nightMap, satelliteMap, standardMap);
        } else {
            mapStyle = 2;
            util.setTextColor(satelliteMap, standardMap, nightMap);
        }
        // With nothing stored, traffic starts on and the vehicle number switch starts off.
        roadConditionSwitch = BaseApplication.mPref.get(ROAD_CONDITION_SWITCH, true);//实时路况开关是否开启
        vehicleNumSwitch = BaseApplication.mPref.get(VEHICLE_NUM_SWITCH, false);//车牌号开关状态
        switchTraffic.setChecked(roadConditionSwitch);
        switchVehicleNum.setChecked(vehicleNumSwitch);
        detailVehicle.setOnClickListener(this);
        // These three rows are looked up in the activity layout, not in the drawer header.
        unsealedRl = findViewById(R.id.unsealed_car_rl);
        overspeedRl = findViewById(R.id.overspeed_car_rl);
        overloadRl = findViewById(R.id.overload_car_rl);
        unsealedRl.setOnClickListener(this);
        overspeedRl.setOnClickListener(this);
        overloadRl.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context context) {
        startSubcribleCarService();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_btn:
                jumpToSearchCarListActivity(-1);
                break;
            case R.id.people_location:
                // Flies to locationP at zoom 13 over 1000 ms; locationP is set in onMapLoaded.
                MapUtils.animMap(aMap, locationP, 13, 1000);
                break;
            case R.id.layer:
                drawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.center_ll:
                // Passes the phone numbers of the vehicles in the last load.
                jumpToSearchCarListByPup(deviceNos);
                break;
            case R.id.title_left_text:
                finish();
                break;
            case R.id.unsealed_car_rl:
                // Each count row opens the list with a single flag (6, 7 or 8) and condition_jump
                // set to true.
                jumpToSearchCarListActivity(6);
                break;
            case R.id.overspeed_car_rl:
                jumpToSearchCarListActivity(7);
                break;
            case R.id.overload_car_rl:
                jumpToSearchCarListActivity(8);
                break;
            case R.id.detail_vehicle:
                Intent intentCarInformation = new Intent(this, CarDetailActivity.class);
                Bundle bundleDetailVehicle = new Bundle();
                // These values come from the last single-vehicle response and are null if it
                // failed.
                bundleDetailVehicle.putString("car_information", vehicleNo);
                bundleDetailVehicle.putInt("car_information_status", status);
                bundleDetailVehicle.putString("phone_number", phoneNum);
                intentCarInformation.putExtras(bundleDetailVehicle);
                startActivity(intentCarInformation);
                break;
            case R.id.standard_map:
                util.setTextColor(standardMap, satelliteMap, nightMap);
                aMap.setMapType(AMap.MAP_TYPE_NORMAL);// 矢量地图模式
                BaseApplication.mPref.put(MAP_TYPE, STANDARD);
                if (drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.closeDrawer(Gravity.END);
                }
                break;
            case R.id.night_map:
                util.setTextColor(nightMap, satelliteMap, standardMap);
                aMap.setMapType(AMap.MAP_TYPE_NIGHT);
                BaseApplication.mPref.put(MAP_TYPE, NIGHT);
                if (drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.closeDrawer(Gravity.END);
                }
                break;
            case R.id.satellite_map:
                util.setTextColor(satelliteMap, standardMap, nightMap);
                aMap.setMapType(AMap.MAP_TYPE_SATELLITE);// 卫星地图模式
                BaseApplication.mPref.put(MAP_TYPE, SATELLITE);
                if (drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.closeDrawer(Gravity.END);
                }
                break;
            case R.id.switch_traffic:
                // A Switch toggles itself before its click listener runs, so isChecked already
                // holds the new state.
                if (switchTraffic.isChecked()) {
                    aMap.setTrafficEnabled(true);// 显示实时交通状况
                    BaseApplication.mPref.put(ROAD_CONDITION_SWITCH, true);
                } else {
                    aMap.setTrafficEnabled(false);// 关闭显示实时交通状况
                    BaseApplication.mPref.put(ROAD_CONDITION_SWITCH, false);
                }
                if (drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.closeDrawer(Gravity.END);
                }
                break;
            case R.id.search_car:
                // Checks the switch again so a tap cannot turn the current search mode off.
                searchCar.setChecked(true);
                if (drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.closeDrawer(Gravity.END);
                }
                break;
            case R.id.search_work_place:
                // Opening the work place or consumptive point search finishes this activity, whose
                // onDestroy then unsubscribes and unbinds the service.
                Intent intentWorkPlace = new Intent(this, SearchWorkPlaceActivity.class);
                startActivity(intentWorkPlace);
                finish();
                break;
            case R.id.search_consumptive_point:
                Intent intentConsumptivePoint = new Intent(this, SearchConsumptivePointActivity.class);
                startActivity(intentConsumptivePoint);
                finish();
                break;
            case R.id.title_right_text:
                pickerTime();
                break;
        }
    }

    /**
     * @param deviceNos 弹窗中的车辆
     */
    private void jumpToSearchCarListByPup(ArrayList<String> deviceNos) {
        // Sends all six flags 4 to 9 with condition_jump false, plus the phone numbers under
        // pup_vehicles.
        Bundle dBundle = new Bundle();
        List<Integer> flags = new ArrayList<>();
        Collections.addAll(flags, 4, 5, 6, 7, 8, 9);
        BaseApplication.mPref.put("condition_jump", false);
        dBundle.putSerializable("vehicle_status_flag", (Serializable) flags);
        dBundle.putStringArrayList("pup_vehicles", deviceNos);
        startActivity(SearchCarListActivity.class, dBundle);
    }

    /**
     * -1 sends all six flags 4 to 9 with condition_jump false; any other value sends a one-element
     * list with condition_jump true. For example 7 sends [7] and true.
     */
    private void jumpToSearchCarListActivity(int vehicleStatusFlag) {
        Bundle rBundle = new Bundle();
        List<Integer> flags = new ArrayList<>();
        if (vehicleStatusFlag == -1) {
            Collections.addAll(flags, 4, 5, 6, 7, 8, 9);
            BaseApplication.mPref.put("condition_jump", false);
            rBundle.putSerializable("vehicle_status_flag", (Serializable) flags);
        } else {
            BaseApplication.mPref.put("condition_jump", true);
            flags.add(vehicleStatusFlag);
            rBundle.putSerializable("vehicle_status_flag", (Serializable) flags);
        }
        startActivity(SearchCarListActivity.class, rBundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 12:
                if (data != null) {
                    if (!BaseApplication.mPref.get("city", false)) {
                        areaCode = data.getStringExtra("chosed_area");
                        areaName = data.getStringExtra("chosed_area_name");
                        BaseApplication.mPref.put("all_area", areaName);
                        BaseApplication.mPref.put("all_area_code", areaCode);
                    } else {
                        cityCode = data.getStringExtra("chosed_city");
                        cityName = data.getStringExtra("chosed_city_name");
                        BaseApplication.mPref.put("all_city", cityName);
                        BaseApplication.mPref.put("all_city_code", cityCode);
                    }
                    if (!BaseApplication.mPref.get("city", false)) {
                        titleRightText.setText(areaName);
                    } else {
                        titleRightText.setText(cityName);
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onMapLoaded() {
        latLng = LocationUtil.getLocation();
        if (latLng != null) {
            if (latLng.latitude == 0 && latLng.longitude == 0) {
                String lat = BaseApplication.mPref.get("current_city_center_lat", Constants.WUHAN_LAT);
                String lng = BaseApplication.mPref.get("current_city_center_lng", Constants.WUHAN_LNG);
                locationP = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
                MapUtils.animMap(aMap, locationP, 10, 1000);
                return;
            }
            locationP = latLng;
            MapUtils.animMap(aMap, locationP, 10, 1000);
            sendPosition(locationP);
        } else {
            return;
        }
        // Only a real location reaches here; the person marker is anchored at its centre on
        // locationP.
        markerOptions = new MarkerOptions();
        markerOptions.position(locationP);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.check_car_person_location_icon)).anchor(0.5f, 0.5f);
        aMap.addMarker(markerOptions);
    }

    /**
     * When isMarkerClick is set, the next map click is ignored. The flag is cleared on every call,
     * so it only ever suppresses one click.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        // When not suppressed, both branches refresh the count card from mDataBean and show it;
        // the second also hides an open single-vehicle card and removes the highlight marker.
        if (!isMarkerClick) {
            if (singleCarLl.getVisibility() == View.GONE) {
                showTypeCarInfomation(mDataBean);
                displayCardTypeLl();
            } else {
                util.hideView(singleCarLl);
                showTypeCarInfomation(mDataBean);
                displayCardTypeLl();
                if (animMarker != null) {
                    animMarker.remove();
                }
            }
        }
        isMarkerClick = false;
    }

    /**
     * 以地图中心点请求车辆列表
     */
    private void loadCarsFromServer(CameraPosition cameraPosition) {
        // The request uses the camera target and the static HomeActivityTwo.chache flag. Errors
        // are dropped in onErrorMsg, so the markers from the previous load stay.
        CheckCarApiHelper checkCarApiHelper = new CheckCarApiHelper();
        CheckCarHomeRequestEntity entity = new CheckCarHomeRequestEntity();
        CheckCarHomeRequestEntity.CenrtPointBean cenrtPointBean = new CheckCarHomeRequestEntity.CenrtPointBean();
        cenrtPointBean.setLat(cameraPosition.target.latitude);
        cenrtPointBean.setLon(cameraPosition.target.longitude);
        entity.setCenrtPoint(cenrtPointBean);
        entity.setIsPermission(HomeActivityTwo.chache);
        rxManager.add(checkCarApiHelper.checkCarHome(entity).subscribe(new BaseObserver<CheckCarHomeResponseEntity.DataBean>() {
            @Override
            protected void onErrorMsg(String msg) {
            }

            @Override
            public void onNext(CheckCarHomeResponseEntity.DataBean dataBean) {
                // Old clusters and the highlight are removed before the result is checked, so this
                // happens for a null result too.
                if (clusterOverlay != null) {
                    clusterOverlay.removeAllMarker();
                }
                if (animMarker != null) {
                    animMarker.remove();
                }
                if (dataBean != null) {
                    mDataBean = dataBean;
                    dataBeanList = dataBean.getVehicleList();
                    deviceNos.clear();
                    // The null check in the loop condition leaves deviceNos empty when the load
                    // has no vehicle list.
                    for (int i = 0; dataBeanList != null && i < dataBeanList.size(); i++) {
                        deviceNos.add(dataBeanList.get(i).getPhoneNum());
                    }
                    // A pending single-vehicle lookup keeps its card for this one reload;
                    // otherwise the count card returns, the centre marker shows and the single
                    // card hides.
                    if (!singleCarFlag) {
                        showTypeCarInfomation(mDataBean);
                        displayCardTypeLl();
                        centerMarkerTv.setVisibility(View.VISIBLE);
                        singleCarLl.setVisibility(View.GONE);
                    } else {
                        singleCarFlag = false;
                    }
                    // Runs off the main thread under the activity's monitor, the same lock
                    // movePoint and onMarkerClick(Marker) take, so a GPS push or a tap never sees
                    // the parallel lists half rebuilt. Removing first keeps old and new entries
                    // from mixing in those lists, and the centre lookup runs last so it counts the
                    // new list.
                    threadPool.execute(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (SearchCarActivityTwo.this) {
                                removeMarksfromMap();
                                drawMarkerOnMap(dataBeanList);
                                getMapCenterLocation();
                            }
                        }
                    });
                } else {
                    // A null result leaves mDataBean, dataBeanList and deviceNos unchanged,
                    // refreshes the count card from the old mDataBean and shows a toast.
                    if (!singleCarFlag) {
                        showTypeCarInfomation(mDataBean);
                        displayCardTypeLl();
                        centerMarkerTv.setVisibility(View.VISIBLE);
                        singleCarLl.setVisibility(View.GONE);
                    } else {
                        singleCarFlag = false;
                    }
                    Toasts.showSingleShort("该平台没有数据");
                }
            }
        }));
    }

    /**
     * Marks a pending lookup before the request so the next vehicle reload keeps the single card.
     * The request carries this vehicle's coordinates and its phone number in a local list,
     * separate from the deviceNos field.
     */
    private void loadSingleCarFromServer(CheckCarHomeResponseEntity.DataBean.VehicleListBean dataBean) {
        singleCarFlag = true;
        CheckCarApiHelper checkCarApiHelper = new CheckCarApiHelper();
        CheckSingleCarHomeRequestEntity entity = new CheckSingleCarHomeRequestEntity();
        List<String> deviceNos = new ArrayList<>();
        deviceNos.add(dataBean.getPhoneNum());
        entity.setLat(dataBean.getLat());
        entity.setLng(dataBean.getLon());
        entity.setDeviceNos(deviceNos);
        rxManager.add(checkCarApiHelper.checkSingleCarHome(entity).subscribe(new BaseObserver<CheckSingleCarHomeResponseEntity.DataBean>() {
            @Override
            protected void onErrorMsg(String msg) {
                // On failure the detail fields are cleared and the card hidden, so a later detail
                // tap sends nulls rather than the previous vehicle.
                vehicleNo = null;
                phoneNum = null;
                util.hideView(singleCarLl);
            }

            @Override
            public void onNext(CheckSingleCarHomeResponseEntity.DataBean dataBean) {
                vehicleNumber.setText(dataBean.getVehicleNo());
                companyName.setText(dataBean.getEnterPriseName());
                vehicleNo = dataBean.getVehicleNo();
                phoneNum = dataBean.getPhoneNum();
            }
        }));
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocationUtil.stopLocation();
        if (mService != null) {
            mService.sendUnSubGps();
        }
    }

    /**
     * Acts only when the card is hidden, so calls while it is showing start no new timer, and the
     * delayed hide is skipped once the activity is finishing. For example, shown at 0 s and called
     * again at 30 s, it still hides at 60 s.
     */
    private void displayCardTypeLl() {
        if (typeCardLl.getVisibility() == View.GONE) {
            util.displayView(typeCardLl);
            AppUtils.runOnUIDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        if (typeCardLl.getVisibility() == View.VISIBLE) {
                            util.hideView(typeCardLl);
                        }
                    }
                }
            }, DISPLAY_TIME);
        }
    }

    /**
     * Runs on a pool thread. A null list posts a map click and a toast to the UI thread instead of
     * drawing.
     */
    private void drawMarkerOnMap(List<CheckCarHomeResponseEntity.DataBean.VehicleListBean> list) {
        if (list == null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onMapClick(locationP);
                    Toasts.showSingleShort(getString(R.string.no_data));
                }
            });
        } else {
            // Each vehicle becomes a DeviceMarkerInfo for the service and a smooth marker on the
            // map; the deviceMarkerInfo field ends up holding the last vehicle, which gpsChanged
            // uses as a fallback position.
            size = list.size();
            List<DeviceMarkerInfo> dataBeanList = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                deviceMarkerInfo = new DeviceMarkerInfo();
                deviceMarkerInfo.setDeviceNo(list.get(i).getPhoneNum());
                deviceMarkerInfo.setLat(list.get(i).getLat());
                deviceMarkerInfo.setLon(list.get(i).getLon());
                deviceMarkerInfo.setDirection(list.get(i).getDirection());
                dataBeanList.add(deviceMarkerInfo);
                double lat = list.get(i).getLat();
                double lng = list.get(i).getLon();
                LatLng latLng = MapUtils.convertToLatLng(lat, lng);
                int status = list.get(i).getAlarmType();
                // Alarm types 100, 101 and 106 get their own icons; 102, 103 and any other value
                // share the online icon through the default group.
                switch (status) {
                    case 102:
                    case 103:
                    default:
                        carSmMarker = MapUtils.addSingleSmoothMarkerToMap(aMap, latLng, R.mipmap.chache_zaixian_big);
                        break;
                    case 100:
                        carSmMarker = MapUtils.addSingleSmoothMarkerToMap(aMap, latLng, R.mipmap.chache_weimibi_big);
                        break;
                    case 101:
                        carSmMarker = MapUtils.addSingleSmoothMarkerToMap(aMap, latLng, R.mipmap.chache_chaozai_big);
                        break;
                    case 106:
                        carSmMarker = MapUtils.addSingleSmoothMarkerToMap(aMap, latLng, R.mipmap.chache_chaosu_big);
                        break;
                }
                vehiclePhoneNumber = list.get(i).getPhoneNum();
                alarmType = list.get(i).getAlarmType();
                // Each marker is rotated to the vehicle's direction and started with a total
                // duration of 1; movePoint later gives it a new path.
                carSmMarker.getMarker().setRotateAngle(list.get(i).getDirection());
                carSmMarker.setTotalDuration(1);
                carSmMarker.startSmoothMove();
                // All three lists get this vehicle at the same index.
                smoothMarkers.add(carSmMarker);
                phoneNumber.add(vehiclePhoneNumber);
                alarmTypeList.add(alarmType);
            }
            // The service is told to unsubscribe before it gets the new vehicle list; if it is not
            // yet connected, onServiceConnected sends deviceMarkerInfos instead.
            deviceMarkerInfos = dataBeanList;
            if (mService != null) {
                mService.sendUnSubGps();
                mService.setCarsValues(dataBeanList);
            }
        }
    }

    /**
     * Destroys every smooth and plain marker, then also clears the phone and alarm lists, so the
     * next draw starts all parallel indexes at 0.
     */
    private void removeMarksfromMap() {
        if (smoothMarkers != null) {
            for (int i = 0; i < smoothMarkers.size(); i++) {
                smoothMarkers.get(i).destroy();
            }
            smoothMarkers.clear();
        }
        if (showMarks != null) {
            for (int j = 0; j < showMarks.size(); j++) {
                showMarks.get(j).destroy();
            }
            showMarks.clear();
        }
        if (phoneNumber != null) {
            phoneNumber.clear();
        }
        if (alarmTypeList != null) {
            alarmTypeList.clear();
        }
    }

    @Override
    public Drawable getDrawAble(int clusterNum) {
        Drawable bitmapDrawable;
        if (clusterNum < 10) {
            bitmapDrawable = mBackDrawAbles.get(2);
            if (bitmapDrawable == null) {
                bitmapDrawable = getResources().getDrawable(R.drawable.circle_first_35dp);
                mBackDrawAbles.put(2, bitmapDrawable);
            }
        } else if (clusterNum < 100) {
            bitmapDrawable = mBackDrawAbles.get(3);
            if (bitmapDrawable == null) {
                bitmapDrawable = getResources().getDrawable(R.drawable.circle_second_35dp);
                mBackDrawAbles.put(3, bitmapDrawable);
            }
        } else if (clusterNum < 1000) {
            bitmapDrawable = mBackDrawAbles.get(4);
            if (bitmapDrawable == null) {
                bitmapDrawable = getResources().getDrawable(R.drawable.circle_third_35dp);
                mBackDrawAbles.put(4, bitmapDrawable);
            }
        } else if (clusterNum < 10000) {
            bitmapDrawable = mBackDrawAbles.get(5);
            if (bitmapDrawable == null) {
                bitmapDrawable = getResources().getDrawable(R.drawable.circle_fourth_40dp);
                mBackDrawAbles.put(5, bitmapDrawable);
            }
        } else {
            bitmapDrawable = mBackDrawAbles.get(6);
            if (bitmapDrawable == null) {
                bitmapDrawable = getResources().getDrawable(R.drawable.circle_fifth_45dp);
                mBackDrawAbles.put(6, bitmapDrawable);
            }
        }
        return bitmapDrawable;
    }

    @Override
    public void onClusterMarkClick(Marker marker, List<CheckCarHomeResponseEntity.DataBean.VehicleListBean> clusterItems, int size) {
        if (clusterItems != null) {
            if (size > 1) {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (CheckCarHomeResponseEntity.DataBean.VehicleListBean clusterItem : clusterItems) {
                    LatLng latLng = new LatLng(clusterItem.getLat(), clusterItem.getLon());
                    builder.include(latLng);
                }
                LatLngBounds latLngBounds = builder.build();
                aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, DimenUtils.dpToPxInt(20)), 1000, null);
            }
        } else {
            MapUtils.animMap(aMap, locationP, 13, 1000);
        }
    }

    @Override
    public void onHideMarker() {
        if (animMarker != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (animMarker != null) {
                        animMarker.remove();
                        if (singleCarLl.getVisibility() == View.VISIBLE) {
                            if (typeCardLl.getVisibility() == View.VISIBLE) {
                                util.hideView(singleCarLl);
                            } else {
                                util.hideView(singleCarLl);

                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Takes a vehicle bean alongside the marker. It starts the single-vehicle request and then
     * shows the single card: when both cards are hidden it appears, when only the count card shows
     * they swap, and when the single card already shows nothing changes. Returns false only when
     * aMap is null.
     */
    public boolean onMarkerClick(final Marker marker, CheckCarHomeResponseEntity.DataBean.VehicleListBean dataBean) {
        loadSingleCarFromServer(dataBean);
        if (typeCardLl.getVisibility() == View.GONE && singleCarLl.getVisibility() == View.GONE) {
            util.displayView(singleCarLl);
        } else if (typeCardLl.getVisibility() == View.VISIBLE && singleCarLl.getVisibility() == View.GONE) {
            util.hideView(typeCardLl);
            util.displayView(singleCarLl);
        }
        boolean z;
        if (aMap == null) {
            z = false;
        } else {
            // A marker with no attached object just flies to locationP at zoom 13.
            if (marker.getObject() == null) {
                MapUtils.animMap(aMap, locationP, 13, 1000);
            } else {
                if (animMarker != null) {
                    animMarker.remove();
                    // The old highlight is removed and its stored position preferences are reset
                    // to empty text.
                    BaseApplication.mPref.put("anim_maker_lat", "");
                    BaseApplication.mPref.put("anim_maker_lng", "");
                }
                markerEntity = dataBean;
                LatLng latLng = new LatLng(markerEntity.getLat(), markerEntity.getLon());
                // markerOptions is the object built in onMapLoaded; it is moved to this vehicle
                // and given the car icon before the highlight is added.
                markerOptions.position(latLng).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.mipmap.checkcar_map_car_s));
                animMarker = aMap.addMarker(markerOptions);
                // Scales from 0.9 to full size over 500 ms; animationListener restarts it at each
                // end.
                ScaleAnimation rotateAnimation = new ScaleAnimation(0.9f, 1.f, 0.9f, 1.f);
                rotateAnimation.setDuration(500);
                animMarker.setAnimation(rotateAnimation);//设置动画
                animMarker.setAnimationListener(animationListener);
                animMarker.startAnimation();//开始动画
                int resColorId = mContext.getResources().getColor(R.color.color_17c9cb);
                status = markerEntity.getAlarmType();
                String alarmType = null;
                // 100, 106 and 101 set their own colour, image and label. Any other value except
                // -1 keeps the default color_17c9cb and a null label, which a TextView shows as
                // empty; -1 shows a fixed failure label in color_fc6b6b.
                if (status != -1) {
                    switch (status) {
                        case 100://未封闭
                            resColorId = mContext.getResources().getColor(R.color.color_45acf5);
                            carImg.setImageResource(R.mipmap.chache_weimibi_big);
                            alarmType = mContext.getResources().getString(R.string.unsealed);
                            break;
                        case 106://超速
                            resColorId = mContext.getResources().getColor(R.color.color_fa842d);
                            carImg.setImageResource(R.mipmap.chache_chaosu_big);
                            alarmType = mContext.getResources().getString(R.string.over_speed);
                            break;
                        case 101://超载
                            resColorId = mContext.getResources().getColor(R.color.color_ffc23e);
                            carImg.setImageResource(R.mipmap.chache_chaozai_big);
                            alarmType = mContext.getResources().getString(R.string.over_load);
                            break;
                    }
                    vehicleStatus.setTextColor(resColorId);
                    vehicleStatus.setText(alarmType);
                } else {
                    vehicleStatus.setText("定位失败");
                    vehicleStatus.setTextColor(mContext.getResources().getColor(R.color.color_fc6b6b));
                }
                // Above zoom 13 the camera keeps its zoom and centres on the vehicle in 500 ms; at
                // 13 or below it zooms to 13 over 1000 ms. For example zoom 15 stays 15, while
                // zoom 11 becomes 13.
                float zoom = aMap.getCameraPosition().zoom;
                if (zoom > 13) {
                    MapUtils.animMap(aMap, latLng, zoom, 500);
                } else {
                    MapUtils.animMap(aMap, latLng, 13, 1000);
                }
            }
            z = true;
        }
        return z;
    }

    /**
     * Restarting at each end keeps the highlight pulsing; the listener is attached only to
     * animMarker.
     */
    Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart() {

        }

        @Override
        public void onAnimationEnd() {
            animMarker.startAnimation();
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean z;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawerLayout.isDrawerOpen(Gravity.END)) {
                drawerLayout.closeDrawer(Gravity.END);
                z = true;
                return z;
            } else if (singleCarLl.getVisibility() == View.VISIBLE || typeCardLl.getVisibility() == View.VISIBLE) {
                if (animMarker != null) {
                    animMarker.remove();
                }
                util.hideView(singleCarLl);
                util.hideView(typeCardLl);
                z = true;
                return z;
            }
        }
        z = super.onKeyDown(keyCode, event);
        return z;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LocationUtil.startLocation();
    }

    /**
     * Re-subscribes after onStop. The vehicles of the last load are sent again, or an empty
     * list if none exists.
     */
    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
        if (mService != null) {
            List<DeviceMarkerInfo> dataBeanList = new ArrayList<>();
            // The service gets a new list built from deviceMarkerInfos, not the field itself.
            dataBeanList.addAll(deviceMarkerInfos);
            mService.setCarsValues(dataBeanList);
        }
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
        if (map != null) {
            map.onDestroy();
        }
        // Passing null removes every pending callback and message on this static handler, not only
        // those posted by this activity.
        AppUtils.sHandler.removeCallbacksAndMessages(null);
        AsyncExecutor.handler.removeCallbacks(delayRun);
        // shutdown lets a rebuild already running finish but accepts no new tasks.
        threadPool.shutdown();
        if (carSmMarker != null) {
            carSmMarker.destroy();
        }
        if (mService != null) {
            mService.sendUnSubGps();
        }
        // Unbinding does not call onServiceDisconnected, so mBound is cleared by hand; stopService
        // is needed as well because the service was also started with startService.
        unbindService(mConnection);
        stopService(intent);
        mBound = false;
        gpsChangeCallback = null;
        binder = null;
    }

    /**
     * Shows each count with a unit text and colour through util.getMultTextSize; a null bean shows
     * zero for all three.
     */
    private void showTypeCarInfomation(CheckCarHomeResponseEntity.DataBean dataBean) {
        if (dataBean != null) {
            unsealedCarCountTv.setText(util.getMultTextSize(dataBean.getTotalUnsealedVehs(), "辆", R.color.color_acb0ba));
            overspeedCarCountTv.setText(util.getMultTextSize(dataBean.getTotalSpeedVehs(), "辆", R.color.color_acb0ba));
            overloadCarCountTv.setText(util.getMultTextSize(dataBean.getTotalOverLoadVehs(), "辆", R.color.color_acb0ba));
        } else {
            unsealedCarCountTv.setText(util.getMultTextSize(0, "辆", R.color.color_acb0ba));
            overspeedCarCountTv.setText(util.getMultTextSize(0, "辆", R.color.color_acb0ba));
            overloadCarCountTv.setText(util.getMultTextSize(0, "辆", R.color.color_acb0ba));
        }
    }

    @Override
    public void onLoadCarsFromServer(CameraPosition cameraPosition) {

    }

    /**
     * The first call draws a 3000 m circle with a transparent stroke at zIndex 9; later calls move
     * it and set the radius again.
     */
    private void showRangeMarker(LatLng position) {
        if (mRangeMarkerCircle == null) {
            mCircleOptions = new CircleOptions().center(position).
                    fillColor(this.getResources().getColor(R.color.range_marker_c)).
                    strokeColor(this.getResources().getColor(R.color.transparent)).
                    visible(true).zIndex(9.0F).radius(3000);
            mRangeMarkerCircle = aMap.addCircle(mCircleOptions);
        } else {
            mRangeMarkerCircle.setCenter(position);
            mRangeMarkerCircle.setRadius(3000);
        }
    }

    @Override
    public void onRangeMarker(CameraPosition cameraPosition) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields marked @BindView stay null until this call fills them from the inflated layout.
        ButterKnife.bind(this);
    }

    /**
     * A started service keeps running apart from the binding; onDestroy both unbinds and stops it,
     * using the intent kept in this field.
     */
    private void startSubcribleCarService() {
        intent = new Intent();
        intent.setClass(this, SignalRService.class);
        startService(intent);
        bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    private ServiceConnection mConnection = new ServiceConnection() {
        // Registers the GPS callback first, then sends the vehicles if a load finished before the
        // connection.
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            binder = (SignalRService.LocalBinder) service;
            mService = binder.getService();
            mService.setGpsChangeListener(gpsChangeCallback);
            if (!deviceMarkerInfos.isEmpty()) {
                mService.setCarsValues(deviceMarkerInfos);
            }
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            mBound = false;
            mService = null;
            binder = null;
        }
    };

    /**
     * Four values written by gpsChanged just before each movePoint call and read by readLatLngs:
     * previous longitude, previous latitude, new longitude, new latitude.
     */
    private double[] coords;

    SignalRService.GpsChangeCallback gpsChangeCallback = new SignalRService.GpsChangeCallback() {
        @Override
        public void gpsChanged(GpsDataList data) {
            for (int i = 0; i < data.size(); i++) {
                // Each vehicle's icon and alarm type start as online (102). The checks below run
                // in order and a later match overrides an earlier one: a weight above 960 beats
                // status 15, which beats alarm 1.
                icon = BitmapDescriptorFactory.fromResource(R.mipmap.chache_zaixian_big);
                alarmType = 102;
                int alarmSize = data.get(i).getAlarms().size();
                int statusSize = data.get(i).getStatus().size();
                for (int j = 0; j < alarmSize; j++) {
                    if (data.get(i).getAlarms().get(j) == 1) {
                        icon = BitmapDescriptorFactory.fromResource(R.mipmap.chache_chaosu_big);
                        alarmType = 106;
                        break;
                    }
                }
                for (int j = 0; j < statusSize; j++) {
                    if (data.get(i).getStatus().get(j) == 15) {
                        icon = BitmapDescriptorFactory.fromResource(R.mipmap.chache_weimibi_big);
                        alarmType = 100;
                        break;
                    }
                }
                // A weight above 960 sets alarm type 101 and the chaozai icon: "961" sets it,
                // while "960" leaves the earlier result. A null weight skips the check.
                if (data.get(i).getProperty().getZtWeightValue() != null) {
                    if (Integer.parseInt(data.get(i).getProperty().getZtWeightValue()) > 960) {
                        icon = BitmapDescriptorFactory.fromResource(R.mipmap.chache_chaozai_big);
                        alarmType = 101;
                    }
                }
                String phoneNum = data.get(i).getPhoneNum();
                // The previous position is read before this push overwrites it. A vehicle with no
                // stored entry starts from deviceMarkerInfo, which holds the last vehicle drawn,
                // not necessarily this one.
                String latStr = BaseApplication.mPref.get(QUERY_LATITUDE + phoneNum, deviceMarkerInfo.getLat() + "");
                String lngStr = BaseApplication.mPref.get(QUERY_LONGITUDE + phoneNum, deviceMarkerInfo.getLon() + "");
                double[] newoords = new double[]{Double.valueOf(lngStr), Double.valueOf(latStr), data.get(i).getLon(), data.get(i).getLat()};
                BaseApplication.mPref.put(QUERY_LATITUDE + phoneNum, data.get(i).getLat() + "");
                BaseApplication.mPref.put(QUERY_LONGITUDE + phoneNum, data.get(i).getLon() + "");
                coords = newoords;
                // Runs once per pushed vehicle; a push for a phone number outside the last load
                // still updates the stored position but moves nothing.
                movePoint(icon, phoneNum, alarmType);
            }
        }
    };

    /**
     * Synchronized on the activity, the same lock as the rebuild block and onMarkerClick(Marker),
     * so index num stays valid while it is used.
     */
    private synchronized void movePoint(BitmapDescriptor icon, String phoneNum, int alarmType) {
        List<LatLng> points = readLatLngs();
        // A phone number missing from the last load gives -1, and nothing moves.
        num = phoneNumber.indexOf(phoneNum);
        if (num < 0) {
            return;
        }
        // The stored alarm type follows the latest push, so a later tap shows the pushed status.
        alarmTypeList.set(num, alarmType);
        // The marker is removed and given the new icon before the new path is set.
        smoothMarkers.get(num).removeMarker();
        smoothMarkers.get(num).setDescriptor(icon);
        // drivePoint is the previous position. The index returned for it marks where the path is
        // cut, and the points from there to the end, with drivePoint at the cut, become the
        // marker's new path.
        LatLng drivePoint = points.get(0);
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(points, drivePoint);
        points.set(pair.first, drivePoint);
        List<LatLng> subList = points.subList(pair.first, points.size());
        smoothMarkers.get(num).setPoints(subList);
        smoothMarkers.get(num).setTotalDuration(1);
        smoothMarkers.get(num).startSmoothMove();
    }

    /**
     * coords keeps longitude before latitude, while LatLng takes latitude first. For example
     * {10.0, 20.0, 10.5, 20.5} gives (20.0, 10.0) and then (20.5, 10.5).
     */
    private List<LatLng> readLatLngs() {
        List<LatLng> points = new ArrayList<>();
        for (int i = 0; i < coords.length; i += 2) {
            points.add(new LatLng(coords[i + 1], coords[i]));
        }
        return points;
    }

    @Override
    public synchronized boolean onMarkerClick(Marker marker) {
        // A consumed marker tap is not followed by a map click, so no suppression is left set.
        isMarkerClick = false;
        // Both cards are hidden at the start of every tap, so a tap on a marker that matches no
        // loaded vehicle just closes them.
        typeCardLl.setVisibility(View.GONE);
        singleCarLl.setVisibility(View.GONE);
        int j;
        // The tapped marker is matched by id to an index in smoothMarkers, and the phone number at
        // that index picks the vehicle bean out of dataBeanList.
        for (int i = 0; i < smoothMarkers.size(); i++) {
            if (marker.getId().equals(smoothMarkers.get(i).getMarker().getId())) {
                for (j = 0; j < dataBeanList.size(); j++) {
                    if (dataBeanList.get(j).getPhoneNum().equals(phoneNumber.get(i).toString())) {
                        mMarker = marker;
                        loadSingleCarFromServer(dataBeanList.get(j));
                        LatLonPoint latLonPoint = new LatLonPoint(marker.getPosition().latitude, marker.getPosition().longitude);
                        // A new reverse geocode search is made for each tap, asking for the
                        // address within 200 m of the marker.
                        geocodeSearch = new GeocodeSearch(this);
                        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                            @Override
                            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                                // Code 1000 writes the formatted address when one came back, and
                                // any other code writes a fixed unknown-address label. A 1000
                                // result without an address leaves the previous text.
                                if (rCode == 1000) {
                                    if (result != null && result.getRegeocodeAddress() != null
                                            && result.getRegeocodeAddress().getFormatAddress() != null) {
                                        vehicleLocation.setText(result.getRegeocodeAddress().getFormatAddress());
                                    }
                                } else {
                                    vehicleLocation.setText("未知地址");
                                }
                            }

                            @Override
                            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                            }
                        });
                        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
                        geocodeSearch.getFromLocationAsyn(query);
                        if (typeCardLl.getVisibility() == View.GONE && singleCarLl.getVisibility() == View.GONE) {
                            util.displayView(singleCarLl);
                        } else if (typeCardLl.getVisibility() == View.GONE && singleCarLl.getVisibility() == View.VISIBLE) {

                        } else if (typeCardLl.getVisibility() == View.VISIBLE && singleCarLl.getVisibility() == View.GONE) {
                            util.hideView(typeCardLl);
                            util.displayView(singleCarLl);
                        } else if (typeCardLl.getVisibility() == View.VISIBLE && singleCarLl.getVisibility() == View.VISIBLE) {
                            util.hideView(typeCardLl);
                        }
                        if (aMap == null) {
                            return false;
                        } else {
                            // Only the old highlight is removed here; this path adds no new one.
                            if (animMarker != null) {
                                animMarker.remove();
                                BaseApplication.mPref.put("anim_maker_lat", "");
                                BaseApplication.mPref.put("anim_maker_lng", "");
                            }
                            int resColorId = mContext.getResources().getColor(R.color.color_17c9cb);
                            // Read from alarmTypeList, which movePoint keeps current, so the card
                            // uses the latest pushed status rather than the loaded one.
                            status = (int) alarmTypeList.get(i);
                            String alarmType = null;
                            if (status != -1) {
                                switch (status) {
                                    case 100://未封闭
                                        resColorId = mContext.getResources().getColor(R.color.color_45acf5);
                                        carImg.setImageResource(R.mipmap.chache_weimibi_big);
                                        alarmType = mContext.getResources().getString(R.string.unsealed);
                                        break;
                                    case 106://超速
                                        resColorId = mContext.getResources().getColor(R.color.color_fa842d);
                                        carImg.setImageResource(R.mipmap.chache_chaosu_big);
                                        alarmType = mContext.getResources().getString(R.string.over_speed);
                                        break;
                                    case 101://超载
                                        resColorId = mContext.getResources().getColor(R.color.color_ffc23e);
                                        carImg.setImageResource(R.mipmap.chache_chaozai_big);
                                        alarmType = mContext.getResources().getString(R.string.over_load);
                                        break;
                                    // Unlike the two-argument onMarkerClick, 102 and 103 get a
                                    // fixed normal label, the online icon and color_8CD9B3.
                                    case 102:
                                    case 103:
                                        resColorId = mContext.getResources().getColor(R.color.color_8CD9B3);
                                        carImg.setImageResource(R.mipmap.chache_zaixian_big);
                                        alarmType = "正常";
                                        break;
                                }
                                vehicleStatus.setTextColor(resColorId);
                                vehicleStatus.setText(alarmType);
                            } else {
                                vehicleStatus.setText("定位失败");
                                vehicleStatus.setTextColor(mContext.getResources().getColor(R.color.color_fc6b6b));
                            }
                        }
                        return true;
                    }
                }
            }
        }
        // Returning true consumes the tap, including for markers that match no vehicle, such as
        // the person marker.
        return true;
    }

    /**
     * 选择时间后跳转到车辆列表
     */
    private void pickerTime() {
        Calendar startDate = Calendar.getInstance();
        // The picker range ends at the current moment, and the picker opens on the current time.
        startDate.set(2018, 0, 1, 1, 1);
        TimePickerView pickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen time is formatted into selectTime, and the list opens with all flags,
                // as it does from the search button.
                selectTime = TimeUtil.timeFormat(date);
                jumpToSearchCarListActivity(-1);
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                .setLabel("", "", "", "", "", "")
                .setRangDate(startDate, Calendar.getInstance())
                .build();
        Calendar calendar = Calendar.getInstance();
        pickerView.setDate(calendar);
        pickerView.show();
        pickerView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {

            }
        });
    }

    /**
     * Posts the device position once, after the map loads with a real location; the response and
     * any error are ignored.
     */
    private void sendPosition(LatLng latLng) {
        double lat = latLng.latitude;
        double lng = latLng.longitude;
        SendPositionReqEntity entity = new SendPositionReqEntity();
        entity.setLat(lat);
        entity.setLng(lng);
        SendPositionApiHelper apiHelper = new SendPositionApiHelper();
        rxManager.add(apiHelper.sendPosition(entity).subscribe(new BaseObserver<PlayVideoResEntity>() {
            @Override
            protected void onErrorMsg(String msg) {

            }

            @Override
            public void onNext(PlayVideoResEntity playVideoResEntity) {

            }
        }));
    }

    /**
     * Two threads for marker rebuilding. Rebuilds are serialised on the activity, so two loads
     * never interleave.
     */
    private ExecutorService threadPool = Executors.newFixedThreadPool(2);

    private AMap.OnCameraChangeListener mAmapCameraChangeListener = new AMap.OnCameraChangeListener() {
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {

        }

        // Reloads on the first camera stop of this screen (mCameraPosition is still null), and
        // after that only once the camera centre has moved more than 1000 m from the last stored
        // start point. For example, two 600 m pans in one direction trigger on the second (1200
        // m). The reload is debounced by 1000 ms, and any earlier pending reload is cancelled.
        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {
            // The start point lives in preferences, so it carries over between visits; a fixed
            // default pair is used when none is stored.
            String startLatS = BaseApplication.mPref.get(START_LAT, "");
            String startLngS = BaseApplication.mPref.get(START_LNG, "");
            if ("".equals(startLatS) || "".equals(startLngS)) {
                startLatS = "39.909252";
                startLngS = "116.399765";
            }
            LatLng startLatLng = new LatLng(Double.parseDouble(startLatS), Double.parseDouble(startLngS));
            Double endLatD = cameraPosition.target.latitude;//手势放大或移动地图结束后中心点的地址
            Double endLngD = cameraPosition.target.longitude;
            LatLng endLatLng = new LatLng(endLatD, endLngD);
            // The distance is truncated to whole metres before the compare, so 1000.9 m counts as
            // 1000 and does not reload.
            if (mCameraPosition == null || (int) AMapUtils.calculateLineDistance(startLatLng, endLatLng) > 1000) {
                mCameraPosition = cameraPosition;
                if (delayRun != null) {
                    AsyncExecutor.handler.removeCallbacks(delayRun);
                }
                // The same handler and runnable are used by the removeCallbacks call in onDestroy,
                // which cancels a reload that is still waiting.
                AsyncExecutor.handler.postDelayed(delayRun, 1000);
                BaseApplication.mPref.put(START_LAT, endLatD.toString());
                BaseApplication.mPref.put(START_LNG, endLngD.toString());
            }
        }
    };

    /**
     * Called from the pool thread after the markers are redrawn. The centre of the map view is
     * turned into a map point, reverse geocoded within 200 m, and the result fills the centre bar.
     */
    private void getMapCenterLocation() {
        //取地图控件中心点的屏幕坐标
        int left = map.getLeft();
        int top = map.getTop();
        int right = map.getRight();
        int bottom = map.getBottom();
        // Half the view's width and height is added to its position; for a view at x 0 that is
        // 1080 px wide, x is 540, and integer division drops the half pixel of an odd width.
        int x = (int) (map.getX() + (right - left) / 2);
        int y = (int) (map.getY() + (bottom - top) / 2);
        Projection projection = aMap.getProjection();
        LatLng pt = projection.fromScreenLocation(new Point(x, y));
        LatLonPoint latLonPoint = new LatLonPoint(pt.latitude, pt.longitude);
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // The bar is made visible for any result, even one with no address.
                centerLl.setVisibility(View.VISIBLE);
                if (rCode == 1000) {
                    if (result != null && result.getRegeocodeAddress() != null
                            && result.getRegeocodeAddress().getFormatAddress() != null) {
                        locationName = result.getRegeocodeAddress().getFormatAddress();
                        // Both texts fade in over 3000 ms with the same animation set.
                        AlphaAnimation mvFadeAnim = new AlphaAnimation(0f, 1f);
                        mvFadeAnim.setDuration(3000);
                        AnimationSet set = new AnimationSet(false);
                        set.addAnimation(mvFadeAnim);
                        // Keeps only the text after the first "区". With no such character indexOf
                        // gives -1, so substring starts at 0 and the whole address stays.
                        locationName = locationName.substring(locationName.indexOf("区") + 1, locationName.length());
                        centerTextTv.setText(locationName);
                        centerTextTv.startAnimation(set);
                        // The count is the size of the last loaded list, or 0 when none has
                        // loaded.
                        centerCarCountTv.setText((dataBeanList == null ? 0 : dataBeanList.size()) + "辆车");
                        centerCarCountTv.startAnimation(set);
                    }
                } else {
                    // Any code other than 1000 shows the fixed unknown-address label with the same
                    // fade and count.
                    locationName = "未知地址";
                    AlphaAnimation mvFadeAnim = new AlphaAnimation(0f, 1f);
                    mvFadeAnim.setDuration(3000);
                    AnimationSet set = new AnimationSet(false);
                    set.addAnimation(mvFadeAnim);
                    centerTextTv.setText(locationName);
                    centerTextTv.startAnimation(set);
                    centerCarCountTv.setText((dataBeanList == null ? 0 : dataBeanList.size()) + "辆车");
                    centerCarCountTv.startAnimation(set);
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }
}
