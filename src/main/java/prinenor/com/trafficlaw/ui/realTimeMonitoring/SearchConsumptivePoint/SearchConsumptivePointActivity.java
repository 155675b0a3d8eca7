/*
 * Shows disposal points on an AMap map around the user's position, grouped into clusters, with a
 * side drawer for the map type, the traffic layer and switching to the sibling search screens.
 * Once the map loads, onMapLoaded picks a center from the location fix or a stored city center,
 * reverse-geocodes it and calls loadConsumptivePointServer. That response fills the three type
 * counters and builds a ConsumptivePointClusterOverlay on a worker thread, which calls back here
 * for cluster drawables, clicks and marker hiding. Clicking a single point fetches its details,
 * shows a pulsing marker and swaps the type-count card for the single-point card. The
 * singleConsumptivePointflag, animMarker and the id/type fields carry state between these
 * callbacks.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchConsumptivePoint;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.prinenor.commonlibrary.base.BaseApplication;
import com.prinenor.commonlibrary.utils.AppUtils;
import com.prinenor.commonlibrary.utils.DimenUtils;
import com.prinenor.commonlibrary.utils.log.LogUtils;
import com.prinenor.commonlibrary.utils.toast.Toasts;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.config.Constants;
import prinenor.com.trafficlaw.data.network.model.data_check_consumptive_point.CheckConsumptiveApiHelper;
import prinenor.com.trafficlaw.data.network.model.data_send_position.SendPositionApiHelper;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetHomeConsumptivePointRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetSingleConsumptivePointRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.SendPositionReqEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetHomeConsumptivePointResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetSingleConsumptivePointResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.PlayVideoResEntity;
import prinenor.com.trafficlaw.data.network.rx.BaseObserver;
import prinenor.com.trafficlaw.overlay.cluster.ConsumptivePointClusterOverlay;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.ui.home.HomeActivityTwo;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.SearchCarActivityTwo;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.SearchCarAreaActivity;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchWorkPlace.SearchWorkPlaceActivity;
import prinenor.com.trafficlaw.utils.AMapHelper;
import prinenor.com.trafficlaw.utils.DoubleClickExitHelper;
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
 * Also acts as its own listener for view clicks, map load and map clicks, cluster overlay
 * callbacks and geocoder results; all of these are registered with this instance.
 */
public class SearchConsumptivePointActivity extends BaseActivity implements View.OnClickListener
        , AMap.OnMapLoadedListener, AMap.OnMapClickListener,
        ConsumptivePointClusterOverlay.ClusterMarkerDrawableListener, ConsumptivePointClusterOverlay.ClusterMarkerClickListener, ConsumptivePointClusterOverlay.HideAnimMarkerListener, GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.layer)
    ImageView layer;
    @BindView(R.id.nation_control_point)
    ImageView nationControlPoint;
    @BindView(R.id.city_control_point)
    ImageView cityControlPoint;
    @BindView(R.id.people_location)
    ImageView peopleLocation;
    private RecyclerView recyclerView;
    private TextView standardMap;
    private TextView nightMap;
    private TextView satelliteMap;
    private Switch switchTraffic;
    private Switch switchVehicleNum;
    private Switch searchCar;
    private Switch searchWorkPlace;
    private Switch searchConsumptivePoint;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.title_left_text)
    TextView titleLeftText;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.right_image)
    ImageView rightImage;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.title_back_iv)
    FrameLayout titleBackIv;
    @BindView(R.id.title_root)
    RelativeLayout titleRoot;
    @BindView(R.id.separate_line)
    View separateLine;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.search_btn)
    TextView searchBtn;
    @BindView(R.id.standard_consumptive_point_count_tv)
    TextView standardConsumptivePointCountTv;
    @BindView(R.id.standard_consumptive_point_rl)
    RelativeLayout standardConsumptivePointRl;
    @BindView(R.id.start_consumptive_point_count_tv)
    TextView startConsumptivePointCountTv;
    @BindView(R.id.start_consumptive_point_rl)
    RelativeLayout startConsumptivePointRl;
    @BindView(R.id.backfill_use_point_count_tv)
    TextView backfillUsePointCountTv;
    @BindView(R.id.backfill_use_point_rl)
    RelativeLayout backfillUsePointRl;
    @BindView(R.id.type_card_ll)
    LinearLayout typeCardLl;
    @BindView(R.id.consumptive_point_img)
    ImageView consumptivePointImg;
    @BindView(R.id.consumptive_point_name)
    TextView consumptivePointName;
    @BindView(R.id.consumptive_point_location)
    TextView consumptivePointLocation;
    @BindView(R.id.backfill_use_point_tv)
    TextView backfillUsePointTv;
    @BindView(R.id.standard_consumptive_point_tv)
    TextView standardConsumptivePointTv;
    @BindView(R.id.single_consumptive_point_ll)
    LinearLayout singleConsumptivePointLl;
    @BindView(R.id.location_tv)
    TextView locationTv;
    /**
     * Assigned once in doBusiness; every camera move, marker and layer change goes through it.
     */
    private AMap aMap;
    private static final String STANDARD = "standard";
    private static final String NIGHT = "night";
    private static final String SATELLITE = "satellite";
    /**
     * Preference keys and stored values; MAP_TYPE holds one of the three strings above, and the
     * two switch keys hold booleans.
     */
    private static final String SELECT_POSITION = "select_position";
    private static final String MAP_TYPE = "map_type";
    private static final String ROAD_CONDITION_SWITCH = "road_condition_switch";
    private static final String VEHICLE_NUM_SWITCH = "vehicle_num_switch";
    /**
     * Two worker threads, used to build the cluster overlay away from the response callback; shut
     * down in onDestroy.
     */
    private ExecutorService threadPool = Executors.newFixedThreadPool(2);
    private LatLng cityCenterLatlng;
    private List<GetHomeConsumptivePointResponseEntity.DataBean.HomeUnloadDataModelBean> homeUnloadDataModelBean;
    private GetHomeConsumptivePointResponseEntity.DataBean mDataBean;
    /**
     * Created anew for every successful load in drawMarkerOnMap; null until the first load with
     * data, which people_location relies on to choose its zoom.
     */
    private ConsumptivePointClusterOverlay clusterOverlay;
    /**
     * Numbered like the AMap map-type constants set in onClick: 1 standard, 2 satellite, 3 night.
     */
    private int mapStyle = 1;
    /**
     * Number of points in the latest load, written by drawMarkerOnMap.
     */
    private int size;
    /**
     * Created in onMapLoaded for the user marker, then reused and repositioned by onMarkerClick
     * for the pulsing point marker.
     */
    private MarkerOptions markerOptions;
    /**
     * The pulsing marker of the selected point; replaced on every point click and removed on
     * reload, back press or onHideMarker.
     */
    private Marker animMarker;
    /**
     * Time in milliseconds before the type-count card hides itself: 15 * 1000 = 15000.
     */
    private static final long DISPLAY_TIME = 15 * 1000;
    private GeocodeSearch geocodeSearch;

    private String mapType;
    private LatLng carCenterLatlng;
    private DoubleClickExitHelper doubleClickExitHelper;
    private String cityCode;
    private String cityName;
    private String areaName;
    private String areaCode;
    private boolean isFromSearchCarHome = false;
    /**
     * Set true when a single point is requested; the next list response then skips showing the
     * type card once and clears the flag.
     */
    private boolean singleConsumptivePointflag;
    /**
     * The point chosen by the latest marker click.
     */
    private GetHomeConsumptivePointResponseEntity.DataBean.HomeUnloadDataModelBean markerEntity;
    /**
     * Map center used for loading and for the people_location button; the location fix, or the
     * stored city center when there is no fix.
     */
    private LatLng locationP;
    /**
     * Cache of cluster background drawables keyed 2 to 6 by size bucket, so each resource is
     * loaded once per activity.
     */
    private Map<Integer, Drawable> mBackDrawAbles = new HashMap<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        // Starts location updates early so a fix may exist by the time onMapLoaded reads it;
        // onStop stops them.
        LocationUtil.initLocation();

    }

    protected LatLng latLng;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_consumptive_point;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initMap(Bundle savedInstanceState) {
        super.initMap(savedInstanceState);
        // MapView must receive onCreate with the saved state before it can draw; the other
        // lifecycle methods below forward in the same way.
        map.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        initHeadView();
        initBar();
        doubleClickExitHelper = new DoubleClickExitHelper(this);
    }

    /**
     * Sets up the title bar and routes every title and floating button to onClick.
     */
    private void initBar() {
        titleLeftText.setVisibility(View.VISIBLE);
        titleLeftText.setOnClickListener(this);
        titleCenterText.setText(R.string.check_unload);
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.chache_xuanzeweizhi);
        // Compound drawables are drawn only with bounds set, so the icon gets its own size before
        // being attached.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The area picker entry is built with its label and icon but kept hidden.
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
     * Looks up the drawer header views by hand, since ButterKnife binds only views of the activity
     * layout.
     */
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
        // This screen is the disposal-point search, so only that switch starts checked.
        searchCar.setChecked(false);
        searchWorkPlace.setChecked(false);
        searchConsumptivePoint.setChecked(true);
        // Restores the saved map type, defaulting to standard; mapStyle must be set here because
        // doBusiness reads it when configuring the map.
        mapType = BaseApplication.mPref.get(MAP_TYPE, STANDARD);
        if (mapType.equals(STANDARD)) {
            mapStyle = 1;
            // util.setTextColor receives the selected view first and the two others after it; the
            // same order is used in onClick.
            util.setTextColor(standardMap, satelliteMap, nightMap);
        } else if (mapType.equals(NIGHT)) {
            mapStyle = 3;
            util.setTextColor(nightMap, satelliteMap, standardMap);
        } else {
            mapStyle = 2;
            util.setTextColor(satelliteMap, standardMap, nightMap);
        }
        // Traffic defaults to on and vehicle number to off when nothing is stored; doBusiness also
        // reads roadConditionSwitch.
        roadConditionSwitch = BaseApplication.mPref.get(ROAD_CONDITION_SWITCH, true);
        vehicleNumSwitch = BaseApplication.mPref.get(VEHICLE_NUM_SWITCH, false);
        switchTraffic.setChecked(roadConditionSwitch);
        switchVehicleNum.setChecked(vehicleNumSwitch);
        initRecyclerView();
    }

    private void initRecyclerView() {

    }


    @Override
    public void doBusiness(Context context) {
        // The null check makes the map set up only once even if doBusiness runs again.
        if (aMap == null) {
            aMap = map.getMap();
            // Listeners are set on the raw map before it is wrapped; AMapHelper.create returns the
            // map that is kept in aMap.
            aMap.setOnMapLoadedListener(this);
            aMap.setOnMapClickListener(this);
            aMap = new AMapHelper(aMap)
                    .setZoomControlsEnabled(false)
                    .setRotateGesturesEnabled(false)
                    .setTiltGesturesEnabled(false)
                    .setTrafficEnabled(roadConditionSwitch)
                    .setMapType(mapStyle)
                    .create();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intentAreaChoice;
        Bundle bundle;
        switch (v.getId()) {
            case R.id.search_btn:
                // -1 opens the list with all three point types.
                jumpToSearchConsumptiveListActivity(-1);
                break;
            case R.id.people_location:
                // Keeps the zoom of the clustered view when an overlay exists, otherwise uses zoom
                // 10, the same as the first centering.
                if (clusterOverlay != null) {
                    MapUtils.animMap(aMap, locationP, clusterOverlay.getCurrentZoom(), 1000);
                } else {
                    MapUtils.animMap(aMap, locationP, 10, 1000);
                }
                break;
            case R.id.layer:
                // Opens the drawer that slides in from the end side.
                drawerLayout.openDrawer(Gravity.END);        //打开滑动菜单
                break;
            case R.id.title_left_text:
                finish();
                break;
            case R.id.standard_map:
                util.setTextColor(standardMap, satelliteMap, nightMap);
                // Each map-type choice changes the map, saves the choice for initHeadView and
                // closes the drawer.
                aMap.setMapType(AMap.MAP_TYPE_NORMAL);
                BaseApplication.mPref.put(MAP_TYPE, STANDARD);
                if (drawerLayout.isDrawerOpen(Gravity.END))
                    drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.night_map:
                util.setTextColor(nightMap, satelliteMap, standardMap);
                aMap.setMapType(AMap.MAP_TYPE_NIGHT);
                BaseApplication.mPref.put(MAP_TYPE, NIGHT);
                if (drawerLayout.isDrawerOpen(Gravity.END))
                    drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.satellite_map:
                util.setTextColor(satelliteMap, standardMap, nightMap);
                aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                BaseApplication.mPref.put(MAP_TYPE, SATELLITE);
                if (drawerLayout.isDrawerOpen(Gravity.END))
                    drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.switch_traffic:
                // The switch has already toggled when the click arrives, so isChecked gives the
                // new state, which is applied and saved.
                if (switchTraffic.isChecked()) {
                    aMap.setTrafficEnabled(true);
                    BaseApplication.mPref.put(ROAD_CONDITION_SWITCH, true);
                } else {
                    aMap.setTrafficEnabled(false);
                    BaseApplication.mPref.put(ROAD_CONDITION_SWITCH, false);
                }
                if (drawerLayout.isDrawerOpen(Gravity.END))
                    drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.search_car:
                // Switching to another search screen finishes this one, so the three screens
                // replace one another rather than stack.
                Intent intentSearchCar = new Intent(this, SearchCarActivityTwo.class);
                startActivity(intentSearchCar);
                finish();
                break;
            case R.id.search_work_place:
                Intent intentSearchWorkPlace = new Intent(this, SearchWorkPlaceActivity.class);
                startActivity(intentSearchWorkPlace);
                finish();
                break;
            case R.id.search_consumptive_point:
                // Re-checks the switch so that clicking the current screen cannot switch it off.
                searchConsumptivePoint.setChecked(true);
                if (drawerLayout.isDrawerOpen(Gravity.END))
                    drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.title_right_text:
                intentAreaChoice = new Intent(this, SearchCarAreaActivity.class);
                // Request code 12 is matched in onActivityResult.
                isFromSearchCarHome = true;
                bundle = new Bundle();
                bundle.putBoolean("is_from_search_car_home", isFromSearchCarHome);
                intentAreaChoice.putExtras(bundle);
                startActivityForResult(intentAreaChoice, 12);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 12 from the area picker is handled; any other result goes straight to the
        // superclass.
        switch (requestCode) {
            case 12:
                // A null Intent, as when the picker is left without choosing, leaves the title and
                // the stored area untouched.
                if (data != null) {

                    // The stored "city" flag chooses whether the result is read as an area or a
                    // city; it defaults to area when absent.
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
                    // Shows the name just chosen, checking the same flag again so title and stored
                    // values agree.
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
        // Reads the fix started in initData; a null fix is turned into (0, 0) and then handled as
        // no fix.
        latLng = LocationUtil.getLocation();
        if (latLng == null) {
            latLng = new LatLng(0, 0);
        }
        if (latLng != null) {
            // Without a fix the map only centers on the stored city center (Wuhan by default) and
            // returns, so no user marker, geocode or point load happens in that case.
            if ((latLng.latitude == 0) && (latLng.longitude == 0)) {
                String lat = BaseApplication.mPref.get("current_city_center_lat", Constants.WUHAN_LAT);
                String lng = BaseApplication.mPref.get("current_city_center_lng", Constants.WUHAN_LNG);
                locationP = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
                MapUtils.animMap(aMap, locationP, 10, 1000);
                return;
            } else {
                locationP = latLng;
                MapUtils.animMap(aMap, locationP, 10, 1000);
                // The position is reported to the server only when a real fix exists.
                sendPosition(locationP);
            }
        }
        // The user's own marker; markerOptions is kept for reuse by onMarkerClick.
        markerOptions = new MarkerOptions();
        markerOptions.position(locationP);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.check_car_person_location_icon));
        aMap.addMarker(markerOptions);
        LatLonPoint latLonPoint = new LatLonPoint(locationP.latitude, locationP.longitude);
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        // Reverse geocoding within 200 meters of the center; the answer arrives in
        // onRegeocodeSearched and fills locationTv.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
        loadConsumptivePointServer(locationP);

    }

    /**
     * Requests all points around the center and redraws the map from the response; the loading
     * dialog is dismissed in both the error and success paths.
     */
    private void loadConsumptivePointServer(LatLng locationP) {
        showDialog(R.string.loading, 1);
        //加载消纳点信息
        CheckConsumptiveApiHelper checkConsumptiveApiHelper = new CheckConsumptiveApiHelper();
        GetHomeConsumptivePointRequestEntity entity = new GetHomeConsumptivePointRequestEntity();
        GetHomeConsumptivePointRequestEntity.CenrtPointBean cenrtPointBean = new GetHomeConsumptivePointRequestEntity.CenrtPointBean();
        cenrtPointBean.setLat(locationP.latitude);
        cenrtPointBean.setLon(locationP.longitude);
        entity.setCenrtPoint(cenrtPointBean);
        // The permission value is read from a static field of HomeActivityTwo.
        entity.setIsPermission(HomeActivityTwo.chaxiaonadian);
        rxManager.add(checkConsumptiveApiHelper.checkConsumptivePointHome(entity).subscribe(new BaseObserver<GetHomeConsumptivePointResponseEntity.DataBean>() {
            @Override
            protected void onErrorMsg(String msg) {
                SearchConsumptivePointActivity.this.dismissDialog();
            }

            @Override
            public void onNext(GetHomeConsumptivePointResponseEntity.DataBean dataBean) {
                SearchConsumptivePointActivity.this.dismissDialog();
                if (dataBean != null) {
                    // Logs the count of one point type for debugging.
                    LogUtils.e(dataBean.getTotalSUnLoad());
                }
                // Clears markers of an earlier load and the pulsing marker before new markers are
                // drawn.
                if (clusterOverlay != null) {
                    clusterOverlay.removeAllMarker();
                }
                if (animMarker != null) {
                    animMarker.remove();
                }
                if (dataBean != null) {
                    mDataBean = dataBean;
                    homeUnloadDataModelBean = dataBean.getHomeUnloadDataModel();
                    // After a single-point request the type card is not shown, so it does not
                    // cover the single-point card; the flag is cleared here for the next load.
                    if (!singleConsumptivePointflag) {
                        showTypeConsumptiveInfomation(mDataBean);
                        displayCardTypeLl();
                    } else {
                        singleConsumptivePointflag = false;
                    }
                    // Overlay construction runs on the pool; drawMarkerOnMap posts UI work back
                    // with runOnUiThread.
                    threadPool.execute(new Runnable() {
                        @Override
                        public void run() {
                            drawMarkerOnMap(mDataBean);
                        }
                    });
                } else {
                    if (!singleConsumptivePointflag) {
                        // Without data, mDataBean keeps the previous response or stays null, and
                        // showTypeConsumptiveInfomation shows zeros when it is null.
                        showTypeConsumptiveInfomation(mDataBean);
                        displayCardTypeLl();
                    } else {
                        singleConsumptivePointflag = false;
                    }
                    Toasts.showSingleShort("该平台没有数据");
                }
            }
        }));
    }

    /**
     * Runs on a pool thread, so the no-data branch moves the toast and card display onto the UI
     * thread.
     */
    private void drawMarkerOnMap(GetHomeConsumptivePointResponseEntity.DataBean mDataBean) {
        if (mDataBean.getHomeUnloadDataModel() == null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Calls onMapClick only to show the type card, reusing displayCardTypeLl.
                    SearchConsumptivePointActivity.this.onMapClick(locationP);
                    Toasts.showSingleShort(getString(R.string.no_data));
                }
            });
        } else {
            size = mDataBean.getHomeUnloadDataModel().size();
            // Builds clusters from the point list with a 30dp cluster size and attaches this
            // activity for drawables, clicks and hide events.
            clusterOverlay = new ConsumptivePointClusterOverlay(aMap, mDataBean.getHomeUnloadDataModel(),
                    DimenUtils.dpToPxInt(30), AppUtils.getAppContext());
            clusterOverlay.setClusterMarkerDrawableListener(this);
            clusterOverlay.setClusterMarkerClickListener(this);
            clusterOverlay.setHideAnimMarkerListener(this);
        }
    }

    /**
     * Fills the three counters for standard, started and backfill points, each with a unit suffix
     * in a grey color; a null response gives 0 for each.
     */
    private void showTypeConsumptiveInfomation(GetHomeConsumptivePointResponseEntity.DataBean mDataBean) {
        if (mDataBean != null) {
            standardConsumptivePointCountTv.setText(util.getMultTextSize(mDataBean.getTotalUnLoad(), "个", R.color.color_acb0ba));
            backfillUsePointCountTv.setText(util.getMultTextSize(mDataBean.getHuiTianTotal(), "个", R.color.color_acb0ba));
            startConsumptivePointCountTv.setText(util.getMultTextSize(mDataBean.getTotalSUnLoad(), "个", R.color.color_acb0ba));
        } else {
            standardConsumptivePointCountTv.setText(util.getMultTextSize(0, "个", R.color.color_acb0ba));
            backfillUsePointCountTv.setText(util.getMultTextSize(0, "个", R.color.color_acb0ba));
            startConsumptivePointCountTv.setText(util.getMultTextSize(0, "个", R.color.color_acb0ba));
        }
    }


    @Override
    public void onMapClick(LatLng latLng) {
        // Tapping empty map shows the type card again, which hides itself after DISPLAY_TIME.
        displayCardTypeLl();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops location updates while the screen is not visible; initData starts them again.
        LocationUtil.stopLocation();
        LogUtils.e("HomeActivity:onStop");
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        map.onDestroy();
        // Stops the overlay worker threads together with the map.
        threadPool.shutdown();
    }

    /**
     * Shows the type card only when it is gone and schedules one hide 15000 ms later; if it is
     * already visible nothing is scheduled again.
     */
    private void displayCardTypeLl() {
        if (typeCardLl.getVisibility() == View.GONE) {
            util.displayView(typeCardLl);
            AppUtils.runOnUIDelayed(new Runnable() {
                @Override
                public void run() {
                    // The delayed hide is skipped when the activity is finishing or the card was
                    // already hidden, for example by a point click.
                    if (!isFinishing() && typeCardLl.getVisibility() == View.VISIBLE) {
                        util.hideView(typeCardLl);
                    }
                }
            }, DISPLAY_TIME);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定初始化ButterKnife
        ButterKnife.bind(this);

    }

    /**
     * Picks the cluster background by the number of digits in the count; for example 57 is under
     * 100, so key 3 and circle_second_35dp are used, and 12000 falls to key 6 and
     * circle_fifth_45dp.
     */
    @Override
    public Drawable getDrawAble(int clusterNum) {
        // Each drawable is created on first use and then taken from mBackDrawAbles.
        Drawable bitmapDrawable;
        if (clusterNum < 10) {
            bitmapDrawable = mBackDrawAbles.get(2);
            if (bitmapDrawable == null) {
                bitmapDrawable = getResources().getDrawable(
                        R.drawable.circle_first_35dp);
                mBackDrawAbles.put(2, bitmapDrawable);
            }
        } else if (clusterNum < 100) {
            bitmapDrawable = mBackDrawAbles.get(3);
            if (bitmapDrawable == null) {
                bitmapDrawable = getResources().getDrawable(
                        R.drawable.circle_second_35dp);
                mBackDrawAbles.put(3, bitmapDrawable);
            }
        } else if (clusterNum < 1000) {
            bitmapDrawable = mBackDrawAbles.get(4);
            if (bitmapDrawable == null) {
                bitmapDrawable = getResources().getDrawable(
                        R.drawable.circle_third_35dp);
                mBackDrawAbles.put(4, bitmapDrawable);
            }
        } else if (clusterNum < 10000) {
            bitmapDrawable = mBackDrawAbles.get(5);
            if (bitmapDrawable == null) {
                bitmapDrawable = getResources().getDrawable(
                        R.drawable.circle_fourth_40dp);
                mBackDrawAbles.put(5, bitmapDrawable);
            }
        } else {
            bitmapDrawable = mBackDrawAbles.get(6);
            if (bitmapDrawable == null) {
                bitmapDrawable = getResources().getDrawable(
                        R.drawable.circle_fifth_45dp);
                mBackDrawAbles.put(6, bitmapDrawable);
            }
        }
        return bitmapDrawable;
    }

    /**
     * A cluster of several points zooms the camera to fit all of them with 20dp padding, a single
     * point is handled as a point click, and a null list zooms to the user position at level 13.
     */
    @Override
    public void onClusterMarkClick(Marker marker, List<GetHomeConsumptivePointResponseEntity.DataBean.HomeUnloadDataModelBean> clusterItems, int size) {
        if (clusterItems != null) {
            if (size > 1) {
                // LatLngBounds.Builder grows the box to include each point, so the camera shows
                // every point of the cluster.
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (GetHomeConsumptivePointResponseEntity.DataBean.HomeUnloadDataModelBean clusterItem : clusterItems) {
                    LatLng latLng = new LatLng(clusterItem.getLat(), clusterItem.getLon());
                    builder.include(latLng);
                }
                LatLngBounds latLngBounds = builder.build();
                aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, DimenUtils.dpToPxInt(20)), 1000, null);
            } else if (size == 1) {
                onMarkerClick(marker, clusterItems.get(0));
            }
        } else {
            MapUtils.animMap(aMap, locationP, 13, 1000);
        }
    }

    /**
     * Selects one point: starts the detail request, shows the single-point card, puts a pulsing
     * marker on the point and moves the camera there.
     */
    private boolean onMarkerClick(Marker marker, GetHomeConsumptivePointResponseEntity.DataBean.HomeUnloadDataModelBean homeUnloadDataModelBean) {
        // loadSingleConsumptiveFromServer hides the type card and sets singleConsumptivePointflag
        // before the card logic below runs.
        loadSingleConsumptiveFromServer(homeUnloadDataModelBean.getUnloadId());
        // Kept for onViewClicked, which opens the detail screen of this point.
        id = homeUnloadDataModelBean.getUnloadId();
        // If both cards are gone the single card is shown; if the type card is visible it is
        // swapped for the single card; if the single card is already visible nothing changes.
        if ((typeCardLl.getVisibility() == View.GONE) && (singleConsumptivePointLl.getVisibility() == View.GONE)) {
            util.displayView(singleConsumptivePointLl);
        } else if ((typeCardLl.getVisibility() == View.VISIBLE) && (singleConsumptivePointLl.getVisibility() == View.GONE)) {
            util.hideView(typeCardLl);
            util.displayView(singleConsumptivePointLl);
        }
        if (aMap == null) {
            return false;
        }
        // A marker without a stored object only zooms to the user position at 13 and returns
        // before any new pulsing marker is added.
        if (marker.getObject() == null) {
            MapUtils.animMap(aMap, locationP, 13, 1000);
            return true;
        }
        // Only one pulsing marker exists at a time; the previous one is removed and its stored
        // position cleared.
        if (animMarker != null) {
            animMarker.remove();
            BaseApplication.mPref.put("anim_maker_lat", "");
            BaseApplication.mPref.put("anim_maker_lng", "");
        }
        markerEntity = homeUnloadDataModelBean;
        LatLng latLng = new LatLng(markerEntity.getLat(), markerEntity.getLon());
        // Moves the shared markerOptions to the chosen point with a centered anchor and the
        // selection icon.
        markerOptions.position(latLng).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.mipmap.checkcar_map_car_s));
        animMarker = aMap.addMarker(markerOptions);
        // Scales from 0.9 to full size in 500 ms; animationListener restarts it at each end, so
        // the marker pulses until removed.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f);
        scaleAnimation.setDuration(500L);
        animMarker.setAnimation(scaleAnimation);
        animMarker.setAnimationListener(animationListener);
        animMarker.startAnimation();
        mContext.getResources().getColor(R.color.color_17c9cb);
        //判断点击时消纳点的类型，并选择相应的图片
        this.type = markerEntity.getType();
        if (type != -1) {
            if (type == 1) {
                consumptivePointImg.setImageResource(R.mipmap.chaxiaonadian_hezhunxiaona_small);
            } else if (type == 2) {
                consumptivePointImg.setImageResource(R.mipmap.chaxiaonadian_kaigongxiaona_small);
            } else if (type == 3) {
                consumptivePointImg.setImageResource(R.mipmap.chaxiaonadian_huitianliyong_small);
            }
        }
        float zoom = aMap.getCameraPosition().zoom;
        // Keeps a closer zoom than 14 with a 500 ms move, otherwise zooms to 14 over 1000 ms; at
        // zoom 16 the camera stays at 16, at zoom 11 it goes to 14.
        if (zoom > 14) {
            MapUtils.animMap(aMap, latLng, zoom, 500);
        } else {
            MapUtils.animMap(aMap, latLng, 14, 1000);
        }

        return true;
    }

    /**
     * Fetches one point's name and address for the single-point card; on error both fields are
     * cleared and the message is shown as a toast.
     */
    private void loadSingleConsumptiveFromServer(int consumptiveId) {
        util.hideView(typeCardLl);
        // Tells the next list response not to bring the type card back over the single-point card.
        singleConsumptivePointflag = true;
        CheckConsumptiveApiHelper checkConsumptiveApiHelper = new CheckConsumptiveApiHelper();
        GetSingleConsumptivePointRequestEntity entity = new GetSingleConsumptivePointRequestEntity();
        entity.setUnLoadId(consumptiveId);
        rxManager.add(checkConsumptiveApiHelper.checkConsumptiveSingle(entity).subscribe(new BaseObserver<GetSingleConsumptivePointResponseEntity.DataBean>() {
            @Override
            protected void onErrorMsg(String msg) {
                consumptivePointLocation.setText("");
                consumptivePointName.setText("");
                Toasts.showSingleShort(msg);
            }

            @Override
            public void onNext(GetSingleConsumptivePointResponseEntity.DataBean dataBean) {
                LogUtils.e(dataBean.getAddress());
                consumptivePointLocation.setText(dataBean.getAddress());
                consumptivePointName.setText(dataBean.getUnLoadName());
            }
        }));
    }

    /**
     * Opens the point list filtered by type; -1 passes [1, 2, 3] and stores condition_jump false,
     * any other flag such as 2 passes [2] and stores condition_jump true.
     */
    private void jumpToSearchConsumptiveListActivity(int siteTypeFlag) {
        Bundle rBundle = new Bundle();
        List<Integer> flags = new ArrayList<>();
        if (siteTypeFlag == -1) {
            Collections.addAll(flags, 1, 2, 3);
            BaseApplication.mPref.put("condition_jump", false);
            // The list is passed as Serializable because ArrayList implements it.
            rBundle.putSerializable("consumptive_type_flag", (Serializable) flags);
        } else {
            BaseApplication.mPref.put("condition_jump", true);
            flags.add(siteTypeFlag);
            rBundle.putSerializable("consumptive_type_flag", (Serializable) flags);
        }
        startActivity(SearchConsumptivePointListActivity.class, rBundle);
    }

    /**
     * Restarts the scale animation at each end, giving the selected marker a continuous pulse.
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

    /**
     * Called by the cluster overlay; the marker and the card are changed on the UI thread.
     */
    @Override
    public void onHideMarker() {
        if (animMarker != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again inside the Runnable because animMarker may change before it
                    // runs.
                    if (animMarker != null) {
                        animMarker.remove();
                        // The single-point card is hidden whether or not the type card is visible.
                        if (singleConsumptivePointLl.getVisibility() == View.VISIBLE) {
                            if (typeCardLl.getVisibility() == View.VISIBLE) {
                                util.hideView(singleConsumptivePointLl);
                            } else {
                                util.hideView(singleConsumptivePointLl);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Each counter row opens the list for its own type: 1 standard, 2 started, 3 backfill, the
     * same numbers used for the icons in onMarkerClick.
     */
    @OnClick({R.id.standard_consumptive_point_rl, R.id.start_consumptive_point_rl, R.id.backfill_use_point_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.standard_consumptive_point_rl:
                jumpToSearchConsumptiveListActivity(1);
                break;
            case R.id.start_consumptive_point_rl:
                jumpToSearchConsumptiveListActivity(2);
                break;
            case R.id.backfill_use_point_rl:
                jumpToSearchConsumptiveListActivity(3);
                break;
        }
    }

    /**
     * Opens the detail screen for the point of the last marker click, passing its id and type;
     * before any click both are still 0.
     */
    @OnClick(R.id.single_consumptive_point_ll)
    public void onViewClicked() {
        Intent intent = new Intent(mContext, ConsumptivePointDetailActivity.class);
        Bundle bundle = new Bundle();
        int consumptiveId = id;
        int consumptiveType = type;
        bundle.putInt("consumptive_id", consumptiveId);
        bundle.putInt("consumptive_type", consumptiveType);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Loaded from preferences in initHeadView and read by doBusiness for the traffic layer.
     */
    private boolean roadConditionSwitch;
    private boolean vehicleNumSwitch;

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {  //逆地理编码转换地址
        // 1000 is taken as success; any other code shows the unknown-address text, while a success
        // without an address leaves locationTv unchanged.
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                locationTv.setText(result.getRegeocodeAddress().getFormatAddress());
            }
        } else {
            locationTv.setText("未知地址");
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
    }

    /**
     * Id and type of the selected point, written by onMarkerClick and read by onViewClicked.
     */
    private int id;
    private int type;

    /**
     * Back first closes the drawer, then removes the pulsing marker and hides both cards, and only
     * after that leaves the screen through the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawerLayout.isDrawerOpen(Gravity.END)) {
                drawerLayout.closeDrawer(Gravity.END);
                return true;
            } else if (singleConsumptivePointLl.getVisibility() == View.VISIBLE || typeCardLl.getVisibility() == View.VISIBLE) {
                if (animMarker != null) {
                    animMarker.remove();
                }
                util.hideView(singleConsumptivePointLl);
                util.hideView(typeCardLl);
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }

        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Reports the user's position to the server; the response and any error are ignored.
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
}
