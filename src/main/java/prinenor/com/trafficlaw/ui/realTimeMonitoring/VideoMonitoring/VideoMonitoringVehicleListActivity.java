/*
 * Lists the vehicles returned by VideoApiHelper.getVideoVehicleList and narrows them by a search
 * text, typed or spoken. Every change to the search box, including text set from voice
 * recognition, starts a new request whose subscription goes into rxManager. The response replaces
 * the adapter's data, and a failure or an empty result shows errorView, which retries when tapped.
 * The voice button checks the record-audio permission, starts VoiceUtils.voiceRecognition, and
 * subscribes once to the RxBus tag whose strings are written into the search box. Tapping a row
 * opens VideoChanelActivity with that vehicle's device number, camera count and vehicle number.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.VideoMonitoring;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinenor.commonlibrary.base.BaseApplication;
import com.prinenor.commonlibrary.utils.toast.Toasts;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.data_video_vehicle.VideoApiHelper;
import prinenor.com.trafficlaw.data.network.model.responseEntity.VideoVehicleListResEntity;
import prinenor.com.trafficlaw.data.network.rx.BaseObserver;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.ui.base.RxBus;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.VideoMonitoring.adapter.VideoVehicleListAdapter;
import prinenor.com.trafficlaw.utils.ErrorDiagnosisUtil;
import prinenor.com.trafficlaw.utils.PermissionUtil;
import prinenor.com.trafficlaw.utils.VoiceUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

//视频监控车辆列表
public class VideoMonitoringVehicleListActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {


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
    @BindView(R.id.search_btn)
    EditText searchBtn;
    @BindView(R.id.search_voice_btn)
    ImageView searchVoiceBtn;
    @BindView(R.id.rl_keyword)
    RelativeLayout rlKeyword;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * This search text is used by the first fetch in doBusiness and by the error view's retry. The
     * parameter of getVideoVehicleList shadows it, and nothing here reassigns it, so both of those
     * calls send the initial empty string.
     */
    private String mVehicleNumber = "";
    private VideoVehicleListAdapter adapter;
    private View errorView;
    /**
     * Starts as an empty list handed to the adapter in initAdapter. Each response list then
     * replaces it, and the adapter takes over that list too.
     */
    private List<VideoVehicleListResEntity.DataBean> vehicleListBeen;
    /**
     * The row last tapped, read from the adapter's data by position.
     */
    private VideoVehicleListResEntity.DataBean vehicleBean;
    /**
     * Holds the registration on the voice-result tag, made the first time recognition starts. Its
     * subscription is in rxManager, released at destroy.
     */
    private Observable<String> observable;

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vedio_monitoring_vehicle_list;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initView() {
        titleCenterText.setText("视频监控");
        // afterTextChanged fires on every edit and on setText from the voice result, so each
        // keystroke sends one request with the full current text. The other two callbacks are left
        // empty.
        searchBtn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getVideoVehicleList(s.toString());
            }
        });
    }

    @Override
    public void doBusiness(Context context) {

        LinearLayoutManager manager = new LinearLayoutManager(this);
        vehicleListBeen = new ArrayList<>();
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        // The view is inflated against the RecyclerView's parent so it gets that parent's layout
        // params, but it is not attached. The adapter attaches it when it is set as the empty
        // view.
        errorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getVideoVehicleList(mVehicleNumber);
            }
        });
        // The adapter must exist before the first fetch, because both response callbacks call
        // methods on it.
        initAdapter();
        getVideoVehicleList(mVehicleNumber);
    }

    private void initAdapter() {
        adapter = new VideoVehicleListAdapter(R.layout.item_video_vehicle_list, vehicleListBeen);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's current data rather than from
                // vehicleListBeen, so the position matches the rows on screen. getCameraNum
                // becomes the channel count that VideoChanelActivity uses to show one to four
                // entries.
                vehicleBean = (VideoVehicleListResEntity.DataBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("monitoring_device_number",vehicleBean.getDeviceNo());
                bundle.putInt("monitoring_chanel_count",vehicleBean.getCameraNum());
                bundle.putString("monitoring_vehicle_number",vehicleBean.getVehicleNo());
                startActivity(VideoChanelActivity.class,bundle);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void getVideoVehicleList(String mVehicleNumber) {
        // A new helper is made for each call, and each subscription is added to rxManager.
        VideoApiHelper helper = new VideoApiHelper();
        rxManager.add(helper.getVideoVehicleList(mVehicleNumber)
        .subscribe(new BaseObserver<List<VideoVehicleListResEntity.DataBean>>() {
            @Override
            protected void onErrorMsg(String msg) {
                // The adapter shows the error view only while it holds no rows, so after a failure
                // any rows from an earlier response stay visible.
                adapter.setEmptyView(errorView);
            }

            @Override
            public void onNext(List<VideoVehicleListResEntity.DataBean> dataBeen) {
                vehicleListBeen = dataBeen;
                // An empty result clears the adapter's data and sets the empty view. A
                // non-empty result replaces the adapter's data.
                if (vehicleListBeen.size() == 0){
                    adapter.setNewData(vehicleListBeen);
                    adapter.setEmptyView(errorView);
                }else {
                    adapter.setNewData(vehicleListBeen);
                }

            }
        }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.title_left_text, R.id.search_voice_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_text:
                finish();
                break;
            case R.id.search_voice_btn:
                // Each tap rechecks the permission, so once it has been granted, recognition
                // starts straight away.
                recordPermission();
                break;
        }
    }

    /**
     * Once request 1014 is granted, onPermissionsGranted starts recognition. The code must match
     * the one used in the request and in the callbacks below.
     */
    private void recordPermission(){
        String record = "android.permission.RECORD_AUDIO";
        if (EasyPermissions.hasPermissions(this,record)){
            VoiceUtils.voiceRecognition(this);
            //获取语音识别结果
            if (observable == null) {
                observable = RxBus.$().register("tag_text_for_voice");
                rxManager.add(observable.observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<String>() {
                            @Override
                            public void call(String s) {
                                searchBtn.setText(s);
                            }
                        }));
            }
        }else {
            // The code 1014 links this request to the callbacks, and the user's answer comes back
            // through onRequestPermissionsResult.
            EasyPermissions.requestPermissions(this,"需要录音权限才可以进行语音搜索",1014,record);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull  int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 1014 is passed to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        switch (requestCode){
            case 1014:
                EasyPermissions.onRequestPermissionsResult(requestCode,permissions,grantResults,this);
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode){
            case 1014:
                // This repeats the granted branch of recordPermission, so recognition starts right
                // after the user allows recording. It shares the same single registration on
                // observable.
                VoiceUtils.voiceRecognition(this);
                //获取语音识别结果
                if (observable == null) {
                    observable = RxBus.$().register("tag_text_for_voice");
                    rxManager.add(observable.observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<String>() {
                                @Override
                                public void call(String s) {
                                    searchBtn.setText(s);
                                }
                            }));
                }

                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode){
            case 1014:
                // msg stays empty, and no toast shows, when
                // ErrorDiagnosisUtil.recordPermissionCheck returns true. The dialog is shown in
                // both cases, after 1014 is stored under record_request_code_permission.
                String msg = "";
                if (!ErrorDiagnosisUtil.recordPermissionCheck(this)){
                    msg = "录音";
                    Toasts.showSingleShort("录音权限获取失败");
                }
                BaseApplication.mPref.putInt("record_request_code_permission",1014);
                PermissionUtil.showMissingPermissionDialog(this,msg);
                break;
        }
    }
}
