/*
 * Replays one vehicle's recorded trip on an AMap map. initData reads the trip summary from the
 * launch bundle, initView fills the detail panel from it, and doBusiness wires the play/pause,
 * bubble and seek-bar controls before requesting the GPS fixes for the trip's time range. When
 * fixes arrive, drawTrajectory draws the route, start and end markers and a SmoothMoveMarker, and
 * the shared move listener maps the marker's index plus saveIndex back into dataList to update the
 * panel, seek bar and camera. Seeking rebuilds the marker on a tail of points, so saveIndex holds
 * the offset of the current marker's list within points.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.prinenor.commonlibrary.base.BaseApplication;
import com.prinenor.commonlibrary.utils.StringUtils;
import com.prinenor.commonlibrary.utils.log.LogUtils;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.config.Constants;
import prinenor.com.trafficlaw.data.network.model.data_check_car.CheckCarApiHelper;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetHistoryVehicleRequestEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetHistoryDetailResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetHistoryVehicleResponseEntity;
import prinenor.com.trafficlaw.data.network.rx.BaseObserver;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.utils.AMapHelper;
import prinenor.com.trafficlaw.utils.MapUtils;
import prinenor.com.trafficlaw.utils.TitleUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Also receives map callbacks: each map click slides the detail panel out or back in.
 */
public class HistoryTrajectoryDetailActivity extends BaseActivity implements AMap.OnMapLoadedListener, AMap.OnMapClickListener {

    private static final String TAG = "History";
    private TitleUtil mTitleUtil;
    @BindView(R.id.title_back_iv)
    FrameLayout titleBackIv;
    @BindView(R.id.title_left_text)
    TextView titleLeftText;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.right_image)
    ImageView rightImage;
    @BindView(R.id.title_root)
    RelativeLayout titleRoot;
    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.separate_line)
    View separateLine;
    @BindView(R.id.tv_vehicle_num)
    TextView tv_vehicle_num;
    @BindView(R.id.tv_speed)
    TextView tv_speed;
    @BindView(R.id.tv_current_time)
    TextView tv_current_time;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_mileage_num)
    TextView tv_mileage_num;
    @BindView(R.id.tv_quantum_time)
    TextView tv_quantum_time;
    @BindView(R.id.tv_origin)
    TextView tv_origin;
    @BindView(R.id.tv_destination)
    TextView tv_destination;
    @BindView(R.id.play_pause)
    CheckBox play_pause;
    @BindView(R.id.seekBar)
    AppCompatSeekBar seekBar;
    @BindView(R.id.run_again)
    TextView runAgain;
    @BindView(R.id.bubble)
    CheckBox bubble;
    @BindView(R.id.run_time)
    TextView runTime;
    @BindView(R.id.total_time)
    TextView totalTime;
    @BindView(R.id.layout_bubble)
    RelativeLayout layout_bubble;
    @BindView(R.id.layout_detail)
    RelativeLayout layout_detail;


    /**
     * True while a map click has slid the detail panel out; the next click slides it back in and
     * clears it.
     */
    private boolean isShow = false;
    private String vehicleNo;
    private String startDateTime;
    private String endDateTime;
    private int mileage;
    private String startAddress;
    private String endAddress;
    private boolean mIsChecked;

    private AMap aMap;
    private SmoothMoveMarker smoothMoveMarker;
    /**
     * Built one-for-one from dataList in the same order, so index i of points and of dataList
     * refer to the same fix; null until the request returns data.
     */
    private List<LatLng> points;
    private MarkerOptions markerOptions;
    private List<GetHistoryDetailResponseEntity.DataBean> dataList;
    /**
     * Duration handed to MapUtils.addSmoothMoveMarker: 30 for the full track, cut in proportion
     * when playback restarts part way along.
     */
    private int trajectoryTime = 30;
    private float progress;
    private LatLng movePosition;
    /**
     * List the current marker moves along; after a seek it is a subList view of points starting at
     * saveIndex.
     */
    private List<LatLng> changePoints;
    private Polyline polyline;
    /**
     * Offset into points and dataList of the current marker's first point, so marker index plus
     * saveIndex gives the dataList row being shown; 0 before any seek and after a replay.
     */
    private int saveIndex;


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
        // The marker exists only once trajectory data has been drawn, hence the null check.
        if (smoothMoveMarker != null)
            smoothMoveMarker.destroy();
        listener = null;
    }

    @Override
    public void initData(Bundle bundle) {
        if (bundle != null) {
            GetHistoryVehicleResponseEntity.DataBean dataBean = (GetHistoryVehicleResponseEntity.DataBean) bundle.getSerializable("historyVehicleEntity");
            if (dataBean != null) {
                vehicleNo = bundle.getString("vehicleNo");//车牌号
                mileage = dataBean.getMileage();//总里程数
                // Turns text of the form yyyy-MM-ddTHH:mm:ss+08:00 into yyyy-MM-dd HH:mm:ss, the
                // form shown in the panel and sent in the request.
                startDateTime = dataBean.getStartDateTime().replace("T", " ").replace("+08:00", "");//查询的1组时间中的开始时间
                endDateTime = dataBean.getEndDateTime().replace("T", " ").replace("+08:00", "");//查询的1组时间中的结束时间
                startAddress = dataBean.getStartAddress();//开始地址
                endAddress = dataBean.getEndAddress();//结束地址
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_detail;
    }

    @Override
    protected void initMap(Bundle savedInstanceState) {
        super.initMap(savedInstanceState);
        map.onCreate(savedInstanceState);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initView() {
        // The guard keeps the listeners and gesture settings from being applied twice; aMap is
        // replaced by the object AMapHelper.create() returns.
        if (aMap == null) {
            aMap = map.getMap();
            aMap.setOnMapLoadedListener(this);
            aMap.setOnMapClickListener(this);
            aMap = new AMapHelper(aMap).setZoomControlsEnabled(false)//设置是否显示地图缩放按钮
                    .setRotateGesturesEnabled(false)//设置地图是否可以手动旋转
                    .setTiltGesturesEnabled(false)//设置地图是否可以倾斜
                    .create();
        }
        // One MarkerOptions object is passed for both the start and end markers in drawTrajectory.
        markerOptions = new MarkerOptions();
        // The panel is filled only when a plate number came with the launch bundle; speed starts
        // at 0 and time and place at the trip start.
        if (!StringUtils.isEmpty(vehicleNo)) {
            tv_vehicle_num.setText(vehicleNo);
            tv_speed.setText("0km/h");
            tv_current_time.setText(startDateTime);
            tv_location.setText(startAddress);
            tv_mileage_num.setText("总里程：" + mileage + "km");
            tv_quantum_time.setText(startDateTime + "至" + endDateTime);
            tv_origin.setText(startAddress);
            tv_destination.setText(endAddress);
            titleLeftText.setVisibility(View.VISIBLE);
            titleCenterText.setText("轨迹详情");
        }
    }

    @Override
    public void doBusiness(Context context) {

        // Does nothing until smoothMoveMarker exists, so toggling before the data loads changes
        // only the checked state, not the icon or the playback.
        play_pause.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (smoothMoveMarker != null) {
                    if (isChecked) {
                        play_pause.setBackgroundResource(R.mipmap.trackdetails_vedio_pause);
                        smoothMoveMarker.startSmoothMove();
                    } else {
                        play_pause.setBackgroundResource(R.mipmap.trackdetails_vedio_play);
                        // The same marker resumes from its own index, so saveIndex, the offset of
                        // its point list within points, stays as it is.
                        smoothMoveMarker.stopMove();
                    }
                }
            }
        });

        // Each toggle bounces the bubble button and flies layout_bubble out when checked or lands
        // it back when unchecked.
        bubble.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                YoYo.with(Techniques.RubberBand)
                        .duration(700)
                        .playOn(bubble);
                if (isChecked) {
                    YoYo.with(Techniques.TakingOff).duration(700).playOn(layout_bubble);
                } else {
                    YoYo.with(Techniques.Landing).duration(700).playOn(layout_bubble);
                }
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Grabbing the thumb only swaps the icon to play; the marker keeps moving until
                // onStopTrackingTouch replaces it.
                play_pause.setBackgroundResource(R.mipmap.trackdetails_vedio_play);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 轨迹尚未加载时无法跳转
                if (smoothMoveMarker == null || points == null)
                    return;
                // Integer arithmetic, multiply before divide: with 102 points and progress 50, 50
                // * 100 / 100 - 1 = 49; progress 0 gives -1, which the check below clamps to 0.
                saveIndex = seekBar.getProgress() * (points.size() - 2) / 100 - 1;
                // The old marker is destroyed before a new one is built, so only one marker moves
                // and reports to the listener.
                smoothMoveMarker.destroy();
                LogUtils.e(TAG, "points" + points.size());
                if (saveIndex < 0)
                    saveIndex = 0;
                // A subList view backed by points, so the new marker's index 0 is row saveIndex of
                // dataList.
                changePoints = points.subList(saveIndex, points.size());
                LogUtils.e(TAG, "changePoints" + changePoints.size());
                // The remaining duration shrinks with the part already passed: progress 50 gives
                // 30 - 50 * 30 / 100 = 15.
                trajectoryTime = 30 - seekBar.getProgress() * 30 / 100;

                smoothMoveMarker = MapUtils.addSmoothMoveMarker(aMap, changePoints, trajectoryTime);
                smoothMoveMarker.setMoveListener(listener);
                // Centres the camera on the fix where the new marker starts, found by adding
                // saveIndex to its index.
                movePosition = new LatLng(dataList.get(smoothMoveMarker.getIndex() + saveIndex).getLat(), dataList.get(smoothMoveMarker.getIndex() + saveIndex).getLon());
                MapUtils.animMap(aMap, movePosition, 15, 200);
                play_pause.setBackgroundResource(R.mipmap.trackdetails_vedio_pause);
                smoothMoveMarker.startSmoothMove();
                // Checks the box so its state matches playback; if it was unchecked, this also
                // fires the play/pause listener, which starts the same marker.
                play_pause.setChecked(true);
            }
        });

        //网络请求
        doHttp();

    }

    /**
     * Shows the loading dialog and asks for the fixes of vehicleNo between startDateTime and
     * endDateTime; both callbacks dismiss the dialog, and the subscription goes into rxManager.
     */
    private void doHttp() {
        showDialog(R.string.loading, 1);
        GetHistoryVehicleRequestEntity requestEntity = new GetHistoryVehicleRequestEntity();
        requestEntity.setVehicleNo(vehicleNo);
        requestEntity.setStartDateTime(startDateTime);
        requestEntity.setEndDateTime(endDateTime);
        final CheckCarApiHelper checkCarApiHelper = new CheckCarApiHelper();
        rxManager.add(checkCarApiHelper.getHistoryTrajectoryDetail(requestEntity).subscribe(new BaseObserver<List<GetHistoryDetailResponseEntity.DataBean>>() {
            @Override
            protected void onErrorMsg(String msg) {
                dismissDialog();
            }

            @Override
            public void onNext(List<GetHistoryDetailResponseEntity.DataBean> dataBeen) {
                dismissDialog();
                dataList = dataBeen;
                // On a null or empty result nothing is drawn, so smoothMoveMarker and points stay
                // null and the play and seek handlers do nothing.
                if (dataList != null && !dataList.isEmpty())
                    drawTrajectory(dataList);
            }
        }));
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (isShow) {
            YoYo.with(Techniques.SlideInUp).duration(700).playOn(layout_detail);
            isShow = false;
        } else {
            YoYo.with(Techniques.SlideOutDown).duration(700).playOn(layout_detail);
            isShow = true;
        }
    }

    @Override
    public void onMapLoaded() {
        String city_lat = BaseApplication.mPref.get("current_city_center_lat", Constants.WUHAN_LAT);
        String city_long = BaseApplication.mPref.get("current_city_center_lng", Constants.WUHAN_LNG);
        if (city_lat.equals(Constants.WUHAN_LAT) && city_long.equals(Constants.WUHAN_LNG)) {
            city_lat = BaseApplication.mPref.get("location_lat", Constants.WUHAN_LAT);
            city_long = BaseApplication.mPref.get("location_long", Constants.WUHAN_LNG);
        }
        LatLng latLng = new LatLng(Double.valueOf(city_lat), Double.valueOf(city_long));
    }

    // 将轨迹数据转换为坐标点
    private List<LatLng> readLatLng(List<GetHistoryDetailResponseEntity.DataBean> dataList) {
        List<LatLng> points = new ArrayList<LatLng>();
        // A null list yields null rather than an empty list; otherwise each row becomes one LatLng
        // in the same order.
        if (dataList == null) {
            points = null;
        } else {
            for (int i = 0; i < dataList.size(); i++) {
                points.add(new LatLng(dataList.get(i).getLat(), dataList.get(i).getLon()));
            }
        }
        return points;
    }

    /**
     * Called only with a non-empty list, so points.get(0) and the last point exist. The marker is
     * built but not started; playback begins when the play box is checked.
     */
    private void drawTrajectory(List<GetHistoryDetailResponseEntity.DataBean> dataList) {
        points = readLatLng(dataList);
        changePoints = points;
        // Draws the whole route as an opaque blue line of width 10 under the start and end icons.
        polyline = MapUtils.addPolylineToMap(aMap, points, 10, Color.argb(255, 46, 162, 253));
        MapUtils.addSingleMarkerToMap(aMap, points.get(0), R.mipmap.trackdetails_origin_icon, markerOptions);
        MapUtils.addSingleMarkerToMap(aMap, points.get(points.size() - 1), R.mipmap.trackdetails_destination_icon, markerOptions);
        smoothMoveMarker = MapUtils.addSmoothMoveMarker(aMap, points, trajectoryTime);
        smoothMoveMarker.setMoveListener(listener);
    }

    /**
     * Called by the SmoothMoveMarker as it advances; the work is posted to the UI thread because
     * it updates views and the camera.
     */
    SmoothMoveMarker.MoveListener listener = new SmoothMoveMarker.MoveListener() {
        @Override
        public void move(double distance) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (dataList != null && seekBar != null) {
                        //获取速度条当前进度
                        progress = (float) (smoothMoveMarker.getIndex()+ saveIndex ) / dataList.size();

                        seekBar.setProgress((int) (progress * 100));
                        // While the row is in range the panel shows that fix; past the end it
                        // falls back to the last row of dataList.
                        if (smoothMoveMarker.getIndex() + saveIndex < dataList.size()) {
                            tv_vehicle_num.setText(dataList.get(smoothMoveMarker.getIndex() + saveIndex).getVehicleNo());
                            tv_speed.setText(dataList.get(smoothMoveMarker.getIndex() + saveIndex).getSpeed() + "km/h");
                            tv_current_time.setText(dataList.get(smoothMoveMarker.getIndex()+ saveIndex).getGpsDateTime().replace("T"," ").replace("+08:00",""));
                            tv_location.setText(dataList.get(smoothMoveMarker.getIndex() + saveIndex).getAddress());
                            String actualRunTime = dataList.get(smoothMoveMarker.getIndex() + saveIndex).getGpsDateTime();
                            // Keeps only the time of day between the T and the + of the timestamp,
                            // e.g. HH:mm:ss from yyyy-MM-ddTHH:mm:ss+08:00.
                            String newActualRT = actualRunTime.substring(actualRunTime.indexOf("T") + 1, actualRunTime.indexOf("+"));
                            runTime.setText(newActualRT);
                            // The total-time label uses the last fix; points and dataList have the
                            // same size, so points.size() - 1 is the last row.
                            String actualTotalTime = dataList.get(points.size() - 1).getGpsDateTime();
                            String newActualTT = actualTotalTime.substring(actualTotalTime.indexOf("T") + 1, actualTotalTime.indexOf("+"));
                            totalTime.setText(newActualTT);
                            movePosition = new LatLng(dataList.get(smoothMoveMarker.getIndex()+ saveIndex).getLat(), dataList.get(smoothMoveMarker.getIndex() + saveIndex).getLon());
                            MapUtils.animMap(aMap, movePosition, 15, 200);
                        } else {
                            tv_vehicle_num.setText(dataList.get(dataList.size() - 1).getVehicleNo());
                            tv_speed.setText(dataList.get(dataList.size() - 1).getSpeed() + "km/h");
                            tv_current_time.setText(dataList.get(dataList.size() - 1).getGpsDateTime().replace("T"," ").replace("+08:00",""));
                            tv_location.setText(dataList.get(dataList.size() - 1).getAddress());
                            String actualRunTime = dataList.get(dataList.size() - 1).getGpsDateTime();
                            String newActualRT = actualRunTime.substring(actualRunTime.indexOf("T") + 1, actualRunTime.indexOf("+"));
                            runTime.setText(newActualRT);
                            String actualTotalTime = dataList.get(points.size() - 1).getGpsDateTime();
                            String newActualTT = actualTotalTime.substring(actualTotalTime.indexOf("T") + 1, actualTotalTime.indexOf("+"));
                            totalTime.setText(newActualTT);
                            movePosition = new LatLng(dataList.get(dataList.size() - 1).getLat(), dataList.get(dataList.size() - 1).getLon());
                            MapUtils.animMap(aMap, movePosition, 15, 200);
                        }
                        // The last point has been reached: playback stops, the play icon returns
                        // and the replay button appears.
                        if (smoothMoveMarker.getIndex() + saveIndex + 1 == points.size()) {

                            tv_location.setText(endAddress);
                            play_pause.setBackgroundResource(R.mipmap.trackdetails_vedio_play);
                            mIsChecked = false;
                            smoothMoveMarker.stopMove();
                            runAgain.setVisibility(View.VISIBLE);
                            // Replay restores the full-track duration and rebuilds the marker from
                            // all points. If the play box is still checked, unchecking it fires
                            // the play/pause listener, which only stops the new marker.
                            runAgain.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    runAgain.setVisibility(View.GONE);
                                    smoothMoveMarker.destroy();
                                    trajectoryTime = 30;
                                    smoothMoveMarker = MapUtils.addSmoothMoveMarker(aMap, points, trajectoryTime);
                                    smoothMoveMarker.setMoveListener(listener);
                                    // Reset here, not at the end, because only the replay starts a
                                    // marker on the full points list, where no offset applies.
                                    saveIndex = 0;
                                    // Zeroing the seek bar and unchecking play leaves the new
                                    // full-track marker at the start, waiting for the play box.
                                    seekBar.setProgress(0);
                                    play_pause.setChecked(false);
                                }
                            });
                        }
                    }
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.title_left_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // The left title text acts as the back button and closes the screen.
            case R.id.title_left_text:
                finish();
                break;
        }
    }

}
