/*
 * Shows construction sites on an AMap map as clustered markers, with a summary card of site counts
 * and a detail card for one tapped site. Map setup happens in doBusiness; once the map loads,
 * onMapLoaded finds the user's position, reverse-geocodes it into locationTv, reports it with
 * sendPosition and requests the sites near it through loadSiteFromServer. That response fills the
 * count card on the UI thread and builds a SiteClusterOverlay on a worker thread, and the overlay
 * calls back into this activity for cluster icons, cluster taps and marker hiding. A tap on a
 * single site starts a detail request and draws a pulsing marker, and singleSiteFlag, animMarker,
 * id and type carry that selection to the detail screen and the back key.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchWorkPlace;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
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
import prinenor.com.trafficlaw.data.network.model.data_check_site.CheckSiteApiHelper;
import prinenor.com.trafficlaw.data.network.model.data_send_position.SendPositionApiHelper;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetHomeSiteRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetSingleSiteRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.SendPositionReqEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetHomeSiteResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetSingleSiteResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.PlayVideoResEntity;
import prinenor.com.trafficlaw.data.network.rx.BaseObserver;
import prinenor.com.trafficlaw.overlay.cluster.SiteClusterOverlay;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.ui.home.HomeActivityTwo;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.SearchCarActivityTwo;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.SearchCarAreaActivity;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchConsumptivePoint.SearchConsumptivePointActivity;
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
 * Registers itself as the click, map, cluster-overlay and geocode listener, so every callback in
 * this class runs against the same shared fields.
 */
public class SearchWorkPlaceActivity extends BaseActivity implements View.OnClickListener, AMap.OnMapLoadedListener, AMap.OnMapClickListener, SiteClusterOverlay.ClusterMarkerDrawableListener, SiteClusterOverlay.ClusterMarkerClickListener, SiteClusterOverlay.HideAnimMarkerListener, GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.title_back_iv)
    FrameLayout titleBackIv;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.title_root)
    RelativeLayout titleRoot;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.layer)
    ImageView layer;
    @BindView(R.id.title_left_text)
    TextView titleLeftText;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.unreport_out_soil_count_tv)
    TextView unreportOutSoilCountTv;
    @BindView(R.id.report_out_soil_count_tv)
    TextView reportOutSoilCountTv;
    @BindView(R.id.report_unout_soil_count_tv)
    TextView reportUnoutSoilCountTv;
    @BindView(R.id.advance_out_soil_count_tv)
    TextView advanceOutSoilCountTv;
    @BindView(R.id.approve_site_count_tv)
    TextView approveSiteCountTv;
    @BindView(R.id.location_tv)
    TextView locationTv;
    @BindView(R.id.site_img)
    ImageView siteImg;
    @BindView(R.id.site_name)
    TextView siteName;
    @BindView(R.id.site_location)
    TextView siteLocation;
    @BindView(R.id.detail_site)
    TextView detailSite;
    @BindView(R.id.single_site_ll)
    LinearLayout singleSiteLl;

    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.separate_line)
    View separateLine;
    @BindView(R.id.type_card_ll)
    LinearLayout typeCardLl;
    @BindView(R.id.right_image)
    ImageView rightImage;

    @BindView(R.id.report_out_soil_rl)
    RelativeLayout reportOutSoilRl;
    @BindView(R.id.unreport_out_soil_rl)
    RelativeLayout unreportOutSoilRl;
    @BindView(R.id.advance_out_soil_rl)
    RelativeLayout advanceOutSoilRl;
    @BindView(R.id.approve_site_rl)
    RelativeLayout approveSiteRl;
    @BindView(R.id.report_unout_soil_rl)
    RelativeLayout reportUnoutSoilRl;
    /**
     * Time in milliseconds (15 * 1000 = 15000) that displayCardTypeLl leaves the count card
     * visible before it hides it again.
     */
    private static final long DISPLAY_TIME = 15 * 1000L;
    private AMap aMap;
    private DoubleClickExitHelper doubleClickExitHelper;
    /**
     * Number of sites in the latest response, written by drawMarkerOnMap on a worker thread.
     */
    private int size;
    @BindView(R.id.search_btn)
    TextView searchBtn;
    @BindView(R.id.nation_control_point)
    ImageView nationControlPoint;
    @BindView(R.id.city_control_point)
    ImageView cityControlPoint;
    private LatLng carCenterLatlng;
    private LatLng cityCenterLatlng;
    @BindView(R.id.people_location)
    ImageView peopleLocation;
    /**
     * The pulsing marker for the selected site; it is removed and replaced on each single-site tap
     * and removed again by onHideMarker, the back key and a fresh site load.
     */
    private Marker animMarker;
    /**
     * Created once in onMapLoaded for the user's marker, then reused by onMarkerClick with a new
     * position, anchor and icon for each selected site.
     */
    private MarkerOptions markerOptions;
    private SiteClusterOverlay clusterOverlay;
    /**
     * Two worker threads; loadSiteFromServer uses them to build the cluster overlay off the UI
     * thread, and onDestroy shuts them down.
     */
    private ExecutorService threadPool = Executors.newFixedThreadPool(2);
    private static final String MAP_TYPE = "map_type";
    private static final String STANDARD = "standard";
    private static final String NIGHT = "night";
    private static final String SATELLITE = "satellite";
    private static final String ROAD_CONDITION_SWITCH = "road_condition_switch";
    private static final String VEHICLE_NUM_SWITCH = "vehicle_num_switch";
    /**
     * Map style code handed to AMapHelper.setMapType in doBusiness: initHeadView sets 1 for
     * standard, 3 for night and 2 for anything else, with 1 as the default.
     */
    private int mapStyle = 1;
    private String mapType;
    private String cityCode;
    private GetHomeSiteResponseEntity.DataBean mDataBean;
    private int type;
    private List<GetHomeSiteResponseEntity.DataBean.HomeSiteDataModelBean> homeSiteDataModelBean;
    private TextView standardMap;
    private TextView nightMap;
    private TextView satelliteMap;
    private Switch switchTraffic;
    private boolean roadConditionSwitch;
    private Switch switchVehicleNum;
    private boolean vehicleNumSwitch;
    /**
     * Raised by loadSingleSiteFromServer; the next site-list response reads it, skips showing the
     * count card, and lowers it again.
     */
    private boolean singleSiteFlag;
    private Switch searchCar;
    private Switch searchWorkPlace;
    private Switch searchConsumptivePoint;
    protected LatLng latLng;
    /**
     * Centre used by the location button and as the fallback camera target: either the device fix
     * or the saved city centre.
     */
    private LatLng locationP;
    private String cityName;
    private String areaName;
    private String areaCode;
    /**
     * Set to true only when the area picker is opened, and sent to it as the
     * is_from_search_car_home extra.
     */
    private boolean isFromSearchCarHome = false;
    /**
     * Cache of cluster background drawables keyed 2 to 6 by count bucket, filled lazily by
     * getDrawAble so each resource is loaded at most once.
     */
    private Map<Integer, Drawable> mBackDrawAbles = new HashMap<Integer, Drawable>();
    private GeocodeSearch geocodeSearch;
    private GetHomeSiteResponseEntity.DataBean.HomeSiteDataModelBean markerEntity;
    /**
     * Site id of the last tapped marker; the detail_site click passes it on together with type.
     */
    private int id;


    @Override
    public void initData(Bundle savedInstanceState) {

        // Starts location updates early so that onMapLoaded has a better chance of finding a fix;
        // onStop stops them.
        LocationUtil.initLocation();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_work_place;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initMap(Bundle savedInstanceState) {
        super.initMap(savedInstanceState);
        // Forwards the saved state to the MapView; the MapView must get onCreate before its map is
        // used, and the later lifecycle methods forward onResume, onPause and onDestroy.
        map.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        initHeadView();
        initBar();
        doubleClickExitHelper = new DoubleClickExitHelper(this);

    }

    /**
     * Sets up the title bar and wires the on-map buttons; the right-hand area chooser is fully
     * styled but starts hidden, and its click still opens the area picker.
     */
    private void initBar() {

        titleLeftText.setVisibility(View.VISIBLE);
        titleLeftText.setOnClickListener(this);
        titleCenterText.setText(R.string.check_site);
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.chache_xuanzeweizhi);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set
        // to the drawable's natural size first.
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
     * Finds the drawer header controls, points their clicks at onClick, and restores the saved map
     * type and switch states so the drawer opens already showing the current settings.
     */
    private void initHeadView() {
        View headView = navView.getHeaderView(0);
        recyclerView = (RecyclerView) headView.findViewById(R.id.recycler_view);
        standardMap = (TextView) headView.findViewById(R.id.standard_map);
        nightMap = (TextView) headView.findViewById(R.id.night_map);
        satelliteMap = (TextView) headView.findViewById(R.id.satellite_map);
        searchCar = (Switch) headView.findViewById(R.id.search_car);
        searchWorkPlace = (Switch) headView.findViewById(R.id.search_work_place);
        searchConsumptivePoint = (Switch) headView.findViewById(R.id.search_consumptive_point);
        switchTraffic = (Switch) headView.findViewById(R.id.switch_traffic);
        switchVehicleNum = (Switch) headView.findViewById(R.id.switch_vehicle_num);
        standardMap.setOnClickListener(this);
        nightMap.setOnClickListener(this);
        satelliteMap.setOnClickListener(this);
        switchTraffic.setOnClickListener(this);
        switchVehicleNum.setOnClickListener(this);
        searchCar.setOnClickListener(this);
        searchWorkPlace.setOnClickListener(this);
        searchConsumptivePoint.setOnClickListener(this);
        searchCar.setChecked(false);
        // This screen is the work-place search, so its switch starts checked and the other two
        // start unchecked.
        searchWorkPlace.setChecked(true);
        searchConsumptivePoint.setChecked(false);
        // The saved map type defaults to standard; any stored value other than standard or night
        // falls through to the satellite branch.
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
        // Traffic defaults to on and the vehicle-count switch to off when nothing has been saved;
        // doBusiness reads roadConditionSwitch when it creates the map.
        roadConditionSwitch = BaseApplication.mPref.get(ROAD_CONDITION_SWITCH, true);
        vehicleNumSwitch = BaseApplication.mPref.get(VEHICLE_NUM_SWITCH, false);
        switchTraffic.setChecked(roadConditionSwitch);
        switchVehicleNum.setChecked(vehicleNumSwitch);
        initRecyclerView();
    }

    private void initRecyclerView() {

    }

    private RecyclerView recyclerView;


    /**
     * Configures the map only while aMap is null, so repeated calls keep the first instance and
     * its listeners.
     */
    @Override
    public void doBusiness(Context mContext) {
        if (aMap == null) {
            aMap = map.getMap();
            aMap.setOnMapLoadedListener(this);
            aMap.setOnMapClickListener(this);
            // Turns off zoom buttons, rotation and tilt, and applies the traffic and style
            // settings that initHeadView restored; the helper's create() result replaces aMap.
            aMap = new AMapHelper(aMap).setZoomControlsEnabled(false).setRotateGesturesEnabled(false).setTiltGesturesEnabled(false).setTrafficEnabled(roadConditionSwitch).setMapType(mapStyle).create();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches every click registered in initBar and initHeadView. The map-style and traffic
        // cases apply the change at once, save it in mPref so initHeadView restores it next time,
        // and close the drawer if it is open.
        switch (v.getId()) {
            case R.id.search_btn:
                // -1 asks jumpToSearchSiteListActivity for all five site categories at once.
                jumpToSearchSiteListActivity(-1);
                break;
            case R.id.people_location:
                // Keeps the overlay's current zoom when clusters exist, so recentring does not
                // undo the user's zoom; without an overlay it falls back to zoom 10.
                if (clusterOverlay != null) {
                    MapUtils.animMap(aMap, locationP, clusterOverlay.getCurrentZoom(), 1000);
                } else {
                    MapUtils.animMap(aMap, locationP, 10, 1000);
                }
                break;
            case R.id.layer:
                drawerLayout.openDrawer(GravityCompat.END);
                break;
            case R.id.title_left_text:
                finish();
                break;
            case R.id.standard_map:
                util.setTextColor(standardMap, satelliteMap, nightMap);
                aMap.setMapType(AMap.MAP_TYPE_NORMAL);
                BaseApplication.mPref.put(MAP_TYPE, STANDARD);
                if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    drawerLayout.closeDrawer(GravityCompat.END);
                }
                break;
            case R.id.night_map:
                util.setTextColor(nightMap, satelliteMap, standardMap);
                aMap.setMapType(AMap.MAP_TYPE_NIGHT);
                BaseApplication.mPref.put(MAP_TYPE, NIGHT);
                if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    drawerLayout.closeDrawer(GravityCompat.END);
                }

                break;
            case R.id.satellite_map:
                util.setTextColor(satelliteMap, standardMap, nightMap);
                aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                BaseApplication.mPref.put(MAP_TYPE, SATELLITE);

                if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    drawerLayout.closeDrawer(GravityCompat.END);
                }
                break;
            case R.id.switch_traffic:
                // The Switch has already toggled by the time the click arrives, so isChecked() is
                // the new state to apply and save.
                if (switchTraffic.isChecked()) {
                    aMap.setTrafficEnabled(true);
                    BaseApplication.mPref.put(ROAD_CONDITION_SWITCH, true);

                } else {
                    aMap.setTrafficEnabled(false);
                    BaseApplication.mPref.put(ROAD_CONDITION_SWITCH, false);
                }
                if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    drawerLayout.closeDrawer(GravityCompat.END);
                }
                break;
            case R.id.search_car:
                // Switching to another search mode opens its activity and finishes this one, so
                // the modes replace one another instead of stacking.
                Intent intentSearchCar = new Intent(this, SearchCarActivityTwo.class);
                startActivity(intentSearchCar);
                finish();
                break;
            case R.id.search_work_place:
                // A tap toggles the Switch, so it is re-checked to keep the current mode on.
                searchWorkPlace.setChecked(true);
                if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    drawerLayout.closeDrawer(GravityCompat.END);
                }
                break;

            case R.id.search_consumptive_point:
                Intent intentSearchConsumptivePoint = new Intent(this, SearchConsumptivePointActivity.class);
                startActivity(intentSearchConsumptivePoint);
                finish();
                break;
            case R.id.title_right_text:
                Intent intentAreaChoice = new Intent(this, SearchCarAreaActivity.class);
                isFromSearchCarHome = true;
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_from_search_car_home", isFromSearchCarHome);
                intentAreaChoice.putExtras(bundle);
                // Request code 12 is matched in onActivityResult to read the chosen area or city.
                startActivityForResult(intentAreaChoice, 12);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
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
        LocationUtil.initLocation();
        latLng = LocationUtil.getLocation();
        if (latLng == null) {
            // No fix yet, handled the same way as a 0.0/0.0 fix below.
            latLng = new LatLng(0.0, 0.0);
        }
        String lat, lng;
        if (latLng != null) {
            if (latLng.latitude == 0.0 && latLng.longitude == 0.0) {
                // The saved city centre is stored as strings and parsed with Double.valueOf;
                // Constants.WUHAN_LAT and Constants.WUHAN_LNG are used when nothing is saved.
                lat = BaseApplication.mPref.get("current_city_center_lat", Constants.WUHAN_LAT);
                lng = BaseApplication.mPref.get("current_city_center_lng", Constants.WUHAN_LNG);
                locationP = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
                MapUtils.animMap(aMap, locationP, 10, 1000);
                return;
            } else {
                locationP = latLng;
                MapUtils.animMap(aMap, locationP, 10, 1000);
                // The position is reported only on the real-fix path; the saved fallback centre is
                // never sent.
                sendPosition(locationP);
            }
        }
        // Creates markerOptions here, before any site is loaded, so onMarkerClick can reuse it for
        // the selection marker.
        markerOptions = new MarkerOptions();
        markerOptions.position(locationP);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.check_car_person_location_icon));
        aMap.addMarker(markerOptions);

        LatLonPoint latLonPoint = new LatLonPoint(locationP.latitude, locationP.longitude);
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        // Asks for the address within a 200 radius of the point using AMap coordinates; the result
        // arrives asynchronously in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
        loadSiteFromServer(locationP);
    }

    /**
     * Requests the sites around the given centre while a loading dialog is shown. The summary
     * counts are shown on the UI thread, and overlay creation is handed to the thread pool. Every
     * response first clears the old cluster markers and the selection marker.
     */
    private void loadSiteFromServer(LatLng latLng) {
        showDialog(R.string.loading, 1);
        CheckSiteApiHelper checkSiteApiHelper = new CheckSiteApiHelper();
        GetHomeSiteRequestEntity entity = new GetHomeSiteRequestEntity();
        GetHomeSiteRequestEntity.CenrtPointBean cenrtPointBean = new GetHomeSiteRequestEntity.CenrtPointBean();
        cenrtPointBean.setLat(latLng.latitude);
        cenrtPointBean.setLon(latLng.longitude);
        entity.setCenrtPoint(cenrtPointBean);
        // The permission value is read from a static field of HomeActivityTwo.
        entity.setIsPermission(HomeActivityTwo.chagongdi);
        rxManager.add(checkSiteApiHelper.checkSiteHome(entity).subscribe(new BaseObserver<GetHomeSiteResponseEntity.DataBean>() {
            @Override
            protected void onErrorMsg(String msg) {
                dismissDialog();
            }

            @Override
            public void onNext(final GetHomeSiteResponseEntity.DataBean dataBean) {
                dismissDialog();
                if (clusterOverlay != null) {
                    clusterOverlay.removeAllMarker();
                }
                if (animMarker != null) {
                    animMarker.remove();
                }
                if (dataBean != null) {
                    LogUtils.e(dataBean.getTotalSite());

                    mDataBean = dataBean;
                    homeSiteDataModelBean = dataBean.getHomeSiteDataModel();
                    // A pending single-site selection suppresses the count card for this response
                    // and consumes the flag, so the next response shows the card again.
                    if (!singleSiteFlag) {
                        showTypeSiteInfomation(mDataBean);
                        displayCardTypeLl();
                    } else {
                        singleSiteFlag = false;
                    }
                    // Building the cluster overlay runs on a pool thread; drawMarkerOnMap sends
                    // any UI work it needs back to the main thread itself.
                    threadPool.execute(new Runnable() {
                        @Override
                        public void run() {
                            drawMarkerOnMap(mDataBean);
                        }
                    });
                } else {
                    if (!singleSiteFlag) {
                        // With no data, mDataBean still holds the previous response, or null
                        // before any response; showTypeSiteInfomation then shows either the old
                        // counts or zeros.
                        showTypeSiteInfomation(mDataBean);
                        displayCardTypeLl();
                    } else {
                        singleSiteFlag = false;
                    }
                    Toasts.showSingleShort("该平台没有数据");
                }

            }
        }));

    }

    /**
     * Runs on a pool thread. A null site list switches to the UI thread to show the count card and
     * a no-data toast. Otherwise it builds a new SiteClusterOverlay with a 30dp cluster radius and
     * registers this activity for its three callbacks.
     */
    private void drawMarkerOnMap(GetHomeSiteResponseEntity.DataBean dataBean) {
        if (dataBean.getHomeSiteDataModel() == null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onMapClick(locationP);
                    Toasts.showSingleShort(getString(R.string.no_data));
                }
            });

        } else {
            size = dataBean.getHomeSiteDataModel().size();
            clusterOverlay = new SiteClusterOverlay(aMap, dataBean.getHomeSiteDataModel(), DimenUtils.dpToPxInt(30), AppUtils.getAppContext());
            clusterOverlay.setClusterMarkerDrawableListener(this);
            clusterOverlay.setClusterMarkerClickListener(this);
            clusterOverlay.setHideAnimMarkerListener(this);
        }
    }

    /**
     * Writes the five category counts into the card with the same unit suffix and colour; a null
     * response shows 0 in every field, so the card never keeps stale text from an earlier layout.
     */
    private void showTypeSiteInfomation(GetHomeSiteResponseEntity.DataBean data) {
        if (data != null) {
            advanceOutSoilCountTv.setText(util.getMultTextSize(data.getTotalAdvance(), "个", R.color.color_acb0ba));
            unreportOutSoilCountTv.setText(util.getMultTextSize(data.getTotalNoUpLoad(), "个", R.color.color_acb0ba));
            reportUnoutSoilCountTv.setText(util.getMultTextSize(data.getTotalUploadNoUnearthed(), "个", R.color.color_acb0ba));
            approveSiteCountTv.setText(util.getMultTextSize(data.getTotalSite(), "个", R.color.color_acb0ba));
            reportOutSoilCountTv.setText(util.getMultTextSize(data.getTotalUpLoadUnearthed(), "个", R.color.color_acb0ba));
        } else {
            advanceOutSoilCountTv.setText(util.getMultTextSize(0, "个", R.color.color_acb0ba));
            unreportOutSoilCountTv.setText(util.getMultTextSize(0, "个", R.color.color_acb0ba));
            reportUnoutSoilCountTv.setText(util.getMultTextSize(0, "个", R.color.color_acb0ba));
            approveSiteCountTv.setText(util.getMultTextSize(0, "个", R.color.color_acb0ba));
            reportOutSoilCountTv.setText(util.getMultTextSize(0, "个", R.color.color_acb0ba));

        }
    }



    @Override
    public void onMapClick(LatLng latLng) {
        displayCardTypeLl();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the updates started by LocationUtil.initLocation, so no fixes are collected while
        // the screen is not visible.
        LocationUtil.stopLocation();
        LogUtils.e("HomeActivity:onStop");
    }

    /**
     * Shows the card only when it is GONE and schedules one hide 15000 ms later. A call while the
     * card is already visible schedules nothing new. The delayed hide is skipped if the activity
     * is finishing or the card is no longer visible.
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
     * Each count row opens the site list for its own category code, 1 to 5; the same codes are
     * used as siteType in onMarkerClick.
     */
    @OnClick({R.id.report_out_soil_rl, R.id.unreport_out_soil_rl, R.id.advance_out_soil_rl, R.id.approve_site_rl, R.id.report_unout_soil_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.advance_out_soil_rl:
                //工地提前出土
                jumpToSearchSiteListActivity(1);
                break;
            case R.id.unreport_out_soil_rl:
                //工地未上报出土
                jumpToSearchSiteListActivity(2);
                break;
            case R.id.report_unout_soil_rl:
                //工地上报未出土
                jumpToSearchSiteListActivity(3);
                break;
            case R.id.approve_site_rl:
                //该平台所有工地
                jumpToSearchSiteListActivity(4);
                break;
            case R.id.report_out_soil_rl:
                //工地上报出土
                jumpToSearchSiteListActivity(5);
                break;
        }
    }

    /**
     * Passes the chosen categories as a serialized list: -1 becomes [1, 2, 3, 4, 5] with
     * condition_jump false, while any other flag, for example 3, becomes [3] with condition_jump
     * true.
     */
    private void jumpToSearchSiteListActivity(int siteTypeFlag) {
        Bundle rBundle = new Bundle();
        List<Integer> flags = new ArrayList<>();
        if (siteTypeFlag == -1) {
            Collections.addAll(flags, 1, 2, 3, 4, 5);
            BaseApplication.mPref.put("condition_jump", false);
            rBundle.putSerializable("site_type_flag", (Serializable) flags);
        } else {
            BaseApplication.mPref.put("condition_jump", true);
            flags.add(siteTypeFlag);
            rBundle.putSerializable("site_type_flag", (Serializable) flags);
        }
        startActivity(SearchWorkSiteListActivity.class, rBundle);
    }


    @Override
    public Drawable getDrawAble(int clusterNum) {
        Drawable bitmapDrawable = null;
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
    public void onClusterMarkClick(Marker marker, List<GetHomeSiteResponseEntity.DataBean.HomeSiteDataModelBean> clusterItems, int size) {
        if (clusterItems != null) {
            if (size > 1) {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (GetHomeSiteResponseEntity.DataBean.HomeSiteDataModelBean clusterItem : clusterItems) {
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
     * Restarts the scale animation whenever it ends, so the selection marker keeps pulsing until
     * it is removed.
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
     * Starts the detail request first, then records the site id and swaps the count card for the
     * single-site card. A marker without an attached object only recentres at zoom 13. Otherwise
     * it replaces the pulsing marker, sets siteImg from the site type, and centres on the site.
     */
    private boolean onMarkerClick(Marker marker, GetHomeSiteResponseEntity.DataBean.HomeSiteDataModelBean homeSiteDataModelBean) {
        loadSingleSiteFromServer(homeSiteDataModelBean.getSiteId());
        id = homeSiteDataModelBean.getSiteId();
        // The single-site card replaces the count card only when the single card is hidden; if it
        // is already visible, both cards are left as they are.
        if (typeCardLl.getVisibility() == View.GONE && singleSiteLl.getVisibility() == View.GONE) {
            util.displayView(singleSiteLl);
        } else if (typeCardLl.getVisibility() == View.VISIBLE && singleSiteLl.getVisibility() == View.GONE) {
            util.hideView(typeCardLl);
            util.displayView(singleSiteLl);
        }
        if (aMap == null) {
            return false;
        }
        if (marker.getObject() == null) {
            MapUtils.animMap(aMap, locationP, 13, 1000);

        } else {
            if (animMarker != null) {
                animMarker.remove();
                BaseApplication.mPref.put("anim_maker_lat", "");
                BaseApplication.mPref.put("anim_maker_lng", "");
            }
            markerEntity = homeSiteDataModelBean;

            // Clusters exist only after loadSiteFromServer, which onMapLoaded calls after creating
            // markerOptions, so markerOptions is already set here; its position, anchor and icon
            // are overwritten for the selection marker.
            LatLng latLng = new LatLng(markerEntity.getLat(), markerEntity.getLon());
            markerOptions.position(latLng).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.mipmap.checkcar_map_car_s));
            animMarker = aMap.addMarker(markerOptions);
            // Scales from 0.9 to 1.0 over 500 ms; animationListener then restarts it for a
            // continuous pulse.
            Animation animation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f);
            animation.setDuration(500);
            animMarker.setAnimation(animation);
            animMarker.setAnimationListener(animationListener);
            animMarker.startAnimation();

            int backgroundColor = mContext.getResources().getColor(R.color.color_17c9cb);
            type = markerEntity.getSiteType();
            // Codes 1 to 5 match the category codes in onViewClicked; any other value leaves
            // siteImg showing the previous site's image.
            if (type != -1) {
                switch (type) {
                    case 1:
                        siteImg.setImageResource(R.mipmap.chagongdi_tiqianchutu_small);
                        break;
                    case 2://未上报出土
                        siteImg.setImageResource(R.mipmap.chagongdi_weishangbaochutu_small);
                        break;
                    case 3://上报未出土
                        siteImg.setImageResource(R.mipmap.chagongdi_shangbaoweichutu_small);
                        break;
                    case 4://正常
                        siteImg.setImageResource(R.mipmap.chagongdi_hezhungongdi_small);
                        break;
                    case 5://上报出土
                        siteImg.setImageResource(R.mipmap.chagongdi_shangbaochutu_small);
                        break;
                }
            }
            float zoom = aMap.getCameraPosition().zoom;
            // Above zoom 14 the current zoom is kept and the move takes 500 ms; at 14 or below it
            // zooms to 14 over 1000 ms. For example, at zoom 16 the camera pans and stays at 16,
            // and at zoom 11 it zooms in to 14.
            if (zoom > 14) {
                MapUtils.animMap(aMap, latLng, zoom, 500);
            } else {
                MapUtils.animMap(aMap, latLng, 14, 1000);
            }
        }

        return true;
    }

    /**
     * Hides the summary card and raises singleSiteFlag before the request goes out. An error
     * clears the card's name and address and shows the message.
     */
    private void loadSingleSiteFromServer(int siteId) {
        util.hideView(typeCardLl);
        singleSiteFlag = true;
        CheckSiteApiHelper checkSiteApiHelper = new CheckSiteApiHelper();
        GetSingleSiteRequestEntity entity = new GetSingleSiteRequestEntity();
        entity.setSiteId(siteId);
        rxManager.add(checkSiteApiHelper.checkSiteSingle(entity).subscribe(new BaseObserver<GetSingleSiteResponseEntity.DataBean>() {
            @Override
            protected void onErrorMsg(String msg) {
                siteLocation.setText("");
                siteName.setText("");
                Toasts.showSingleShort(msg);
            }

            @Override
            public void onNext(GetSingleSiteResponseEntity.DataBean dataBean) {
                // The name and address come only from this response, so until it arrives the card
                // still shows the previously selected site's text.
                LogUtils.e(dataBean.getAddress());
                siteLocation.setText(dataBean.getAddress());
                siteName.setText(dataBean.getSiteName());
            }
        }));
    }

    @Override
    public void onHideMarker() {
        if (animMarker != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (animMarker != null) {
                        animMarker.remove();
                        if (singleSiteLl.getVisibility() == View.VISIBLE) {
                            if (typeCardLl.getVisibility() == View.VISIBLE) {
                                util.hideView(singleSiteLl);
                            } else {
                                util.hideView(singleSiteLl);
                            }
                        }
                    }
                }
            });

        }
    }

    @OnClick(R.id.detail_site)
    public void onViewClicked() {
        Intent intent = new Intent(mContext, WorkSiteDetailActivity.class);
        Bundle bundle = new Bundle();
        int siteId = id;
        int siteType = type;
        bundle.putInt("site_id", siteId);
        bundle.putInt("site_type", siteType);
        bundle.putInt("enterprise_time_type", 3);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK. Back closes the drawer first; if the drawer is closed, it
        // hides any open card along with the pulsing marker. Only when neither is open does the
        // default back handling run.
        if (4 == keyCode) {
            if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                drawerLayout.closeDrawer(GravityCompat.END);
                return true;
            } else if (singleSiteLl.getVisibility() == View.VISIBLE || typeCardLl.getVisibility() == View.VISIBLE) {
                if (animMarker != null) {
                    animMarker.remove();
                }
                util.hideView(singleSiteLl);
                util.hideView(typeCardLl);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Only rCode 1000 can set the formatted address, and a missing address then leaves the
        // label unchanged; any other code shows a fixed fallback text.
        if (rCode == 1000) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                locationTv.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
            }
        } else {
            locationTv.setText("未知地址");
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity's inflated views.
        ButterKnife.bind(this);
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
        // Stops the pool from taking new overlay-building work once the activity is gone.
        threadPool.shutdown();
    }

    /**
     * Reports the device fix to the server. Both callbacks are empty, so neither success nor
     * failure shows anything or changes any state.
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
