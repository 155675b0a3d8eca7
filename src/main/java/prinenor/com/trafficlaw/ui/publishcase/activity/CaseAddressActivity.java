/*
 * Lets the user pick a case location on a map and send it back to the caller. When the camera
 * stops moving, the map centre is reverse-geocoded. The resulting address is added to a history
 * list, and a marker is placed at the centre. Typed or spoken text requests input tips for the
 * suggestion list. Tapping a suggestion or a history row forward-geocodes that text and animates
 * the camera there, which starts the same reverse-geocode cycle. The shared fields target, zoom,
 * formatAddress and addressList carry state between these callbacks. Save posts the latest centre
 * and address over EventBus and closes the screen.
 */
package prinenor.com.trafficlaw.ui.publishcase.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinenor.commonlibrary.base.BaseApplication;
import com.prinenor.commonlibrary.utils.toast.Toasts;

import prinenor.com.trafficlaw.App;
import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.config.Constants;
import prinenor.com.trafficlaw.data.eventbus.EventBusObject;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.ui.base.RxBus;
import prinenor.com.trafficlaw.ui.publishcase.adapter.AddressPoiRvAdapter;
import prinenor.com.trafficlaw.ui.publishcase.adapter.CaseAddressRvAdapter;
import prinenor.com.trafficlaw.utils.AMapHelper;
import prinenor.com.trafficlaw.utils.MapUtils;
import prinenor.com.trafficlaw.utils.PermissionUtil;
import prinenor.com.trafficlaw.utils.RecyclerViewUtil;
import prinenor.com.trafficlaw.utils.TextWatcherHelper;
import prinenor.com.trafficlaw.utils.VoiceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Serves as its own listener for map loading, camera moves, both geocoding directions, input tips
 * and permission results, so every asynchronous reply lands back in this one object.
 */
public class CaseAddressActivity extends BaseActivity implements AMap.OnMapLoadedListener, AMap.OnCameraChangeListener,
        GeocodeSearch.OnGeocodeSearchListener, Inputtips.InputtipsListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.title_left_text)
    TextView titleLeftText;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.separate_line)
    View separateLine;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.voice_search_img)
    ImageView voiceSearchImg;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.error_tv)
    TextView errorTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.poi_rv)
    RecyclerView poiRv;

    /**
     * Obtained once from the MapView and then replaced by what AMapHelper.create returns; every
     * camera animation and marker afterwards goes through this reference.
     */
    private AMap aMap;
    /**
     * Marker at the most recently settled camera centre; getAddress adds a new one each time the
     * camera stops.
     */
    private Marker marker;
    private MarkerOptions markerOptions;
    private GeocodeSearch geocoderSearch;
    /**
     * Last non-null formatted address from reverse geocoding; stays null until the first
     * successful lookup, and it is the value Save posts.
     */
    private String formatAddress;
    private CaseAddressRvAdapter mAdapter;
    private AddressPoiRvAdapter poiAdapter;
    /**
     * Kept parallel to mAdapter's data: each reverse-geocoded address is appended to both, so a
     * click position indexes the same string here.
     */
    private List<String> addressList;
    /**
     * Rebuilt on each successful input-tip reply with entries of the form "name--district", and a
     * tap geocodes that whole string.
     */
    private List<String> poiList;
    private String city = "宜昌";
    private String searchDesc = "";     //搜索框中的文本
    private Observable<String> observable;
    private ExecutorService mExecutorService;
    /**
     * Current map centre, set when the map loads, when the camera settles and when a forward
     * geocode succeeds; it is null before that, which makes Save do nothing.
     */
    private LatLng target;
    /**
     * Zoom of the last settled camera, reused when jumping to a geocoded place so the user's zoom
     * level is kept; it is 0 until the first camera change finishes.
     */
    private float zoom;

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_case_address;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initMap(Bundle savedInstanceState) {
        super.initMap(savedInstanceState);
        // The MapView must receive the saved state before it is used; onDestroy later calls
        // map.onDestroy to end this lifecycle.
        map.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        initTitle();
        initRv();
        initEt();
        // Runs last, which is enough because the click listeners and the text watcher only touch
        // geocoderSearch when an event arrives, after initView has returned.
        initMapView();
    }

    private void initTitle() {
        titleCenterText.setText("案件位置");
        separateLine.setVisibility(View.VISIBLE);
        titleRightText.setText("保存");
        titleRightText.setTextColor(getResources().getColor(R.color.color_3a62ac));
        titleRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleRightText.setVisibility(View.VISIBLE);
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mAdapter = new CaseAddressRvAdapter(R.layout.item_case_address);
        RecyclerViewUtil.init(manager, recyclerView, mAdapter, true);

        addressList = new ArrayList<>();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position maps straight into addressList because onRegeocodeSearched grows it
                // together with the adapter. The reply arrives in onGeocodeSearched, which moves
                // the camera.
                String poiAddress = addressList.get(position);
                GeocodeQuery query = new GeocodeQuery(poiAddress, "");
                geocoderSearch.getFromLocationNameAsyn(query);
            }
        });

        LinearLayoutManager poiManager = new LinearLayoutManager(this);
        poiAdapter = new AddressPoiRvAdapter(R.layout.item_case_address);
        RecyclerViewUtil.init(poiManager, poiRv, poiAdapter, true);

        poiList = new ArrayList<>();
        poiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String address = poiList.get(position);
                GeocodeQuery query = new GeocodeQuery(address, "");
                geocoderSearch.getFromLocationNameAsyn(query);
                // Suggestions are hidden at once; the map jump follows only when the geocode reply
                // arrives.
                poiRv.setVisibility(View.GONE);
            }
        });
    }

    private void initEt() {
        searchEt.addTextChangedListener(new TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable s) {
                final String newText = s.toString().trim();
                // The trimmed text is kept in searchDesc so that later voice input is appended to
                // what was typed.
                searchDesc = newText;
                if (!TextUtils.isEmpty(newText)) {
                    InputtipsQuery inputquery = new InputtipsQuery(newText, "");
                    inputquery.setCityLimit(true);
                    Inputtips inputTips = new Inputtips(CaseAddressActivity.this, inputquery);
                    inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
                        @Override
                        public void onGetInputtips(List<Tip> list, int rCode) {
                            // A reply for text no longer in the box is dropped.
                            if (newText.equals(searchEt.getText().toString().trim())) {
                                CaseAddressActivity.this.onGetInputtips(list, rCode);
                            }
                        }
                    });
                    inputTips.requestInputtipsAsyn();
                } else {
                    // When the box is cleared, no request is sent and the suggestion list is
                    // hidden.
                    poiRv.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initMapView() {
        //获取实例
        if (aMap == null) {
            aMap = map.getMap();
            // The listeners are set on the raw map before AMapHelper turns off zoom controls,
            // rotate and tilt gestures, and traffic.
            aMap.setOnMapLoadedListener(this);
            aMap.setOnCameraChangeListener(this);
            //设置地图
            aMap = new AMapHelper(aMap).setZoomControlsEnabled(false).setRotateGesturesEnabled(false)
                    .setTiltGesturesEnabled(false).setTrafficEnabled(false).create();
        }

        // Created outside the null check, so both geocode callbacks report to this activity
        // whenever initMapView runs.
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @OnClick({R.id.voice_search_img, R.id.title_left_text, R.id.title_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.voice_search_img: {
                // Voice search first goes through the recording-permission check and starts
                // recognition only once the permission is held.
                recordVoicePerRequest();
                break;
            }
            case R.id.title_left_text: {
                finish();
                break;
            }
            case R.id.title_right_text: {
                // Posts the current map centre and the last reverse-geocoded address, then closes
                // the screen. Before the map has loaded there is no centre yet, and the tap does
                // nothing.
                if (target == null) {
                    break;
                }
                EventBus.getDefault().post(new EventBusObject.CaseLatlng(target.latitude, target.longitude));
                EventBusObject.Address add = new EventBusObject.Address();
                // If no reverse geocode has succeeded yet, formatAddress is still null and the
                // posted Address carries null.
                add.setAddress(formatAddress);
                EventBus.getDefault().post(add);
                finish();
                break;
            }
        }
    }

    /* ****************************************************语音权限******************************************* */

    @AfterPermissionGranted(1014)
    private void recordVoicePerRequest() {
        // Because of @AfterPermissionGranted(1014), EasyPermissions calls this method again after
        // a grant under that code, so hasPermissions then passes and recording starts.
        String[] perms = {Manifest.permission.RECORD_AUDIO};
        if (EasyPermissions.hasPermissions(this, perms)) {
            startRecordVoice();
        } else {
            // The rationale text is shown before the system prompt; the answer comes back through
            // onRequestPermissionsResult under code 1014.
            EasyPermissions.requestPermissions(this, "此操作需要录音权限",
                    1014, perms);
        }
    }

    private void startRecordVoice() {
        //启动语音识别
        VoiceUtils.voiceRecognition(this);
        //开启订阅者监听，监听语音识别出的文本
        if (observable != null) {
            // Recognition is started on every tap, but the RxBus subscriber is added only once; a
            // second subscriber would append each recognized phrase twice.
            return;
        }
        observable = RxBus.$().register("tag_text_for_voice");
        // The subscription is registered on the first voice input only, and released at destroy.
        rxManager.add(observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        String s1 = s.toString().trim();
                        // Recognized text is appended with no separator, so "Main" followed by
                        // spoken "Street" gives "MainStreet". setText then fires the watcher,
                        // which requests tips for the new text.
                        searchDesc = searchDesc + s1;
                        searchEt.setText(searchDesc);
                    }
                }));
    }

    /* *********************************************地图*********************************************** */

    @Override
    public void onMapLoaded() {
        // Both values are read as strings from preferences, falling back to the Constants values;
        // Double.valueOf throws NumberFormatException if a stored value is not numeric.
        String lat = BaseApplication.mPref.get("location_lat",Constants.WUHAN_LAT);
        String lng = BaseApplication.mPref.get("location_long",Constants.WUHAN_LNG);
        target = new LatLng(Double.valueOf(lat),Double.valueOf(lng));
        // When this camera move finishes, onCameraChangeFinish reverse-geocodes the centre, and
        // that fills the first address row.
        MapUtils.animMap(aMap, target, 10, 1000);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Save uses target, so it posts where the map now points even before the address lookup
        // for that point returns.
        target = cameraPosition.target;
        zoom = cameraPosition.zoom;
        if (marker != null) {
            // The previous marker is taken off the map; getAddress adds a fresh marker at the new
            // target.
            marker.remove();
            marker.setPosition(target);
        }
        LatLonPoint latLonPoint = new LatLonPoint(target.latitude, target.longitude);
        // The loading dialog is closed in onRegeocodeSearched on every outcome.
        showDialog("加载中...", 1);
        getAddress(latLonPoint, target);
    }

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        // 1000 is treated as success. The list is rebuilt from the tips, so a tip named "X" in
        // district "Y" becomes the row "X--Y". Any other code only shows a toast with the code.
        if (rCode == 1000) {
            poiList.clear();
            for(int i=0;i<list.size();i++){
                poiList.add(list.get(i).getName()+"--"+list.get(i).getDistrict());
            }
            poiAdapter.setNewData(poiList);
            poiRv.setVisibility(View.VISIBLE);
        } else {
            Toasts.showSingleShort("查询失败:" + rCode);
        }
    }

    // 逆地理编码回调
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // The dialog is dismissed before any branch, so it closes on success and on failure alike.
        dismissDialog();
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                formatAddress = result.getRegeocodeAddress().getFormatAddress();

                // Nothing is deduplicated, so settling twice on the same spot adds two equal rows;
                // both lists still receive the same entry, which keeps click positions aligned.
                addressList.add(formatAddress);

                mAdapter.addData(formatAddress);
                mAdapter.notifyDataSetChanged();
                // Shows the list again if an earlier lookup had replaced it with the error view.
                recyclerView.setVisibility(View.VISIBLE);
                errorTv.setVisibility(View.GONE);
            } else {
                Toasts.showSingleShort("对不起，没有搜索到相关数据");
                // The error view replaces the list only when no address was ever found, so earlier
                // results stay visible after a later lookup fails.
                if (addressList.isEmpty()) {
                    recyclerView.setVisibility(View.GONE);
                    errorTv.setVisibility(View.VISIBLE);
                }
            }
        } else {
            Toasts.showSingleShort("查询失败:" + rCode);
            if (addressList.isEmpty()) {
                recyclerView.setVisibility(View.GONE);
                errorTv.setVisibility(View.VISIBLE);
            }
        }
    }

    // 地理编码回调
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        if (rCode == 1000) {
            if (result != null && result.getGeocodeAddressList() != null
                    && result.getGeocodeAddressList().size() > 0) {
                // Only the first match is used.
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                LatLonPoint latLonPoint = address.getLatLonPoint();

                // The animation's finish triggers onCameraChangeFinish, so the new centre is also
                // reverse-geocoded and its address is added to the list.
                target = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                MapUtils.animMap(aMap, target, zoom, 300);
            } else {
                Toasts.showSingleShort("对不起，没有搜索到相关数据");
            }
        } else {
            Toasts.showSingleShort("查询失败:" + rCode);
        }
    }

    private void getAddress(final LatLonPoint latLonPoint, final LatLng latLng) {
        markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.caselocation_location_icon));
        // Each call adds a new marker and keeps only the newest one in the marker field.
        marker = aMap.addMarker(markerOptions);

        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 50,
                GeocodeSearch.AMAP);//逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型。
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    /* ************************************************************************************************ */

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            //录音权限
            case 1014:
                // Forwarding to EasyPermissions makes it call onPermissionsGranted or
                // onPermissionsDenied and re-run the @AfterPermissionGranted(1014) method on a
                // grant.
                EasyPermissions.onRequestPermissionsResult(
                        1014, permissions, grantResults, this);
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            //录音权限
            case 1014:
                // The request code is stored in preferences before the missing-permission dialog
                // is shown.
                App.mPref.put("request_code_permission", 1014L);
                PermissionUtil.showMissingPermissionDialog(this, "录音");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1014:
                    // Returning with RESULT_OK under 1014 repeats the permission check, and
                    // recording starts if the permission is now held.
                    recordVoicePerRequest();
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes the suggestion list; the next one leaves the screen.
        if (poiRv.getVisibility() == View.VISIBLE) {
            poiRv.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static context held in VoiceUtils so the finished activity is no longer
        // referenced from there.
        VoiceUtils.mContext = null;
        if (map != null) {
            // Ends the MapView lifecycle that was started in initMap.
            map.onDestroy();
        }
        if (mExecutorService != null) {
            mExecutorService.shutdownNow();     //关闭线程池
        }
    }

}
