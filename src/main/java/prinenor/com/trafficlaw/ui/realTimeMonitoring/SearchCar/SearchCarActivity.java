/*
 * Shows vehicles on an AMap map around the camera centre, with counts per alarm category and a
 * detail card for a tapped vehicle, and keeps the drawn vehicles moving from pushed GPS data. When
 * a camera move settles, loadCarsFromServer posts the map centre and stores the response in
 * mDataBean. A pool thread then replaces the smooth-move markers while holding the
 * vehicleMarkerList lock, and hands the device list to a bound SignalRService. The service reports
 * positions through gpsChangeCallback, which finds each marker by phone number in vehicleMarkerMap
 * and animates it from the last point saved in preferences. Tapping a vehicle goes through
 * onMarkerClick, which fetches single-vehicle details, swaps the summary card for the single card,
 * and sets singleCarFlag so that the reload caused by its own camera move leaves that card in
 * place. Map style, traffic layer and the chosen area persist through BaseApplication.mPref.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.MapView;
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
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.prinenor.commonlibrary.base.BaseApplication;
import com.prinenor.commonlibrary.utils.AppUtils;
import com.prinenor.commonlibrary.utils.AsyncExecutor;
import com.prinenor.commonlibrary.utils.DimenUtils;
import com.prinenor.commonlibrary.utils.log.LogUtils;
import com.prinenor.commonlibrary.utils.toast.Toasts;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.config.Constants;
import prinenor.com.trafficlaw.data.network.model.data_check_car.CheckCarApiHelper;
import prinenor.com.trafficlaw.data.network.model.requestEntity.CheckCarHomeRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.CheckSingleCarHomeRequestEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CheckCarHomeResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CheckSingleCarHomeResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.DeviceMarkerInfo;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GpsData;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GpsDataList;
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
import prinenor.com.trafficlaw.utils.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The activity is its own click, cluster-overlay, map and geocode listener, so every callback
 * below reads and writes the same fields; most of them run on the UI thread, except
 * drawMarkerOnMap, which runs on threadPool.
 */
public class SearchCarActivity extends BaseActivity implements View.OnClickListener, ClusterOverlay.ClusterMarkerDrawableListener, ClusterOverlay.ClusterMarkerClickListener, ClusterOverlay.HideAnimMarkerListener, ClusterOverlay.LoadCarsFromServerListener, ClusterOverlay.RangeMarkerListener, AMap.OnMapLoadedListener, AMap.OnMapClickListener, GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Set in onServiceConnected, and cleared again by onServiceDisconnected or onDestroy.
     */
    private SignalRService.LocalBinder binder;
    private TextView standardMap, satelliteMap, nightMap;
    private RelativeLayout unsealedRl;
    private RelativeLayout overspeedRl;
    private RelativeLayout overloadRl;
    /**
     * These drawer switches live in the NavigationView header view, so initHeadView looks them up
     * there instead of ButterKnife binding them.
     */
    private Switch searchCar;
    private Switch searchWorkPlace;
    private Switch searchConsumptivePoint;
    private Switch switchTraffic;
    private Switch switchVehicleNum;

    @BindView(R.id.title_back_iv)
    FrameLayout titleBackIv;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.city_control_point)
    ImageView cityControlPoint;
    @BindView(R.id.nation_control_point)
    ImageView nationControlPoint;
    @BindView(R.id.people_location)
    ImageView peopleLocation;
    @BindView(R.id.car_img)
    ImageView carImg;
    @BindView(R.id.vehicle_number)
    TextView vehicleNumber;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.title_root)
    RelativeLayout titleRoot;
    @BindView(R.id.layer)
    ImageView layer;
    @BindView(R.id.search_btn)
    TextView searchBtn;
    @BindView(R.id.unsealed_car_count_tv)
    TextView unsealedCarCountTv;
    @BindView(R.id.overspeed_car_count_tv)
    TextView overspeedCarCountTv;
    @BindView(R.id.overload_car_count_tv)
    TextView overloadCarCountTv;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.title_left_text)
    TextView titleLeftText;
    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.right_image)
    ImageView rightImage;
    @BindView(R.id.location_tv)
    TextView locationTv;
    @BindView(R.id.vehicle_location)
    TextView vehicleLocation;
    @BindView(R.id.detail_vehicle)
    TextView detailVehicle;
    @BindView(R.id.center_marker_tv)
    TextView centerMarkerTv;
    @BindView(R.id.vehicle_status)
    TextView vehicleStatus;
    @BindView(R.id.single_car_ll)
    LinearLayout singleCarLl;
    @BindView(R.id.type_card_ll)
    LinearLayout typeCardLl;
    @BindView(R.id.separate_line)
    View separateLine;
    /**
     * Holds the map returned by AMapHelper.create in initView; all camera, marker, circle and
     * layer calls go through it.
     */
    private AMap aMap;
    private RecyclerView recyclerView;
    /**
     * Set in onMapLoaded to the saved city centre, or to the last stored location when no city
     * centre was saved.
     */
    private LatLng cityCenterLatlng;
    /**
     * The user's last stored location, set in onMapLoaded; the person button, an empty list result
     * and a cluster tap without items move the camera back here.
     */
    private LatLng locationP;
    /**
     * Created in onMapLoaded for the person icon and reused by onMarkerClick for the highlighted
     * car; gpsChanged ignores updates while this is still null.
     */
    private MarkerOptions markerOptions;
    /**
     * Holds the last smooth-move marker created.
     */
    private SmoothMoveMarker carSmMarker;
    /**
     * Two worker threads run the redraw jobs posted by loadCarsFromServer; the jobs take turns on
     * the vehicleMarkerList lock, and onDestroy calls shutdownNow on the pool.
     */
    private ExecutorService threadPool = Executors.newFixedThreadPool(2);
    /**
     * Chosen in initHeadView from the saved map_type value (standard 1, satellite 2, night 3) and
     * passed to AMapHelper.setMapType in initView.
     */
    private int mapStyle = 1;
    private String mapType;
    /**
     * Set to true just before the area picker opens and sent to it as the is_from_search_car_home
     * extra.
     */
    private boolean isFromSearchCarHome = false;
    private static final long DISPLAY_TIME = 60000L;
    private static final String MAP_TYPE = "map_type";
    private static final String STANDARD = "standard";
    private static final String SATELLITE = "satellite";
    private static final String NIGHT = "night";
    /**
     * Preference key prefixes; gpsChanged appends a phone number to store one vehicle's last shown
     * position, so each vehicle has its own pair of keys.
     */
    private static final String QUERY_LATITUDE = "query_latitude";
    private static final String QUERY_LONGITUDE = "query_longitude";
    private static final String ROAD_CONDITION_SWITCH = "road_condition_switch";
    private static final String VEHICLE_NUM_SWITCH = "vehicle_num_switch";
    private static final String SELECT_POSITION = "select_position";
    /**
     * Loaded in initHeadView; when nothing is saved, traffic defaults to on and the vehicle-number
     * switch defaults to off.
     */
    private boolean roadConditionSwitch;
    private boolean vehicleNumSwitch;
    private CircleOptions mCircleOptions = null;
    private String areaCode;
    private String areaName;
    private String cityCode;
    private String cityName;
    private String locationName;
    private LatLng carCenterLatlng;
    private ClusterOverlay clusterOverlay;
    private float currentZoom;

    /**
     * loadSingleCarFromServer sets this flag, and the next list response in loadCarsFromServer
     * consumes it by resetting it instead of showing the summary card.
     */
    private boolean singleCarFlag;
    /**
     * showRangeMarker creates this circle once and afterwards only moves it.
     */
    private Circle mRangeMarkerCircle;
    //动画点击需要移除的marker
    private Marker animMarker;
    /**
     * Holds the last non-null list response; onMapClick and empty responses rebuild the category
     * counts from it.
     */
    private CheckCarHomeResponseEntity.DataBean mDataBean;
    private DeviceMarkerInfo deviceMarkerInfo;
    /**
     * The vehicle whose marker was tapped last; onMarkerClick reads its position and alarm type.
     */
    private CheckCarHomeResponseEntity.DataBean.VehicleListBean markerEntity;
    /**
     * The last converted GPS point written by gpsChanged.
     */
    private LatLng carLatlng;
    /**
     * Debounced reload: bounces the centre marker text and loads vehicles for mCameraPosition.
     * Every poster removes the pending copy first, so only the latest request is still waiting.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            YoYo.with(Techniques.Bounce).duration(1000).playOn(centerMarkerTv);
            loadCarsFromServer(mCameraPosition);
        }
    };
    /**
     * Vehicle count of the list being drawn; it bounds the second loop in drawMarkerOnMap.
     */
    private int size;
    /**
     * Alarm type of the tapped vehicle, forwarded to the detail screen as car_information_status.
     */
    private int status;
    /**
     * vehicleNo and phoneNum are filled by the single-car response and nulled when that request
     * fails; the detail button sends whatever they hold at that moment.
     */
    private String vehicleNo;
    private String phoneNum;
    /**
     * The SignalRService intent from startSubcribleCarService; onDestroy passes it to stopService.
     */
    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_car;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void initPresenter() {

    }

    /**
     * Passes the saved state to MapView.onCreate, which the AMap MapView needs before its map is
     * used.
     */
    @Override
    protected void initMap(@Nullable Bundle savedInstanceState) {
        super.initMap(savedInstanceState);
        map.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // initHeadView must run first because it loads mapStyle and roadConditionSwitch from
        // preferences, and the map setup below applies them; in the reverse order the map would
        // get the field defaults, style 1 with traffic off.
        initHeadView();
        initBar();
        // The null check means listeners are registered and options applied only once, even if
        // initView is called again.
        if (aMap == null) {
            aMap = map.getMap();
            // The listeners are registered on the raw map before AMapHelper wraps it; the camera
            // listener is what starts every vehicle load.
            aMap.setOnMapLoadedListener(this);
            aMap.setOnMapClickListener(this);
            aMap.setOnCameraChangeListener(mAmapCameraChangeListener);
            // AMapHelper applies the options, and create() returns the map, which is stored back
            // into aMap.
            aMap = new AMapHelper(aMap).setZoomControlsEnabled(false)
                    .setRotateGesturesEnabled(false)
                    .setTiltGesturesEnabled(false)
                    .setTrafficEnabled(roadConditionSwitch)
                    .setMapType(mapStyle)
                    .create();
        }

    }

    /**
     * Wires the title bar: the left text finishes the screen, and the right text opens the area
     * picker, although it starts hidden here.
     */
    private void initBar() {
        titleLeftText.setVisibility(View.VISIBLE);
        titleLeftText.setOnClickListener(this);
        titleCenterText.setText(R.string.check_car);
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.chache_xuanzeweizhi);
        // setCompoundDrawables draws a drawable only within its bounds, so the bounds are set to
        // the drawable's minimum size first; without them the icon would have no size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleRightText.setVisibility(View.GONE);
        titleRightText.setText("默认");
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
    }

    /**
     * Reads the drawer header views and the saved display preferences, and marks the current style
     * by calling util.setTextColor with that style's view first.
     */
    private void initHeadView() {
        //侧边栏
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
        searchCar.setChecked(true);
        searchWorkPlace.setChecked(false);
        searchConsumptivePoint.setChecked(false);
        // Any saved value other than standard or night, including satellite, selects style 2.
        mapType = BaseApplication.mPref.get(MAP_TYPE, STANDARD);
        if (mapType.equals(STANDARD)) {
            mapStyle = 1;
            util.setTextColor(standardMap, satelliteMap, nightMap);
        } else if (mapType.equals(NIGHT)) {
            mapStyle = 3;
            util.setTextColor(nightMap, satelliteMap, standardMap);
        } else {
            mapStyle = 2;
            util.setTextColor(satelliteMap, standardMap, nightMap);
        }
        roadConditionSwitch = BaseApplication.mPref.get(ROAD_CONDITION_SWITCH, true);
        vehicleNumSwitch = BaseApplication.mPref.get(VEHICLE_NUM_SWITCH, false);
        switchTraffic.setChecked(roadConditionSwitch);
        switchVehicleNum.setChecked(vehicleNumSwitch);
        detailVehicle.setOnClickListener(this);
        // These category rows are not @BindView fields, so they are looked up here; each one opens
        // the vehicle list filtered by a single flag: 6, 7 or 8.
        unsealedRl = findViewById(R.id.unsealed_car_rl);
        overspeedRl = findViewById(R.id.overspeed_car_rl);
        overloadRl = findViewById(R.id.overload_car_rl);
        unsealedRl.setOnClickListener(this);
        overspeedRl.setOnClickListener(this);
        overloadRl.setOnClickListener(this);
    }


    /**
     * Starts and binds the subscription service. Binding is asynchronous, so mService can still be
     * null when the first redraw finishes; onServiceConnected then sends the saved subscribedCars.
     */
    @Override
    public void doBusiness(Context mContext) {
        startSubcribleCarService();
    }

    @Override
    public void onClick(View v) {
        // This local variable shadows the intent field, so the screen-switch cases below never
        // overwrite the service intent that onDestroy stops.
        Intent intent;
        switch (v.getId()) {
            case R.id.search_btn:
                //-1 代表全部车辆需要查询 无条件
                jumpToSearchCarListActivity(-1);
                break;
            case R.id.people_location://人的定位点
                // With a cluster overlay the camera keeps that overlay's current zoom; without one
                // it uses zoom 10. Both move over 1000 ms.
                if (clusterOverlay != null) {
                    MapUtils.animMap(aMap, locationP, clusterOverlay.getCurrentZoom(), 1000);
                } else {
                    MapUtils.animMap(aMap, locationP, 10, 1000);
                }
                break;
            case R.id.layer://选择地图样式
                drawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.title_left_text:
                finish();
                break;
            case R.id.unsealed_car_rl:
                jumpToSearchCarListActivity(6);
                break;
            case R.id.overspeed_car_rl:
                jumpToSearchCarListActivity(7);
                break;
            case R.id.overload_car_rl:
                jumpToSearchCarListActivity(8);
                break;
            // Sends vehicleNo, status and phoneNum from the last tapped vehicle; after a failed
            // single-car request, vehicleNo and phoneNum are null.
            case R.id.detail_vehicle:
                Intent intentCarInformation = new Intent(SearchCarActivity.this, CarDetailActivity.class);
                Bundle bundleDetailVehicle = new Bundle();
                bundleDetailVehicle.putString("car_information", vehicleNo);
                bundleDetailVehicle.putInt("car_information_status", status);
                bundleDetailVehicle.putString("phone_number", phoneNum);
                intentCarInformation.putExtras(bundleDetailVehicle);
                startActivity(intentCarInformation);
                break;
            // Each style case applies the map type at once, saves it for the next initHeadView,
            // and closes the drawer.
            case R.id.standard_map://普通地图
                util.setTextColor(standardMap, satelliteMap, nightMap);
                aMap.setMapType(AMap.MAP_TYPE_NORMAL);
                BaseApplication.mPref.put(MAP_TYPE, STANDARD);
                if (drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.closeDrawer(Gravity.END);
                }
                break;
            case R.id.night_map://夜间地图
                util.setTextColor(nightMap, satelliteMap, standardMap);
                aMap.setMapType(AMap.MAP_TYPE_NIGHT);
                BaseApplication.mPref.put(MAP_TYPE, NIGHT);
                if (drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.closeDrawer(Gravity.END);
                }
                break;
            case R.id.satellite_map://卫星地图
                util.setTextColor(satelliteMap, standardMap, nightMap);
                aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                BaseApplication.mPref.put(MAP_TYPE, SATELLITE);
                if (drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.closeDrawer(Gravity.END);
                }
                break;
            // By the time the click fires the switch has already toggled, so isChecked gives the
            // new state, which is applied and saved.
            case R.id.switch_traffic://实时路况开关
                if (switchTraffic.isChecked()) {
                    aMap.setTrafficEnabled(true);
                    BaseApplication.mPref.put(ROAD_CONDITION_SWITCH, true);
                } else {
                    aMap.setTrafficEnabled(false);
                    BaseApplication.mPref.put(ROAD_CONDITION_SWITCH, false);
                }
                if (drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.closeDrawer(Gravity.END);
                }
                break;
            // This switch stands for the current screen, so a click turns it back on rather than
            // off.
            case R.id.search_car://查车
                searchCar.setChecked(true);
                if (drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.closeDrawer(Gravity.END);
                }
                break;
            case R.id.search_work_place://查施工点
                // Finishing here means the other screen replaces this one instead of stacking on
                // top of it.
                intent = new Intent(SearchCarActivity.this, SearchWorkPlaceActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.search_consumptive_point://查消纳点
                intent = new Intent(SearchCarActivity.this, SearchConsumptivePointActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.title_right_text://选择区域
                // Request code 12 is the one onActivityResult handles.
                Intent intentAreaChoice = new Intent(SearchCarActivity.this, SearchCarAreaActivity.class);
                isFromSearchCarHome = true;
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_from_search_car_home", isFromSearchCarHome);
                intentAreaChoice.putExtras(bundle);
                startActivityForResult(intentAreaChoice, 12);
                break;


            default:
                break;
        }
    }

    /**
     * Builds the status flag list for the vehicle list screen. For example, -1 gives [4, 5, 6, 7,
     * 8] with condition_jump false, and 7 gives [7] with condition_jump true.
     */
    private void jumpToSearchCarListActivity(int vehicleStatusFlag) {
        Bundle rBundle = new Bundle();
        List<Integer> flags = new ArrayList<>();
        if (vehicleStatusFlag == -1) {
            Collections.addAll(flags, 4, 5, 6, 7, 8);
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
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onMapLoaded() {
        // If both saved city-centre values still equal the Wuhan defaults, they are treated as
        // unset and the last location is used. For example, with no centre saved but a location
        // saved, the camera goes to the location; with neither saved, it goes to the defaults.
        String lat = BaseApplication.mPref.get("current_city_center_lat", Constants.WUHAN_LAT);
        String lng = BaseApplication.mPref.get("current_city_center_lng", Constants.WUHAN_LNG);
        if (lat.equals(Constants.WUHAN_LAT) && lng.equals(Constants.WUHAN_LNG)) {
            lat = BaseApplication.mPref.get("location_lat", Constants.WUHAN_LAT);
            lng = BaseApplication.mPref.get("location_long", Constants.WUHAN_LNG);
        }
        cityCenterLatlng = new LatLng(Double.valueOf(lat), Double.valueOf(lng));

        // Zoom 13 over 1000 ms; when this camera move finishes, onCameraChangeFinish starts the
        // first vehicle load.
        MapUtils.animMap(aMap, cityCenterLatlng, 13, 1000);

        lat = BaseApplication.mPref.get("location_lat", Constants.WUHAN_LAT);
        lng = BaseApplication.mPref.get("location_long", Constants.WUHAN_LNG);
        locationP = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
        markerOptions = new MarkerOptions();
        markerOptions.position(locationP);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.check_car_person_location_icon)).anchor(0.5f, 0.5f);
        aMap.addMarker(markerOptions);
        LatLonPoint latLonPoint = new LatLonPoint(Double.valueOf(lat), Double.valueOf(lng));
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        // Reverse-geocodes the person's point within a 200 radius in AMap coordinates; the result
        // arrives in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);

    }


    @Override
    public void onMapClick(LatLng latLng) {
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

    /**
     * Requests the vehicles around the camera target. A response always clears the old cluster
     * markers and highlight first; a non-null one then updates the counts and schedules a marker
     * redraw.
     */
    private void loadCarsFromServer(final CameraPosition cameraPosition) {
        CheckCarApiHelper checkCarApiHelper = new CheckCarApiHelper();
        CheckCarHomeRequestEntity entity = new CheckCarHomeRequestEntity();
        CheckCarHomeRequestEntity.CenrtPointBean cenrtPointBean = new CheckCarHomeRequestEntity.CenrtPointBean();
        cenrtPointBean.setLat(cameraPosition.target.latitude);
        cenrtPointBean.setLon(cameraPosition.target.longitude);
        entity.setCenrtPoint(cenrtPointBean);
        // The permission flag comes from the static HomeActivityTwo.chache value at request time.
        entity.setIsPermission(HomeActivityTwo.chache);
        rxManager.add(checkCarApiHelper.checkCarHome(entity)
                .subscribe(new BaseObserver<CheckCarHomeResponseEntity.DataBean>() {
                    // onErrorMsg is empty, so a failed request leaves the current markers and
                    // counts on screen.
                    @Override
                    protected void onErrorMsg(String msg) {
                    }

                    @Override
                    public void onNext(final CheckCarHomeResponseEntity.DataBean dataBean) {
                        if (clusterOverlay != null) {
                            clusterOverlay.removeAllMarker();
                        }
                        if (animMarker != null) {
                            animMarker.remove();
                        }
                        if (dataBean != null) {
                            LogUtils.e(dataBean.getTotalOverLoadVehs());
                            mDataBean = dataBean;
                            // dataBeanList is a field that the pool job reads when it runs, so a
                            // newer response stored before the job starts makes that job draw the
                            // newer list.
                            dataBeanList = dataBean.getVehicleList();
                            // A pending single-vehicle view suppresses the summary card just once;
                            // the flag is reset so the next load shows the summary again.
                            if (!singleCarFlag) {
                                showTypeCarInfomation(mDataBean);
                                displayCardTypeLl();
                                centerMarkerTv.setVisibility(View.VISIBLE);
                            } else {
                                singleCarFlag = false;
                            }
                            // The redraw runs off the main thread; the lock keeps one job's
                            // removal and drawing from interleaving with the other pool thread's
                            // job.
                            threadPool.execute(new Runnable() {
                                @Override
                                public void run() {
                                    synchronized (vehicleMarkerList) {
                                        removeMarksfromMap();
                                        drawMarkerOnMap(dataBeanList);
                                    }
                                }
                            });

                        } else {
                            // A null response still refreshes the counts from the previous
                            // mDataBean (zeros if there is none) and shows a toast.
                            if (!singleCarFlag) {
                                showTypeCarInfomation(mDataBean);
                                displayCardTypeLl();
                                centerMarkerTv.setVisibility(View.VISIBLE);
                            } else {
                                singleCarFlag = false;
                            }
                            Toasts.showSingleShort("该平台没有数据");
                        }
                    }
                }));
    }

    /**
     * Requests details for one vehicle, sending its phone number as the only device number
     * together with its position.
     */
    private void loadSingleCarFromServer(CheckCarHomeResponseEntity.DataBean.VehicleListBean dataBean) {
        centerMarkerTv.setVisibility(View.GONE);
        util.hideView(typeCardLl);
        // The flag is set before onMarkerClick animates the camera, so the list reload that the
        // animation triggers keeps the single card instead of the summary.
        singleCarFlag = true;
        CheckCarApiHelper checkCarApiHelper = new CheckCarApiHelper();
        CheckSingleCarHomeRequestEntity entity = new CheckSingleCarHomeRequestEntity();
        List<String> deviceNos = new ArrayList<>();
        deviceNos.add(dataBean.getPhoneNum());
        entity.setLat(dataBean.getLat());
        entity.setLng(dataBean.getLon());
        entity.setDeviceNos(deviceNos);
        rxManager.add(checkCarApiHelper.checkSingleCarHome(entity)
                .subscribe(new BaseObserver<CheckSingleCarHomeResponseEntity.DataBean>() {
                    @Override
                    protected void onErrorMsg(String msg) {
                        // On failure the identifiers are cleared and the card is hidden, so the
                        // detail button no longer carries the previous vehicle.
                        vehicleNo = null;
                        phoneNum = null;
                        util.hideView(singleCarLl);
                    }

                    @Override
                    public void onNext(CheckSingleCarHomeResponseEntity.DataBean dataBean) {
                        LogUtils.e(dataBean.getAddress());
                        vehicleNumber.setText(dataBean.getVehicleNo());
                        companyName.setText(dataBean.getEnterPriseName());
                        vehicleLocation.setText(dataBean.getAddress());
                        vehicleNo = dataBean.getVehicleNo();
                        phoneNum = dataBean.getPhoneNum();
                    }
                }));
    }

    @Override
    protected void onStop() {
        // Stops location and unsubscribes GPS pushes while the screen is hidden; onRestart
        // restarts location, and onResume sends subscribedCars again.
        super.onStop();
        LocationUtil.stopLocation();
        LogUtils.e("HomeActivity:onStop");
        if (mService != null) {
            mService.sendUnSubGps();
        }
    }

    /**
     * Shows the summary card only when it is gone, and schedules a hide 60000 ms later. A call
     * while it is visible does nothing and does not reset the timer: shown at 0 s and clicked at
     * 30 s, it still hides at 60 s.
     */
    private void displayCardTypeLl() {
        if (typeCardLl.getVisibility() == View.GONE) {
            util.displayView(typeCardLl);
            AppUtils.runOnUIDelayed(new Runnable() {
                @Override
                public void run() {
                    // The delayed hide can fire after the screen has started finishing, so it
                    // returns early then.
                    if (isFinishing()) return;
                    if (typeCardLl.getVisibility() == View.VISIBLE) {
                        util.hideView(typeCardLl);
                    }
                }
            }, 60000);
        }

    }

    /**
     * Runs on a threadPool thread while holding the vehicleMarkerList lock. It draws one
     * smooth-move marker per vehicle, then replaces the GPS subscription with the same vehicles.
     */
    private void drawMarkerOnMap(List<CheckCarHomeResponseEntity.DataBean.VehicleListBean> dataBeanList) {
        if (dataBeanList == null) {
            // An empty result restores the summary card and shows a toast; this is posted to the
            // UI thread because views are touched.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onMapClick(locationP);
                    Toasts.showSingleShort(getString(R.string.no_data));
                }
            });

        } else {
            size = dataBeanList.size();
            LatLng latLng;
            for (int i = 0; i < dataBeanList.size(); i++) {
                double lat = dataBeanList.get(i).getLat();
                double lng = dataBeanList.get(i).getLon();
                latLng = MapUtils.convertToLatLng(lat, lng);
                // Alarm types 100, 101 and 106 each get their own icon; -1 and any other value
                // fall back to the launcher icon.
                int status = dataBeanList.get(i).getAlarmType();
                int resId = R.mipmap.ic_launcher;
                switch (status) {
                    case -1:
                        resId = R.mipmap.ic_launcher;
                        break;
                    case 100:
                        resId = R.mipmap.chache_weimibi_big;
                        break;
                    case 101:
                        resId = R.mipmap.chache_chaozai_big;
                        break;
                    case 106:
                        resId = R.mipmap.chache_chaosu_big;
                        break;
                    default:
                        break;
                }
                carSmMarker = MapUtils.addSingleSmoothMarkerToMap(aMap, latLng, resId);
                vehicleMarkerList.add(carSmMarker);
                // Keyed by phone number so gpsChanged can find the marker. With duplicate phone
                // numbers the map keeps only the last marker, while the list keeps both so both
                // are destroyed later.
                vehicleMarkerMap.put(dataBeanList.get(i).getPhoneNum(), carSmMarker);
            }
            // After this loop deviceMarkerInfo holds the last vehicle of the list; gpsChanged
            // reads it later.
            List<DeviceMarkerInfo> dataBeanmList = new ArrayList<DeviceMarkerInfo>();
            for (int i = 0; i < size; i++) {
                deviceMarkerInfo = new DeviceMarkerInfo();
                deviceMarkerInfo.setDeviceNo(dataBeanList.get(i).getPhoneNum());
                deviceMarkerInfo.setLat(dataBeanList.get(i).getLat());
                deviceMarkerInfo.setLon(dataBeanList.get(i).getLon());
                deviceMarkerInfo.setDirection(dataBeanList.get(i).getDirection());
                dataBeanmList.add(deviceMarkerInfo);
            }
            // Kept so that onResume and onServiceConnected can send the same set again.
            subscribedCars = dataBeanmList;
            if (mService != null) {
                // The old subscription is cancelled before the new vehicle set is handed over.
                mService.sendUnSubGps();
                mService.setCarsValues(dataBeanmList);
            }
        }

    }

    /**
     * Callers must hold the vehicleMarkerList lock. Each marker is destroyed before the list and
     * the phone-number map are emptied, so neither keeps a reference to a removed marker.
     */
    private void removeMarksfromMap() {
        for (SmoothMoveMarker markers :
                vehicleMarkerList) {
            markers.destroy();
        }
        vehicleMarkerList.clear();
        vehicleMarkerList.removeAll(vehicleMarkerList);
        vehicleMarkerMap.clear();
    }

    /**
     * Caches one background per size bucket under keys 2 to 6, so each drawable resource is loaded
     * only once.
     */
    private Map<Integer, Drawable> mBackDrawAbles = new HashMap<>();

    @Override
    public Drawable getDrawAble(int clusterNum) {
        Drawable bitmapDrawable;
        if (clusterNum < 10) {
            bitmapDrawable = mBackDrawAbles.get(2);
            if (bitmapDrawable == null) {
                bitmapDrawable =
                        getResources().getDrawable(
                                R.drawable.circle_first_35dp);
                mBackDrawAbles.put(2, bitmapDrawable);
            }
        } else if (clusterNum < 100) {
            bitmapDrawable = mBackDrawAbles.get(3);
            if (bitmapDrawable == null) {
                bitmapDrawable =
                        getResources().getDrawable(
                                R.drawable.circle_second_35dp);
                mBackDrawAbles.put(3, bitmapDrawable);
            }

        } else if (clusterNum < 1000) {
            bitmapDrawable = mBackDrawAbles.get(4);
            if (bitmapDrawable == null) {
                bitmapDrawable =
                        getResources().getDrawable(
                                R.drawable.circle_third_35dp);
                mBackDrawAbles.put(4, bitmapDrawable);
            }
        } else if (clusterNum < 10000) {
            bitmapDrawable = mBackDrawAbles.get(5);
            if (bitmapDrawable == null) {
                bitmapDrawable =
                        getResources().getDrawable(
                                R.drawable.circle_fourth_40dp);
                mBackDrawAbles.put(5, bitmapDrawable);
            }

        } else {
            bitmapDrawable = mBackDrawAbles.get(6);
            if (bitmapDrawable == null) {
                bitmapDrawable =
                        getResources().getDrawable(
                                R.drawable.circle_fifth_45dp);
                mBackDrawAbles.put(6, bitmapDrawable);
            }
        }
        return bitmapDrawable;
    }

    @Override
    public void onClusterMarkClick(final Marker marker, List<CheckCarHomeResponseEntity.DataBean.VehicleListBean> clusterItems, final int size) {
        if (clusterItems != null) {
            if (size > 1) {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (CheckCarHomeResponseEntity.DataBean.VehicleListBean clusterItem : clusterItems) {
                    LatLng latLng = new LatLng(clusterItem.getLat(),
                            clusterItem.getLon());
                    builder.include(latLng);
                }
                final LatLngBounds latLngBounds = builder.build();
                aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(
                        latLngBounds, DimenUtils.dpToPxInt(20)), 1000, null);
            } else if (size == 1) {
                onMarkerClick(marker, clusterItems.get(0));
            }
        } else {
            MapUtils.animMap(aMap, locationP, 13, 1000);
        }

    }

    @Override
    public void onHideMarker() {
        if (animMarker != null) {
            // The removal and the view change are posted to the UI thread, and animMarker is
            // checked again there when the post runs.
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
     * Handles a vehicle tap: it starts the detail request, swaps the cards, highlights the vehicle
     * with a pulsing marker, shows its alarm status, and moves the camera to it.
     */
    public boolean onMarkerClick(final Marker marker, CheckCarHomeResponseEntity.DataBean.VehicleListBean entity) {
        loadSingleCarFromServer(entity);
        // If both cards are gone, the single card is shown; if the summary is visible, it is
        // swapped for the single card. If the single card is already visible it stays, and its
        // text is replaced when the response arrives.
        if (typeCardLl.getVisibility() == View.GONE && singleCarLl.getVisibility() == View.GONE) {
            util.displayView(singleCarLl);
        } else if (typeCardLl.getVisibility() == View.VISIBLE && singleCarLl.getVisibility() == View.GONE) {
            util.hideView(typeCardLl);
            util.displayView(singleCarLl);
        }
        if (aMap == null)
            return false;
        // A marker without an attached object only sends the camera back to the person, with no
        // highlight.
        if (marker.getObject() == null) {
            MapUtils.animMap(aMap, locationP, 13, 1000);
            return true;
        }
        // Only one highlight exists at a time; replacing it also clears the saved anim_maker
        // coordinates.
        if (animMarker != null) {
            animMarker.remove();
            BaseApplication.mPref.put("anim_maker_lat","");
            BaseApplication.mPref.put("anim_maker_lng","");
        }
        markerEntity = entity;
        LatLng latLng = new LatLng(markerEntity.getLat(), markerEntity.getLon());
        markerOptions.position(latLng)
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.checkcar_map_car_s));
        animMarker = aMap.addMarker(markerOptions);
        // Scales from 0.9 to 1 over 500 ms; animationListener restarts the animation when it ends,
        // so the marker pulses until it is removed.
        final ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1f, 0.9f, 1f);
        scaleAnimation.setDuration(500);
        animMarker.setAnimation(scaleAnimation);
        animMarker.setAnimationListener(animationListener);
        animMarker.startAnimation();
        // Unknown alarm types keep this default colour and set the status text to null.
        int resColorId = mContext.getResources().getColor(R.color.color_17c9cb);
        String vehicleStatusStr = null;
        status = markerEntity.getAlarmType();
        switch (status) {
            case 100:
                resColorId = mContext.getResources().getColor(R.color.color_45acf5);
                carImg.setImageResource(R.mipmap.chache_weimibi_big);
                vehicleStatusStr = mContext.getResources().getString(R.string.unsealed);
                break;
            case 106:
                resColorId = mContext.getResources().getColor(R.color.color_fa842d);
                carImg.setImageResource(R.mipmap.chache_chaosu_big);
                vehicleStatusStr = mContext.getResources().getString(R.string.over_speed);
                break;
            case 101:
                resColorId = mContext.getResources().getColor(R.color.color_ffc23e);
                carImg.setImageResource(R.mipmap.chache_chaozai_big);
                vehicleStatusStr = mContext.getResources().getString(R.string.over_load);
                break;
            case -1:
                vehicleStatusStr = "定位失败";
                resColorId = mContext.getResources().getColor(R.color.color_fc6b6b);
                break;
            default:
                break;
        }
        vehicleStatus.setTextColor(resColorId);
        vehicleStatus.setText(vehicleStatusStr);
        // Zoom is kept when already above 14, otherwise raised to 14. For example, at 16 the
        // camera moves there at 16 over 500 ms; at 12 it moves there at 14 over 1000 ms.
        float currentZoom = aMap.getCameraPosition().zoom;
        if (currentZoom > 14.0f) {
            MapUtils.animMap(aMap, latLng, currentZoom, 500);
        } else {
            MapUtils.animMap(aMap, latLng, 14, 1000);
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { //监控/拦截
            if (drawerLayout.isDrawerOpen(Gravity.END)) {
                drawerLayout.closeDrawer(Gravity.END);
                return true;
            } else if (singleCarLl.getVisibility() == View.VISIBLE || typeCardLl.getVisibility() == View.VISIBLE) {
                if (animMarker != null) {
                    animMarker.remove();
                }
                util.hideView(singleCarLl);
                util.hideView(typeCardLl);
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LocationUtil.startLocation();
    }

    /**
     * Resubscribes the vehicles of the last drawn set.
     */
    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
        if (mService != null && subscribedCars != null) {
            mService.setCarsValues(subscribedCars);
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

    /**
     * Releases the map, the pending callbacks, the worker threads, the subscription and the
     * service in turn.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (map != null) {
            map.onDestroy();
        }
        // Removes every pending callback and message on AppUtils.sHandler, not only the ones this
        // screen posted.
        AppUtils.sHandler.removeCallbacksAndMessages(null);
        // Stops a pending debounced reload so that no request starts after the screen is gone.
        AsyncExecutor.handler.removeCallbacks(delayRun);
        // shutdownNow interrupts a running redraw and drops any queued ones.
        threadPool.shutdownNow();
        if (carSmMarker != null) {
            carSmMarker.destroy();
        }
        if (mService != null) {
            mService.sendUnSubGps();
        }
        // The service was both started and bound, so it is unbound and then stopped.
        unbindService(mConnection);
        stopService(intent);
        mBound = false;
        gpsChangeCallback = null;
        binder = null;
    }

    /**
     * A null response shows zero for all three categories.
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

    /**
     * Debounces reload requests from the cluster overlay. Calls at 0 ms and 600 ms cancel the
     * first post, so one load runs at 1600 ms.
     */
    @Override
    public void onLoadCarsFromServer(CameraPosition cameraPosition) {
        mCameraPosition = cameraPosition;
        if (delayRun != null) {
            AsyncExecutor.handler.removeCallbacks(delayRun);
        }
        AsyncExecutor.handler.postDelayed(delayRun, 1000);
    }

    /**
     * Draws a 3000.0-radius circle at latLng on the first call; later calls only move the existing
     * circle and reset its radius.
     */
    private void showRangeMarker(LatLng latLng) {
        if (mRangeMarkerCircle == null) {
            mCircleOptions = new CircleOptions()
                    .center(latLng)
                    .fillColor(getResources().getColor(R.color.range_marker_c))
                    .strokeColor(getResources().getColor(R.color.transparent))
                    .visible(true).zIndex(9).radius(3000.0);
            mRangeMarkerCircle = aMap.addCircle(mCircleOptions);
        } else {
            mRangeMarkerCircle.setCenter(latLng);
            mRangeMarkerCircle.setRadius(3000.0);
        }
    }

    @Override
    public void onRangeMarker(CameraPosition cameraPosition) {
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        LogUtils.e(String.valueOf(regeocodeResult));
        if (rCode == 1000) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                locationName = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                locationTv.setText(locationName);
            }
        } else {
            locationTv.setText("未知地址");
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * Created in onMapLoaded for the single reverse lookup of the person's position.
     */
    private GeocodeSearch geocodeSearch;
    /**
     * The vehicle list from the last non-null response, read by the pool job when it runs.
     */
    private List<CheckCarHomeResponseEntity.DataBean.VehicleListBean> dataBeanList;
    private AMap.OnCameraChangeListener mAmapCameraChangeListener = new AMap.OnCameraChangeListener() {
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {
        }

        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {
            // Loads at once for the settled position, and also schedules delayRun, so a settled
            // move sends a second request a second later, together with the bounce.
            loadCarsFromServer(cameraPosition);
            mCameraPosition = cameraPosition;
            if (delayRun != null) {
                AsyncExecutor.handler.removeCallbacks(delayRun);
            }
            AsyncExecutor.handler.postDelayed(delayRun, 1000);
        }
    };
    private boolean mBound = false;
    private CameraPosition mCameraPosition;
    /**
     * A plain ArrayList that also serves as the lock for redraws; it is only changed inside that
     * synchronized block.
     */
    private List<SmoothMoveMarker> vehicleMarkerList = new ArrayList<>();
    /**
     * Synchronized because pool threads write it while gpsChanged reads it.
     */
    private Map<String, SmoothMoveMarker> vehicleMarkerMap = Collections.synchronizedMap(new HashMap<String, SmoothMoveMarker>());
    /**
     * Volatile because a pool thread writes it and the main thread reads it in onResume and
     * onServiceConnected.
     */
    private volatile List<DeviceMarkerInfo> subscribedCars;
    Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart() {

        }

        @Override
        public void onAnimationEnd() {
            // Restarting at the end makes the scale animation loop for as long as animMarker
            // exists.
            animMarker.startAnimation();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the inflated layout.
        ButterKnife.bind(this);
    }


    /*
     *
     * 订阅车辆信息
     *
     * */

    private SignalRService mService;
    /**
     * Starts the service and then binds to it; mConnection receives the binder.
     */
    private void startSubcribleCarService() {
        intent = new Intent();
        intent.setClass(this,SignalRService.class);
        startService(intent);
        bindService(intent, mConnection, BIND_AUTO_CREATE);
    }

    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            binder = (SignalRService.LocalBinder) service;
            mService = binder.getService();
            // The callback is registered before the vehicle set is sent. A set drawn before the
            // connection existed is sent here, since drawMarkerOnMap skipped the service while
            // mService was null.
            mService.setGpsChangeListener(gpsChangeCallback);
            if (subscribedCars != null) {
                mService.setCarsValues(subscribedCars);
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
     * Passed to the service in onServiceConnected; onDestroy sets this field to null after
     * unbinding.
     */
    SignalRService.GpsChangeCallback gpsChangeCallback = new SignalRService.GpsChangeCallback() {
        // Each update moves the marker drawn for the vehicle's phone number from the
        // vehicle's previous point to its new one over 5 seconds. Updates that arrive before
        // onMapLoaded has set markerOptions are dropped.
        @Override
        public void gpsChanged(GpsDataList data) {
            if (markerOptions != null) {
                int dataListSize = data.size();
                for (int i = 0; i < dataListSize; i++) {
                    GpsData gpsData = data.get(i);
                    final String phoneNum = gpsData.getPhoneNum();
                    List<LatLng> points = new ArrayList<LatLng>();
                    //移动的起点
                    String latStr = BaseApplication.mPref.get(QUERY_LATITUDE + phoneNum, deviceMarkerInfo.getLat() + "");
                    // The start point is the last point stored for this phone number. With none
                    // stored it falls back to deviceMarkerInfo, so a vehicle's first update starts
                    // there and later updates start from the previous update's end.
                    String lngStr = BaseApplication.mPref.get(QUERY_LONGITUDE + phoneNum, deviceMarkerInfo.getLon() + "");
                    double lat = Double.parseDouble(latStr);
                    double lon = Double.parseDouble(lngStr);
                    points.add(new LatLng(lat, lon));
                    //移动的终点
                    final double latDB = gpsData.getLat();
                    final double lonDB = gpsData.getLon();
                    final LatLng latLngDB = new LatLng(latDB, lonDB);
                    // Incoming points are converted from GPS coordinates to the map's coordinates
                    // before they are drawn and stored.
                    LatLng carConvertGlatlng = MapUtils.convert(latLngDB, CoordinateConverter.CoordType.GPS);
                    carLatlng = carConvertGlatlng;
                    points.add(new LatLng(carConvertGlatlng.latitude, carConvertGlatlng.longitude));
                    // The end point is saved before the marker lookup, so a vehicle with no marker
                    // still records its last point for a later update.
                    BaseApplication.mPref.put(QUERY_LATITUDE + phoneNum, carConvertGlatlng.latitude + "");
                    BaseApplication.mPref.put(QUERY_LONGITUDE + phoneNum, carConvertGlatlng.longitude + "");
                    SmoothMoveMarker smMarker = vehicleMarkerMap.get(phoneNum);
                    if (smMarker == null) {
                        continue;
                    }
                    smMarker.setPoints(points);
                    smMarker.setTotalDuration(5);
                    // Each update attaches its GpsData to the marker as the marker's object.
                    smMarker.getMarker().setObject(gpsData);
                    smMarker.startSmoothMove();
                }
            }
        }
    };


}
