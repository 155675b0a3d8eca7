/*
 * Shows a map screen that draws a range circle around the map centre, reverse-geocodes that centre
 * into an address, and builds a vehicle request for it. Camera moves are tracked by
 * mMoveCameraActionType: a caller sets it before moving the camera, and onCameraChangeFinish reads
 * it to decide what to reset and re-request, then usually sets it to MOVE. The radius field is
 * shared by the seek bar, the circle and each request. A bottom drawer holds mutually exclusive
 * light switches, a flashing switch, a five-step duration slide bar and the current address.
 * Tapping the map briefly shows a card that hides itself after a delay.
 */
package prinenor.com.trafficlaw.ui.oneKeyCheckFake;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.prinenor.commonlibrary.utils.AppUtils;
import com.prinenor.commonlibrary.utils.toast.Toasts;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.config.Constants;
import prinenor.com.trafficlaw.data.network.model.OneKeyCheckFakeApiHelper;
import prinenor.com.trafficlaw.data.network.model.requestEntity.OneKeyCheckFackRequestEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.OneKeyCheckFakeResponseEntity;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.utils.LocationUtil;
import prinenor.com.trafficlaw.utils.ShowImageUtil;
import prinenor.com.trafficlaw.utils.util;
import prinenor.com.trafficlaw.widget.CheckSwitchButton;
import prinenor.com.trafficlaw.widget.DrawerView;
import prinenor.com.trafficlaw.widget.gbslide.GBSlideBar;
import prinenor.com.trafficlaw.widget.gbslide.GBSlideBarAdapter;
import prinenor.com.trafficlaw.widget.gbslide.GBSlideBarListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens for clicks on its own views and for taps on the map, which show the timed card.
 */
public class OneKeyCheckFakeActivity extends BaseActivity implements View.OnClickListener, AMap.OnMapClickListener {
    private TextureMapView mMapView;
    private UiSettings mUiSettings;
    private AMap mAMap;
    /**
     * Starts at 13 and is overwritten with the zoom of every finished camera change, so it holds
     * the last zoom the user saw.
     */
    private float mZoomLevel = 13;//地图缩放级别
    private TextView mButtonMe;
    private EditText mPoiSearchEdit;
    private LinearLayout mInfoWindow;
    private RelativeLayout mVehicleNumLayout;
    private TextView mVehicleNum;
    /**
     * Shared search radius in metres, used by the range circle and by each vehicle request. It
     * starts at 2500 and the seek bar keeps it between 100 and 5000.
     */
    private int radius = 2500;//半径
    private GeocodeSearch mGeocoderSearch;
    private TextView mCurrentAddress;
    private AMapLocation mMyAmapLoation;
    private TextView mVehicleTitle;
    private Circle mRangeMarkerCircle;
    /**
     * Last finished camera centre. It stays null until the first camera change finishes or the
     * location button's onClick sets it, which is why the seek bar checks it.
     */
    private LatLng mMapCenterPoint = null;
    /**
     * The MOVE_ACTION constants say why the next camera change happens. Set the type before
     * calling moveCamera so onCameraChangeFinish picks the matching case.
     */
    private final int MOVE_ACTION_TYPE_INIT = 0x00;//重新进入页面操作
    private final int MOVE_ACTION_TYPE_CLICK_ZOOM = 0x01;//点击了放大按钮
    private final int MOVE_ACTION_TYPE_CLICK_ME = 0x02;//点击了定位按钮
    private final int MOVE_ACTION_TYPE_REPEART = 0x03;//用户点击重新请求
    private final int MOVE_ACTION_TYPE_MOVE = 0x04;//地图移动操作
    private final int MOVE_ACTION_TYPE_RESULT = 0x05;//通过POISearch返回的数据
    private int mMoveCameraActionType = MOVE_ACTION_TYPE_INIT;
    /**
     * Last device position from LocationUtil, refreshed on every vehicle request. The location
     * button reads it.
     */
    protected LatLng latLng;
    private final int LOCATION_TYPE_ME = 0x00;
    private final int LOCATION_TYPE_SELECT = 0x01;
    /**
     * ME means the camera is on the device position and SELECT means the user panned elsewhere.
     * The location button does nothing while this is ME.
     */
    private int mLocationSelectType = LOCATION_TYPE_ME;
    private List<Marker> mVehicleMarkerList;
    private TextView mDrawHandleTv;
    private ImageView mDrawHandleIv;
    /**
     * Reverse-geocoded address with "附近" ("nearby") appended. It stays null until the first
     * geocode result arrives.
     */
    String addressName;
    private GBSlideBar mGBSlideBar;
    private SlideAdapter mAdapter;
    private CircleOptions mCircleOptions = null;
    private int REQUEST_POI = 0x01;
    private CheckSwitchButton mGreenBtn;
    private CheckSwitchButton mYellowBtn;
    private CheckSwitchButton mRedBtn;
    private CheckSwitchButton mTwinkleBtn;
    private TextView address;
    private Button mBtnSet;
    private int mSlideIndex = 0;
    private int mSlideValues[] = {1, 2, 4, 10, 10, 20};
    /**
     * Index 0 is red, 1 is yellow and 2 is green. A value of 1 means that light is selected.
     */
    private int mLightType[] = {0, 0, 0};
    /**
     * Holds the flashing switch state, independent of the light colours.
     */
    private boolean mIsFlashed = false;
    private DrawerView drawerView;
    private OneKeyCheckFakeResponseEntity oneKeyCheckFakeResponseEntity;
    private VerticalSeekBar verticalSeekBar;
    /**
     * Delay in milliseconds before the map-tap card hides itself: 15000 ms is 15 seconds.
     */
    private static final long DISPLAY_TIME = 15000;
    private LinearLayout cardOneKeyCheckFakeLl;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view keeps its own state, so each lifecycle callback is forwarded to it.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map view is released before the activity's own teardown runs.
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void initData(Bundle bundle) {


    }

    @Override
    protected void initMap(Bundle savedInstanceState) {
        super.initMap(savedInstanceState);
        mMapView = findViewById(R.id.main_map);
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_one_key_check_fake;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initView() {
        findViewById(R.id.title_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.title_center_text)).setText(R.string.one_key_check_fake);
        // Gets the map controller from the view created in initMap. Every other map call in this
        // class goes through mAMap.
        mAMap = mMapView.getMap();
        mUiSettings = mAMap.getUiSettings();
        //设置logo位置
        mUiSettings.setLogoPosition(2);
        //显示缩放按钮
        mUiSettings.setZoomControlsEnabled(true);
        //显示比例尺
        mUiSettings.setScaleControlsEnabled(true);
        //显示地图控制手势
        mUiSettings.setScrollGesturesEnabled(true);
        //缩放按钮放到右侧
        mUiSettings.setZoomPosition(1);
        //设置不显示自带的定位按钮
        mUiSettings.setMyLocationButtonEnabled(false);
        //设置不允许旋转 mapview
        mUiSettings.setRotateGesturesEnabled(false);
        //设置为不可以倾斜 mapview 手势
        mUiSettings.setTiltGesturesEnabled(false);
        mButtonMe = findViewById(R.id.location_user);
        // MapInitMapListener later sets another listener on this same view. A view keeps only one
        // click listener, so the one set there is what runs.
        mButtonMe.setOnClickListener(this);
        mInfoWindow = findViewById(R.id.info_window);
        mVehicleNumLayout = mInfoWindow.findViewById(R.id.car_num_layout);
        mVehicleNum = mVehicleNumLayout.findViewById(R.id.car_num);
        mCurrentAddress = findViewById(R.id.my_address);
        mVehicleTitle = findViewById(R.id.my_title);
        mPoiSearchEdit = findViewById(R.id.poi_search_et);
        drawerView = (DrawerView) findViewById(R.id.fake_bar);
        drawerView.setOnPanelListener(mOnDrawerListener);
        mDrawHandleTv = drawerView.findViewById(R.id.tv_handle);
        mDrawHandleIv = drawerView.findViewById(R.id.iv_handle);
        mGreenBtn = (CheckSwitchButton) drawerView.findViewById(R.id.green_light_sbtn);
        mYellowBtn = (CheckSwitchButton) drawerView.findViewById(R.id.yellow_light_sbtn);
        mRedBtn = (CheckSwitchButton) drawerView.findViewById(R.id.red_light_sbtn);
        mTwinkleBtn = (CheckSwitchButton) drawerView.findViewById(R.id.mode_light_sbtn);
        address = (TextView) drawerView.findViewById(R.id.address);
        mBtnSet = (Button) drawerView.findViewById(R.id.btn_set);
        // The drawer starts open, so the switches, slide bar and address are visible on entry.
        drawerView.setOpen(true, false);
        // One shared listener handles all four switches and tells them apart by view id.
        mGreenBtn.setOnCheckedChangeListener(mSwitchButtonListener);
        mYellowBtn.setOnCheckedChangeListener(mSwitchButtonListener);
        mRedBtn.setOnCheckedChangeListener(mSwitchButtonListener);
        mTwinkleBtn.setOnCheckedChangeListener(mSwitchButtonListener);
        // Reverse-geocode results arrive asynchronously in mGeoCodeListener, which fills both
        // address labels.
        mGeocoderSearch = new GeocodeSearch(this);
        //设置回调监听
        mGeocoderSearch.setOnGeocodeSearchListener(mGeoCodeListener);
        mVehicleMarkerList = new ArrayList<>();
        initGbSlideBar();
        MapInitMapListener();
        verticalSeekBar = findViewById(R.id.verticalSeekbar);
        // Seek bar range is 0 to 5000. It starts at the current radius of 2500.
        verticalSeekBar.setMax(5000);
        verticalSeekBar.setProgress(radius);
        verticalSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Clamps small values: progress 40 gives radius 100, while 3000 stays 3000. The
                // circle only picks up the new radius on the next finished camera change, because
                // showRangeMarker runs only there.
                if (progress < 100) radius = 100;
                else radius = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // When the user releases the bar, the request is rebuilt at the last camera centre
                // with the new radius. Before any camera change has finished, nothing happens.
                if (mMapCenterPoint != null)
                    startRequestVehicleInfo(mMapCenterPoint);
            }
        });
        latLng = LocationUtil.getLocation();
        if (latLng != null) {
            // A position of exactly (0,0) counts as a failed fix. The camera falls back to
            // Constants.WuHanLocation at zoom 13, "定位失败" ("location failed") is shown, and the
            // return skips the rest of initView.
            if (latLng.latitude == 0 && latLng.longitude == 0) {
                mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(Constants.WuHanLocation.latLng, 13));
                Toasts.showSingleShort("定位失败");
                return;
            }
            // Builds the first request at the device position, then centres the camera there. That
            // camera move finishes with type INIT, which starts another request.
            startRequestVehicleInfo(new LatLng(latLng.latitude, latLng.longitude));
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latLng.latitude, latLng.longitude), mZoomLevel));
            // Geocoding is asynchronous, so addressName may still be null at this point.
            mCurrentAddress.setText(addressName);
        }
        cardOneKeyCheckFakeLl = findViewById(R.id.card_one_key_check_fake);
    }

    /**
     * Sets up a slide bar with five steps, all using the same thumb drawable. The chosen step is
     * stored in mSlideIndex.
     */
    private void initGbSlideBar() {
        mGBSlideBar = (GBSlideBar) drawerView.findViewById(R.id.gbslidebar);
        mAdapter = new SlideAdapter(getResources(),
                new int[]{R.drawable.slide_bar_thumb_drawable,
                        R.drawable.slide_bar_thumb_drawable,
                        R.drawable.slide_bar_thumb_drawable,
                        R.drawable.slide_bar_thumb_drawable,
                        R.drawable.slide_bar_thumb_drawable
                });
        // All five labels use the same colour. The array length must match the drawable count,
        // because getTextColor indexes it by position.
        mAdapter.setTextColor(new int[]{Color.parseColor("#7db7f7"),
                Color.parseColor("#7db7f7"),
                Color.parseColor("#7db7f7"),
                Color.parseColor("#7db7f7"),
                Color.parseColor("#7db7f7")});
        mGBSlideBar.setAdapter(mAdapter);
        mGBSlideBar.setPosition(mSlideIndex);
        mGBSlideBar.setOnGbSlideBarListener(new GBSlideBarListener() {
            @Override
            public void onPositionSelected(int position) {
                mSlideIndex = position;
            }
        });
    }

    private void MapInitMapListener() {
        mAMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {

            }
        });
        mAMap.setOnCameraChangeListener(mAmapCameraChangeListener);
        mButtonMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (latLng != null) {
                    // The button does nothing when there is no stored position or the camera is
                    // already on the device position. It also does nothing when a location move is
                    // already pending.
                    if (mLocationSelectType == LOCATION_TYPE_ME) return;
                    if (mMoveCameraActionType == MOVE_ACTION_TYPE_CLICK_ME) return;
                    // The type is set before moveCamera so the finish handler runs the CLICK_ME
                    // case.
                    mMoveCameraActionType = MOVE_ACTION_TYPE_CLICK_ME;
                    mAMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(latLng.latitude, latLng.longitude)));
                }
            }
        });
        mPoiSearchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OneKeyCheckFakeActivity.this, RoleMapPoiSearchActivity.class);
                // Opens the POI search screen. Its result comes back under REQUEST_POI.
                startActivityForResult(intent, REQUEST_POI);
            }
        });
    }

    public GeocodeSearch.OnGeocodeSearchListener mGeoCodeListener = new GeocodeSearch.OnGeocodeSearchListener() {
        @Override
        public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
            // Only result code 1000 with a non-null address updates addressName. Every other
            // outcome writes "获取地址失败.." ("failed to get address") to both labels.
            if (rCode == 1000) {
                if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
                    addressName = regeocodeResult.getRegeocodeAddress().getFormatAddress() + "附近";
                    mCurrentAddress.setText(addressName);
                    address.setText(addressName);
                } else {
                    mCurrentAddress.setText("获取地址失败..");
                    address.setText("获取地址失败..");
                }
            } else {
                mCurrentAddress.setText("获取地址失败..");
                address.setText("获取地址失败..");
            }
        }

        @Override
        public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

        }
    };
    private AMap.OnCameraChangeListener mAmapCameraChangeListener = new AMap.OnCameraChangeListener() {
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {
            // The info window is hidden while the camera moves, but only for the INIT, MOVE and
            // CLICK_ME types. The other types leave it as it is.
            if (mMoveCameraActionType == MOVE_ACTION_TYPE_INIT//这三种情况会调用onCameraChange 函数,去将图标隐藏掉
                    || mMoveCameraActionType == MOVE_ACTION_TYPE_MOVE
                    || mMoveCameraActionType == MOVE_ACTION_TYPE_CLICK_ME) {
                mInfoWindow.setVisibility(View.GONE);//设置隐藏
            }
        }

        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {
            // Every finished move starts a reverse geocode of the new centre with a 200 m radius,
            // whatever the action type.
            RegeocodeQuery newQuery = new RegeocodeQuery(new LatLonPoint(cameraPosition.target.latitude,
                    cameraPosition.target.longitude), 200, GeocodeSearch.AMAP);
            mGeocoderSearch.getFromLocationAsyn(newQuery);
            // Moves or creates the range circle at the new centre using the current radius.
            showRangeMarker(cameraPosition.target);
            if (mInfoWindow.getVisibility() == View.GONE)
                mInfoWindow.setVisibility(View.VISIBLE);//设置可见
            // Each case below except MOVE ends by setting the type to MOVE, so later pans by the
            // user land in the MOVE case.
            switch (mMoveCameraActionType) {
                case MOVE_ACTION_TYPE_INIT: {
                    mVehicleNum.setText("0");
                    mVehicleTitle.setText("正在获取车辆数...");
                    // On the first entry the address label shows addressName, which may still be
                    // null until the geocode result arrives.
                    mCurrentAddress.setText(addressName);
                    startRequestVehicleInfo(cameraPosition.target);
                    mMoveCameraActionType = MOVE_ACTION_TYPE_MOVE;
                    mLocationSelectType = LOCATION_TYPE_ME;
                }
                break;
                case MOVE_ACTION_TYPE_CLICK_ZOOM: {
                    mMoveCameraActionType = MOVE_ACTION_TYPE_MOVE;
                }
                break;
                case MOVE_ACTION_TYPE_CLICK_ME: {
                    mVehicleNum.setText("0");
                    mVehicleTitle.setText("正在获取车辆数...");
                    // The device-address text is used only when mMyAmapLoation has been set.
                    if (mMyAmapLoation != null)
                        mCurrentAddress.setText(mMyAmapLoation.getAddress());
                    startRequestVehicleInfo(cameraPosition.target);
                    mPoiSearchEdit.setText("");
                    mMoveCameraActionType = MOVE_ACTION_TYPE_MOVE;
                    mLocationSelectType = LOCATION_TYPE_ME;
                }
                break;
                case MOVE_ACTION_TYPE_REPEART: {
                    startRequestVehicleInfo(cameraPosition.target);
                    mMoveCameraActionType = MOVE_ACTION_TYPE_MOVE;
                }
                break;
                case MOVE_ACTION_TYPE_MOVE: {
                    if (mMapCenterPoint.latitude == cameraPosition.target.latitude && mMapCenterPoint.longitude == cameraPosition.target.longitude)
                        break;
                    // A real pan marks the location as SELECT, which re-enables the location
                    // button. It clears the search text, shows loading labels and requests
                    // vehicles for the new centre.
                    mLocationSelectType = LOCATION_TYPE_SELECT;
                    mVehicleNum.setText("0");
                    mVehicleTitle.setText("正在获取车辆数...");
                    mCurrentAddress.setText("正在获取地址信息...");
                    mPoiSearchEdit.setText("");
                    RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(cameraPosition.target.latitude,
                            cameraPosition.target.longitude), 200, GeocodeSearch.AMAP);
                    mGeocoderSearch.getFromLocationAsyn(query);
                    startRequestVehicleInfo(cameraPosition.target);
                }
                break;
                case MOVE_ACTION_TYPE_RESULT: {
                    startRequestVehicleInfo(cameraPosition.target);
                    mVehicleNum.setText("0");
                    mVehicleTitle.setText("正在获取车辆数...");
                    // A centre chosen from POI search counts as SELECT.
                    mLocationSelectType = LOCATION_TYPE_SELECT;
                    mMoveCameraActionType = MOVE_ACTION_TYPE_MOVE;
                }
                break;
            }
            // Stores zoom and centre last, so the next finish compares against this one.
            mZoomLevel = cameraPosition.zoom;
            mMapCenterPoint = cameraPosition.target;
        }
    };

    /**
     * Only swaps the handle arrow and its text: "点击此处展开" means "tap here to expand" and "点击此处收起"
     * means "tap here to collapse".
     */
    private DrawerView.OnDrawerListener mOnDrawerListener = new DrawerView.OnDrawerListener() {
        @Override
        public void onDrawerClosed(DrawerView panel) {
            ShowImageUtil.setImageSrc("", R.mipmap.arrow_double_up, mDrawHandleIv);
            mDrawHandleTv.setText("点击此处展开");
        }

        @Override
        public void onDrawerOpened(DrawerView panel) {
            ShowImageUtil.setImageSrc("", R.mipmap.arrow_double_down, mDrawHandleIv);
            mDrawHandleTv.setText("点击此处收起");

        }
    };
    /**
     * Red, yellow and green are mutually exclusive. Checking green calls setChecked(false) on red
     * and yellow, whose callbacks clear their entries, so mLightType ends as {0,0,1}. Unchecking a
     * light clears only its own entry.
     */
    private CompoundButton.OnCheckedChangeListener mSwitchButtonListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.green_light_sbtn: {
                    if (isChecked) {
                        mYellowBtn.setChecked(false);
                        mRedBtn.setChecked(false);
                        mLightType[2] = 1;
                    } else {
                        mLightType[2] = 0;
                    }

                }
                break;
                case R.id.yellow_light_sbtn: {
                    if (isChecked) {
                        mRedBtn.setChecked(false);
                        mGreenBtn.setChecked(false);
                        mLightType[1] = 1;
                    } else {
                        mLightType[1] = 0;
                    }

                }
                break;
                case R.id.red_light_sbtn: {
                    if (isChecked) {
                        mYellowBtn.setChecked(false);
                        mGreenBtn.setChecked(false);
                        mLightType[0] = 1;
                    } else {
                        mLightType[0] = 0;
                    }
                }
                break;
                case R.id.mode_light_sbtn: {
                    // The flashing switch only stores its state and does not affect the colour
                    // switches.
                    mIsFlashed = isChecked;
                }
                break;
            }
        }
    };

    private void sendFakeData() {

    }

    @Override
    public void doBusiness(Context mContext) {
        // Registers map taps here, so onMapClick fires only after this method has run.
        mAMap.setOnMapClickListener(this);
    }

    /**
     * Shows the card only if it is gone, and schedules one hide 15 s later. Taps while the card is
     * visible start no new timer, so the first tap's timer decides when it hides.
     */
    private void displayCardOneKeyCheckFakeLl() {
        if (cardOneKeyCheckFakeLl.getVisibility() == View.GONE) {
            util.displayView(cardOneKeyCheckFakeLl);
            AppUtils.runOnUIDelayed(new Runnable() {
                @Override
                public void run() {
                    // When the timer fires, it skips the hide if the activity is finishing or the
                    // card is already hidden.
                    if (!isFinishing() && cardOneKeyCheckFakeLl.getVisibility() == View.VISIBLE) {
                        util.hideView(cardOneKeyCheckFakeLl);
                    }
                }
            }, DISPLAY_TIME);
        }
    }

    /**
     * Refreshes latLng from LocationUtil, then builds a request entity from the target's longitude
     * and latitude (in that argument order) and the current radius.
     */
    private void startRequestVehicleInfo(LatLng target) {
        latLng = LocationUtil.getLocation();
        new OneKeyCheckFakeApiHelper();
        new OneKeyCheckFackRequestEntity(target.longitude, target.latitude, radius);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.location_user: {
                if (latLng != null) {
                    // Stores the device position as the centre before moving the camera there.
                    mMapCenterPoint = new LatLng(latLng.latitude, latLng.longitude);
                    mAMap.moveCamera(CameraUpdateFactory.changeLatLng(mMapCenterPoint));
                }
            }
            break;
        }
    }


    /**
     * The circle is created on the first call and then only moved and resized. It keeps fill
     * colour range_marker_c, a transparent stroke and z-index 9.
     */
    private void showRangeMarker(LatLng position) {
        if (mRangeMarkerCircle == null) {
            mCircleOptions = new CircleOptions().center(position)
                    .fillColor(this.getResources().getColor(R.color.range_marker_c))
                    .strokeColor(this.getResources().getColor(R.color.transparent))
                    .visible(true)
                    .zIndex(9)
                    .radius(radius);
            mRangeMarkerCircle = mAMap.addCircle(mCircleOptions);
        }
        else {
            mRangeMarkerCircle.setCenter(position);
            mRangeMarkerCircle.setRadius(radius);
        }

    }

    /**
     * Adapts the slide bar. Each step is a drawable from the given ids, a fixed label and a
     * colour.
     */
    public class SlideAdapter implements GBSlideBarAdapter {

        protected StateListDrawable[] mItems;
        /**
         * Holds exactly five labels, so getText works only while the drawable count is five or
         * fewer.
         */
        protected String[] content = {"30秒", "1分", "2分", "5分", "10分"};
        protected int[] textColor;

        public SlideAdapter(Resources resources, int[] items) {
            int length = items.length;
            mItems = new StateListDrawable[length];
            for (int ix = 0; ix < length; ix++) {
                Drawable drawable = resources.getDrawable(items[ix]);
                if (drawable instanceof StateListDrawable) {
                    mItems[ix] = (StateListDrawable) drawable;
                } else {
                    // A drawable that is not a StateListDrawable is wrapped under an empty state
                    // set, which matches every state, so the same image shows whether the step is
                    // selected or not.
                    mItems[ix] = new StateListDrawable();
                    mItems[ix].addState(new int[]{}, drawable);
                }
            }
        }

        @Override
        public int getCount() {
            return mItems.length;
        }

        @Override
        public String getText(int position) {
            return content[position];
        }

        @Override
        public StateListDrawable getItem(int index) {
            return mItems[index];
        }

        @Override
        public int getTextColor(int position) {
            // textColor stays null until setTextColor is called, so setTextColor must run before
            // the slide bar asks for colours.
            return textColor[position];
        }

        public void setTextColor(int color[]) {
            textColor = color;
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        displayCardOneKeyCheckFakeLl();
    }
}
