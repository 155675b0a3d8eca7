/*
 * Shows a map centred on the device location or, if there is no fix, on a stored city centre, with
 * a circle of adjustable radius drawn around the map centre. Each finished camera move, from a pan
 * or a searched place, reverse-geocodes the centre into the address label, redraws the circle and
 * asks the server for the vehicles inside it. That reply replaces the vehicle markers and
 * vehicleList. The seek bar sets the radius in metres and repeats the search when released.
 * Tapping the green, yellow or red switch, which exclude each other, sends a light command with
 * every found vehicle's phone number, the light type and the blink flag. geocodeSearch is created
 * in onMapLoaded, after the first animated move starts, and the camera callbacks use it.
 */
package prinenor.com.trafficlaw.ui.oneKeyCheckFake;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.prinenor.commonlibrary.base.BaseApplication;
import com.prinenor.commonlibrary.utils.AppUtils;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.config.Constants;
import prinenor.com.trafficlaw.data.network.model.OneKeyCheckFakeApiHelper;
import prinenor.com.trafficlaw.data.network.model.data_send_position.SendPositionApiHelper;
import prinenor.com.trafficlaw.data.network.model.requestEntity.CheckFakeSendOrderRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.OneKeyCheckFackRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.SendPositionReqEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.AvaterUploadResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CheckFakeResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.PlayVideoResEntity;
import prinenor.com.trafficlaw.data.network.rx.BaseObserver;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.utils.AMapHelper;
import prinenor.com.trafficlaw.utils.LocationUtil;
import prinenor.com.trafficlaw.utils.MapUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * Of the listener methods it implements, only map load, reverse geocode and the blink switch do
 * any work.
 */
public class CheckFakeActivity extends BaseActivity implements AMap.OnMapClickListener, AMap.OnMapLoadedListener, GeocodeSearch.OnGeocodeSearchListener,
        CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.switch_blink)
    SwitchCompat switchBlink;
    @BindView(R.id.search_address)
    TextView searchAddress;
    @BindView(R.id.switch_green)
    SwitchCompat switchGreen;
    @BindView(R.id.switch_yellow)
    SwitchCompat switchYellow;
    @BindView(R.id.switch_red)
    SwitchCompat switchRed;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.main_map)
    MapView mMapView;
    @BindView(R.id.location_user)
    TextView locationUser;
    @BindView(R.id.tv_range)
    TextView tvRange;
    @BindView(R.id.verticalSeekbar)
    VerticalSeekBar verticalSeekbar;
    @BindView(R.id.location_fixed)
    ImageView locationFixed;
    @BindView(R.id.title_back_iv)
    RelativeLayout titleBackIv;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.layout_switch)
    LinearLayout layoutSwitch;

    private AMap aMap;
    private MarkerOptions markerOptions;
    private CircleOptions mCircleOptions = null;
    /**
     * The radius in metres, shared by the drawn circle and the vehicle request. The seek bar keeps
     * it between 100 and 5000.
     */
    private int radius = 2500;
    /**
     * The last finished camera position. It stays null until the first move ends, so releasing the
     * seek bar does nothing before then.
     */
    private CameraPosition mCameraPosition;
    private List<Marker> vehicleMarkerList = new ArrayList<>();
    /**
     * The vehicles from the last search. It is null before any search and after a failed one, and
     * sendOrder reads it to build the command.
     */
    private List<CheckFakeResponseEntity.DataBean> vehicleList;
    private Circle mRangeMarkerCircle;
    boolean switchLight = true;
    private LatLng cityCenterLatlng;
    /**
     * These are the lightType values sent in the command: green 3, yellow 2, red 1.
     */
    private int GREEN_LIGHT = 3;
    private int YELLOW_LIGHT = 2;
    private int RED_LIGHT = 1;
    private int LIGHT_TIME = 1;
    private int lightType = 1;
    /**
     * Mirrors the blink switch and is read only when a colour command is sent.
     */
    private boolean isFlashed = false;
    /**
     * These track which colour is lit. The click handlers toggle from these flags, not from the
     * switches' own checked state.
     */
    private boolean isGreen = false;
    private boolean isYellow = false;
    private boolean isRed = false;
    /**
     * The start point and user marker position, and the point the locate button returns to.
     */
    private LatLng locationP;
    private static final int REQUEST_POI = 1;




    private GeocodeSearch geocodeSearch;
    protected LatLng latLng;



    private AMap.OnCameraChangeListener mAmapCameraChangeListener = new AMap.OnCameraChangeListener() { //地图移动监听器
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {
            // Hidden while the map moves and shown again in onCameraChangeFinish after the new
            // centre is applied. The circle exists only after the first finished move.
            if (mRangeMarkerCircle != null) {
                // Hidden only while the camera moves; onCameraChangeFinish shows it again.
                mRangeMarkerCircle.setVisible(false);
            }
        }

        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) { // 移动结束后定位中心点以及半径范围更新
            // Kept so that releasing the seek bar can redraw and search around this centre.
            mCameraPosition = cameraPosition;
            RegeocodeQuery query = new RegeocodeQuery(MapUtils.convertToLatLonPoint
                    (mCameraPosition.target), 200, "autonavi");// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
            geocodeSearch.getFromLocationAsyn(query);// 异步逆地理编码请求
            showRangeMarker(mCameraPosition.target);
            getCircleVehicle(mCameraPosition.target);
            // showRangeMarker has just created or moved the circle, so it is non-null here.
            mRangeMarkerCircle.setVisible(true);
            // Bounces the fixed centre pin to mark the new search point.
            YoYo.with(Techniques.Bounce)
                    .duration(1000)
                    .playOn(locationFixed);
        }
    };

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
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (mRangeMarkerCircle != null) {
            mRangeMarkerCircle.remove();//清除圆圈
            mRangeMarkerCircle = null;
        }
        // Clears every pending callback and message on the shared AppUtils.sHandler, not only
        // those posted by this screen.
        AppUtils.sHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_fake;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initView() {
        titleCenterText.setText(R.string.one_key_check_fake);
        switchBlink.setOnCheckedChangeListener(this);
        // 地点搜索：选中的地点成为查找的中心（见 onActivityResult）
        searchAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(CheckFakeActivity.this, RoleMapPoiSearchActivity.class), REQUEST_POI);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera moves to the chosen place; its finished move searches there as a pan does.
        if (requestCode == REQUEST_POI && resultCode == RESULT_OK && data != null) {
            // The chosen place name replaces the search box text.
            searchAddress.setText(data.getStringExtra(RoleMapPoiSearchActivity.EXTRA_POI_NAME));
            // A missing coordinate extra defaults to 0. The move uses zoom 13 over 1000 ms, and
            // its finish triggers the search.
            MapUtils.animMap(aMap, new LatLng(data.getDoubleExtra(RoleMapPoiSearchActivity.EXTRA_POI_LATITUDE, 0),
                    data.getDoubleExtra(RoleMapPoiSearchActivity.EXTRA_POI_LONGITUDE, 0)), 13, 1000);
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        seekBarEvent();
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    protected void initMap(Bundle savedInstanceState) {
        super.initMap(savedInstanceState);
        mMapView.onCreate(savedInstanceState);
        // Listeners and default map settings are applied only on the first call.
        if (aMap == null) {
            aMap = mMapView.getMap();
            aMap.setOnMapLoadedListener(this);
            aMap.setOnMapClickListener(this);
            aMap.setOnCameraChangeListener(mAmapCameraChangeListener);
            // 设置地图默认属性
            aMap = new AMapHelper(aMap)
                    .setZoomControlsEnabled(false)
                    .setRotateGesturesEnabled(false)
                    .setTiltGesturesEnabled(false)
                    .create();
        }
    }

    @Override
    public void onMapLoaded() {
        LocationUtil.initLocation();
        latLng = LocationUtil.getLocation();
        // No location is turned into (0,0), which the next check treats as no fix.
        if (latLng == null) {
            latLng = new LatLng(0, 0);
        }
        if (latLng != null) {
            // Only exactly (0,0) counts as no fix. The stored city-centre strings are parsed as
            // doubles, and Double.valueOf throws on non-numeric text.
            if (latLng.latitude == 0 && latLng.longitude == 0) {
                // 未定位成功时使用当前城市中心点
                String lat = BaseApplication.mPref.get("current_city_center_lat", Constants.WUHAN_LAT);
                String lng = BaseApplication.mPref.get("current_city_center_lng", Constants.WUHAN_LNG);
                locationP = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
                MapUtils.animMap(aMap, locationP, 13, 1000);

            } else {
                locationP = latLng;
                MapUtils.animMap(aMap, locationP, 13, 1000);
                // The position is reported to the server only for a real fix.
                sendPosition(locationP);
            }
        }


        // This same MarkerOptions object is later passed to MapUtils.addSingleMarkerToMap for each
        // vehicle marker.
        markerOptions = new MarkerOptions();//定位标记
        markerOptions.position(locationP);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.check_car_person_location_icon));
        aMap.addMarker(markerOptions);


        LatLonPoint latLonPoint = new LatLonPoint(locationP.latitude, locationP.longitude);
        // The camera listener's reverse-geocode calls use this object, so it must exist before the
        // first move finishes.
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, "autonavi");// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocodeSearch.getFromLocationAsyn(query);// 异步逆地理编码请求

    }


    private void seekBarEvent() {
        // Progress counts metres, so the bar spans 0 to 5000 m and starts at the 2500 m default.
        verticalSeekbar.setMax(5000);
        verticalSeekbar.setProgress(radius);
        verticalSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Values under 100 are raised to 100, so progress 40 shows 0.1km.
                if (progress < 100) {
                    radius = 100;
                } else {
                    radius = progress;
                }
                // The radius is taken exactly in kilometres before half-up rounding to one
                // decimal: 2500 shows 2.5km, 1250 shows 1.3km and 150 shows 0.2km.
                BigDecimal b = BigDecimal.valueOf(radius, 3);
                BigDecimal f1 = b.setScale(1, BigDecimal.ROUND_HALF_UP);
                tvRange.setText(f1.toString() + "km");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Before the first finished camera move there is no centre to search around.
                if (mCameraPosition == null) {
                    return;
                }
                // The circle and the search update only on release, while the km label follows the
                // drag live.
                showRangeMarker(mCameraPosition.target);
                getCircleVehicle(mCameraPosition.target);
            }
        });
    }

    private void showRangeMarker(LatLng position) {
        // The first call creates the circle at the current radius; later calls only move and
        // resize it.
        if (mRangeMarkerCircle == null) {
            mCircleOptions = new CircleOptions().center(position)
                    .fillColor(getResources().getColor(R.color.range_marker_c))//圆形的填充颜色
                    .strokeColor(getResources().getColor(R.color.white))//圆形轮廓的颜色
                    .strokeWidth(3)//圆形轮廓的宽度
                    .visible(true)//是否可见
                    .zIndex(14.f)//圆形的z轴值
                    .radius(radius);//圆形的半径
            mRangeMarkerCircle = aMap.addCircle(mCircleOptions);
        } else {
            mRangeMarkerCircle.setCenter(position);
            mRangeMarkerCircle.setRadius(radius);
        }
    }

    private void getCircleVehicle(LatLng position) {
        OneKeyCheckFakeApiHelper oneKeyCheckFakeApiHelper = new OneKeyCheckFakeApiHelper();

        // Longitude goes before latitude in this request's constructor, and the radius is in
        // metres.
        OneKeyCheckFackRequestEntity oneKeyCheckFackRequestEntity = new OneKeyCheckFackRequestEntity(
                position.longitude, position.latitude, radius
        );
        rxManager.add(oneKeyCheckFakeApiHelper.OKCFRequest(oneKeyCheckFackRequestEntity)
                .subscribe(new Observer<CheckFakeResponseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    // On error the markers and vehicleList from the last search are cleared, so
                    // no command goes to vehicles of a previous area.
                    @Override
                    public void onError(Throwable e) {
                        vehicleList = null;
                        removeMarksfromMap();
                    }

                    @Override
                    public void onNext(CheckFakeResponseEntity checkFakeResponseEntity) {
                        // The old markers are removed before the new ones are drawn, so exactly
                        // one search's vehicles are on the map.
                        vehicleList = checkFakeResponseEntity.getData();
                        removeMarksfromMap();
                        drawMarkerOnMap(vehicleList);
                    }
                }));
    }

    private void drawMarkerOnMap(List<CheckFakeResponseEntity.DataBean> vehicleList) {
        // Adds one marker per vehicle, rotated by its direction. Each is kept in vehicleMarkerList
        // so the next search can remove it.
        for (int i = 0; i < vehicleList.size(); i++) {
            double lat = vehicleList.get(i).getLat();
            double lng = vehicleList.get(i).getLng();
            LatLng latLng = MapUtils.convertToLatLng(lat,lng);
            Marker marker = MapUtils.addSingleMarkerToMap(aMap, latLng, R.mipmap.chache_zaixian_big, markerOptions);
            marker.setRotateAngle(vehicleList.get(i).getDirection());
            vehicleMarkerList.add(marker);
        }
    }

    private void removeMarksfromMap() {
        // Each marker is destroyed on the map before the list is emptied.
        for (Marker vehicleMarker : vehicleMarkerList) {
            vehicleMarker.destroy();
        }
        vehicleMarkerList.clear();
        vehicleMarkerList.removeAll(vehicleMarkerList);
    }

    public static void setSwitchColor(SwitchCompat v) {
        // The same colour is given for checked and for the empty state set, which matches any
        // state, so the track tint stays the same when toggled.
        int color = v.getResources().getColor(R.color.color_1fce9b);
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_checked},
                        new int[]{}
                },
                new int[]{
                        color,
                        color
                }
        );
        DrawableCompat.setTintList(v.getTrackDrawable(), colorStateList);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Only code 1000 is treated as success. A successful result without a formatted address
        // leaves the label unchanged.
        if (rCode == 1000) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                String locationName = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                address.setText(locationName);
            }
        } else {
            // Any other code shows a fixed unknown-address text.
            address.setText("未知地址");
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the blink switch is registered here. It records the flag for the next command and
        // sends nothing itself.
        switch (buttonView.getId()) {
            case R.id.switch_blink:
                isFlashed = isChecked;
                break;
        }
    }

    @OnClick({R.id.location_user, R.id.switch_green, R.id.switch_yellow, R.id.switch_red, R.id.title_back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.location_user:
                // Returns the camera to the start point; the finished move then searches there.
                MapUtils.animMap(aMap, locationP, 13, 1000);
                break;
            case R.id.switch_green:
                // Tapping the colour that is lit turns all three switches off and sends nothing.
                // Tapping another colour sets the switches explicitly to show only that one,
                // records its type and sends the command.
                if (isGreen) {
                    switchGreen.setChecked(false);
                    switchRed.setChecked(false);
                    switchYellow.setChecked(false);
                    isGreen = false;
                } else {
                    switchGreen.setChecked(true);
                    switchYellow.setChecked(false);
                    switchRed.setChecked(false);
                    isGreen = true;
                    isYellow = false;
                    isRed = false;
                    lightType = GREEN_LIGHT;
                    sendOrder();
                }
                break;
            case R.id.switch_yellow:
                // Works like green, but with type 2.
                if (isYellow) {
                    switchGreen.setChecked(false);
                    switchYellow.setChecked(false);
                    switchRed.setChecked(false);
                    isYellow = false;
                }else {
                    switchGreen.setChecked(false);
                    switchYellow.setChecked(true);
                    switchRed.setChecked(false);
                    isGreen = false;
                    isYellow = true;
                    isRed = false;
                    lightType = YELLOW_LIGHT;
                    sendOrder();
                }

                break;
            case R.id.switch_red:
                // Works like green, but with type 1.
                if (isRed) {
                    switchGreen.setChecked(false);
                    switchYellow.setChecked(false);
                    switchRed.setChecked(false);
                    isRed = false;
                }else {
                    switchGreen.setChecked(false);
                    switchYellow.setChecked(false);
                    switchRed.setChecked(true);
                    isGreen = false;
                    isYellow = false;
                    isRed = true;
                    lightType = RED_LIGHT;
                    sendOrder();
                }
                break;
            case R.id.title_back_iv:
                finish();
        }
    }

    private void sendOrder() {
        CheckFakeSendOrderRequestEntity checkFakeSendOrderRequestEntity = new CheckFakeSendOrderRequestEntity();
        // With no vehicles from the last search, only a toast is shown and no request is made.
        if (vehicleList == null || vehicleList.size() == 0) {
            Toast.makeText(CheckFakeActivity.this, "未找到车辆指令下发失败", Toast.LENGTH_SHORT).show();

        }else {
            // Phone numbers are joined with commas, so three vehicles give "p1,p2,p3".
            for (int i = 0; i < vehicleList.size(); i++) {
                if (i == 0) {
                    checkFakeSendOrderRequestEntity.PhoneNum = vehicleList.get(i).getPhoneNum();
                }else {
                    checkFakeSendOrderRequestEntity.PhoneNum = checkFakeSendOrderRequestEntity.PhoneNum + "," + vehicleList.get(i).getPhoneNum();
                }

            }
            checkFakeSendOrderRequestEntity.setLightTime(LIGHT_TIME);//补光灯持续时长
            checkFakeSendOrderRequestEntity.setLightType(lightType);//补光类型
            checkFakeSendOrderRequestEntity.setFlashed(isFlashed);//是否闪烁
            OneKeyCheckFakeApiHelper oneKeyCheckFakeApiHelper1 = new OneKeyCheckFakeApiHelper();
            rxManager.add(oneKeyCheckFakeApiHelper1.checkFakeSendOrder(checkFakeSendOrderRequestEntity)
                    .subscribe(new BaseObserver<AvaterUploadResponseEntity>() {
                        @Override
                        protected void onErrorMsg(String msg) {
                            // Every reported error shows the same failure toast, and a reply shows
                            // the success toast.
                            Toast.makeText(CheckFakeActivity.this, "未找到设备指令下发失败", Toast.LENGTH_SHORT).show();

                        }

                        @Override
                        public void onNext(AvaterUploadResponseEntity avaterUploadResponseEntity) {
                            Toast.makeText(CheckFakeActivity.this, "指令下发成功", Toast.LENGTH_SHORT).show();
                        }

                    }));
        }



    }

    /**
     * 发送位置信息
     */
    private void sendPosition(LatLng latLng) {
        // Reports the position without acting on the reply; errors are ignored.
        double lat = latLng.latitude;
        double lng = latLng.longitude;
        SendPositionReqEntity sendPositionReqEntity = new SendPositionReqEntity();
        sendPositionReqEntity.setLat(lat);
        sendPositionReqEntity.setLng(lng);
        SendPositionApiHelper sendPositionApiHelper = new SendPositionApiHelper();
        rxManager.add(sendPositionApiHelper.sendPosition(sendPositionReqEntity).subscribe(new BaseObserver<PlayVideoResEntity>() {

            @Override
            protected void onErrorMsg(String msg) {

            }

            @Override
            public void onNext(PlayVideoResEntity playVideoResEntity) {
            }
        }));
    }
}
