/*
 * Shows a single case, loaded by the id in the launch bundle, and lets the user act on it.
 * initView sets up the map and lists, then requests the case detail and its score. The detail
 * response fills the text fields, up to four thumbnails, a map marker, the handling history, the
 * action buttons the server allows and a target section picked by target type, which may start a
 * further request. Action buttons either open other case screens or, after a confirmation dialog,
 * post a receive, cancel or republish operation with the device location. A reply panel collects
 * text plus up to eight camera or album images; the images are cached as PNG files and uploaded,
 * and the server paths that come back are sent with the reply.
 */
package prinenor.com.trafficlaw.ui.lawCase;

import android.Manifest;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.prinenor.commonlibrary.utils.DimenUtils;
import com.prinenor.commonlibrary.utils.ImageLoaderUtils;
import com.prinenor.commonlibrary.utils.data.safe.MD5;
import com.prinenor.commonlibrary.utils.io.BitmapUtils;
import com.prinenor.commonlibrary.utils.toast.Toasts;

import prinenor.com.trafficlaw.App;
import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.data_case.CaseApiHelper;
import prinenor.com.trafficlaw.data.network.model.data_message.MessageApiHelper;
import prinenor.com.trafficlaw.data.network.model.requestEntity.ReceiveCaseRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.ReplyCaseRequestEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.AvaterUploadResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CaseInformationResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CompanyCaseInformationResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.EventScoreResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetCompanyNameResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.MultiImgsResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.ProcessingCaseDetailResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.ReceiveCaseResponseEntity;
import prinenor.com.trafficlaw.data.network.rx.BaseObserver;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.ui.home.HomeActivityTwo;
import prinenor.com.trafficlaw.ui.lawCase.adapter.HandleCaseAdapter;
import prinenor.com.trafficlaw.ui.publishcase.adapter.PublishCaseRvAdapter;
import prinenor.com.trafficlaw.utils.AMapHelper;
import prinenor.com.trafficlaw.utils.LocationUtil;
import prinenor.com.trafficlaw.utils.MapUtils;
import prinenor.com.trafficlaw.utils.PermissionUtil;
import prinenor.com.trafficlaw.utils.PictureUtils;
import prinenor.com.trafficlaw.utils.RecyclerViewUtil;
import prinenor.com.trafficlaw.widget.CircleImageView;
import prinenor.com.trafficlaw.widget.OffsetDecoration;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Subscription;

/**
 * 案件详情
 */
public class ProcessingCaseDetailActivity extends BaseActivity implements PublishCaseRvAdapter.AddImgListener, EasyPermissions.PermissionCallbacks, View.OnClickListener {
    /**
     * Shows the case's handling history through HandleCaseAdapter. It is configured in initRv and
     * initAdapter and refilled each time a detail response arrives.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.processing_case_title_tv)
    TextView processingCaseTitleTv;
    @BindView(R.id.processing_case_number_tv)
    TextView processingCaseNumberTv;
    @BindView(R.id.score_tv)
    TextView scoreTv;
    @BindView(R.id.receive_user_tag_tv)
    TextView receiveUserTagTv;
    @BindView(R.id.case_from_tv)
    TextView caseFromTv;
    @BindView(R.id.true_name_tv)
    TextView trueNameTv;
    @BindView(R.id.people_case_last_time_tv)
    TextView peopleCaseLastTimeTv;
    @BindView(R.id.event_status_tv)
    TextView eventStatusTv;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.case_publish_time_tv)
    TextView casePublishTimeTv;
    @BindView(R.id.case_last_time_tv)
    TextView caseLastTimeTv;
    @BindView(R.id.case_location_tv)
    TextView caseLocationTv;
    @BindView(R.id.case_detail_tv)
    TextView caseDetailTv;
    @BindView(R.id.img_1)
    ImageView img1;
    @BindView(R.id.img_2)
    ImageView img2;
    @BindView(R.id.img_3)
    ImageView img3;
    @BindView(R.id.img_4)
    ImageView img4;
    @BindView(R.id.first_row)
    LinearLayout firstRow;
    @BindView(R.id.grid_name_tv)
    TextView gridNameTv;
    @BindView(R.id.belong_area_tv)
    TextView belongAreaTv;
    @BindView(R.id.approve_outsoil_time_tv)
    TextView approveOutsoilTimeTv;
    @BindView(R.id.case_happen_location_tv)
    TextView caseHappenLocationTv;
    @BindView(R.id.img_new_out_soil_site)
    ImageView imgNewOutSoilSite;
    @BindView(R.id.img_site_information)
    ImageView imgSiteInformation;
    @BindView(R.id.case_site_info_rl)
    RelativeLayout caseSiteInfoRl;
    @BindView(R.id.case_site_info_ll)
    LinearLayout caseSiteInfoLl;
    @BindView(R.id.image_iv)
    ImageView imageIv;
    @BindView(R.id.base_info_ll)
    LinearLayout baseInfoLl;
    /**
     * Four-column grid of reply images whose last tile is the add-photo icon while fewer than
     * eight images are chosen; the image_iv click shows and hides it.
     */
    @BindView(R.id.publish_case_rv)
    RecyclerView publishCaseRv;
    @BindView(R.id.circle_imageview)
    CircleImageView circleImageview;
    @BindView(R.id.send_et)
    EditText sendEt;
    @BindView(R.id.send_tv)
    TextView sendTv;
    @BindView(R.id.send_rl)
    RelativeLayout sendRl;
    @BindView(R.id.text1_tv)
    TextView text1Tv;
    @BindView(R.id.text2_tv)
    TextView text2Tv;
    @BindView(R.id.text3_tv)
    TextView text3Tv;
    @BindView(R.id.text4_tv)
    TextView text4Tv;
    /**
     * Row of action buttons. The code hides it whenever it opens the reply panel and shows it
     * again after a reply is posted successfully.
     */
    @BindView(R.id.btns_rl)
    LinearLayout btnsRl;
    @BindView(R.id.push_to_tv)
    TextView pushToTv;
    @BindView(R.id.push_to_rl)
    RelativeLayout pushToRl;
    @BindView(R.id.text5_tv)
    TextView text5Tv;
    @BindView(R.id.text6_tv)
    TextView text6Tv;
    @BindView(R.id.text7_tv)
    TextView text7Tv;
    @BindView(R.id.text8_tv)
    TextView text8Tv;
    @BindView(R.id.img_car_information)
    ImageView imgCarInformation;
    @BindView(R.id.case_car_info_rl)
    RelativeLayout caseCarInfoRl;
    @BindView(R.id.case_car_info_ll)
    LinearLayout caseCarInfoLl;
    @BindView(R.id.car_name_tv)
    TextView carNameTv;
    @BindView(R.id.car_happen_location_tv)
    TextView carHappenLocationTv;
    @BindView(R.id.case_type_tv)
    TextView caseTypeTv;
    @BindView(R.id.case_score_tv)
    TextView caseScoreTv;
    @BindView(R.id.case_time_limit_tv)
    TextView caseTimeLimitTv;
    @BindView(R.id.unload_name_tv)
    TextView unloadNameTv;
    @BindView(R.id.unload_number_tv)
    TextView unloadNumberTv;
    @BindView(R.id.unload_type_tv)
    TextView unloadTypeTv;
    @BindView(R.id.unload_belong_area_tv)
    TextView unloadBelongAreaTv;
    @BindView(R.id.approve_unload_time_tv)
    TextView approveUnloadTimeTv;
    @BindView(R.id.unload_case_happen_location_tv)
    TextView unloadCaseHappenLocationTv;
    @BindView(R.id.img_unload_information)
    ImageView imgUnloadInformation;
    @BindView(R.id.case_unload_info_rl)
    RelativeLayout caseUnloadInfoRl;
    @BindView(R.id.case_unload_info_ll)
    LinearLayout caseUnloadInfoLl;
    @BindView(R.id.case_company_info_rl)
    RelativeLayout caseCompanyInfoRl;
    @BindView(R.id.case_company_info_ll)
    LinearLayout caseCompanyInfoLl;
    @BindView(R.id.img_company_information)
    ImageView imgCompanyInformation;
    @BindView(R.id.enterprise_name_tv)
    TextView enterpriseNameTv;
    @BindView(R.id.company_name_tv)
    TextView companyNameTv;
    @BindView(R.id.company_belong_area_tv)
    TextView companyBelongAreaTv;
    @BindView(R.id.company_contact_phone_tv)
    TextView companyContactPhoneTv;
    @BindView(R.id.case_manage_info_rl)
    RelativeLayout caseManageInfoRl;
    @BindView(R.id.case_manage_info_ll)
    LinearLayout caseManageInfoLl;
    @BindView(R.id.case_law_tv)
    TextView caseLawTv;
    @BindView(R.id.case_request_tv)
    TextView caseRequestTv;
    @BindView(R.id.site_name)
    TextView siteName;
    @BindView(R.id.title_back_iv)
    RelativeLayout titleBackIv;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.site_type_tv)
    TextView siteTypeTv;
    @BindView(R.id.site_name_tv)
    TextView siteNameTv;
    @BindView(R.id.site_number_tv)
    TextView siteNumberTv;
    @BindView(R.id.to_case_detail_rl)
    RelativeLayout toCaseDetailRl;
    /**
     * Map controller taken from the MapView in initView and configured there. showMap uses it, so
     * it must be set before the detail response arrives.
     */
    private AMap aMap;
    /**
     * Passed to ImageLoaderUtils.displayCircle for every case thumbnail in showImageBySize.
     */
    private int DEFAUTL_DP = 2;
    /**
     * Map type passed to AMapHelper.setMapType when the map is first configured.
     */
    private int mapStyle = 1;
    private LatLng locationP;
    private Marker animMarker;
    /**
     * Handling entries from the latest detail response, reversed in place. A non-null value shows
     * that an earlier response already filled the adapter.
     */
    private List<ProcessingCaseDetailResponseEntity.DataBean.HandlesBean> handleList;
    private HandleCaseAdapter adapter;
    /**
     * Empty starting list for HandleCaseAdapter; setNewData replaces it once the detail response
     * arrives.
     */
    private List dataList;
    /**
     * Case id read from the bundle key "event_id". Every request and every screen launched from
     * here uses it.
     */
    private int mEventId;
    /**
     * When true, initView opens the reply panel straight away instead of showing the action
     * buttons.
     */
    private boolean mSendFlag;
    private PublishCaseRvAdapter mAdapter;
    /**
     * Request codes for the camera and album results. They differ from the permission request
     * codes 1010 and 1014, so onActivityResult can tell the three apart.
     */
    private static final int CAMERA_PIC_REQUEST = 1012;
    private static final int REQUEST_CODE_PICK_IMAGE = 1013;
    /**
     * Bitmaps shown in the reply grid. The add-photo placeholder stays as the last element while
     * there is room, and new images are inserted just before it at index size() - 1.
     */
    private List<Bitmap> bitmaps;
    /**
     * Local PNG files for every reply image saved so far. Its size counts the images already
     * chosen when the album limit of eight is checked.
     */
    private List<File> files;
    /**
     * Decode size requested by the adapter in openAblum. It is kept here because the album result
     * arrives later in onActivityResult.
     */
    private int mReqWidth;
    private int mReqHeight;
    /**
     * Cache folder for reply images, created by initFileDir before any image can be saved.
     */
    private File fileDir;
    /**
     * Full-size URLs of the case images in thumbnail order. They are passed to BigImageActivity so
     * that a tapped thumbnail opens at its own index.
     */
    private List<String> mBigImgUrls = new ArrayList<>();
    private CaseApiHelper caseApiHelper;
    /**
     * Raw case deadline from the detail response, with its "T" separator kept. It is handed to
     * CaseDelayActivity.
     */
    private String date;
    private AlertDialog receiveDialog;
    private AlertDialog cancelDialog;
    private MarkerOptions markerOptions;
    private AlertDialog doneAgainDialog;
    /**
     * Case position built in showMap from the response coordinates.
     */
    private LatLng caseLatlng;
    private List<String> mBigImgUrlsHandle = new ArrayList<>();
    /**
     * Files already sent, or in flight, to the upload endpoint. postFiles subtracts it from files
     * so that each file is uploaded once.
     */
    private List<File> publishedFiles = new ArrayList<>();
    /**
     * Server paths returned by image uploads. doSendWork attaches them to the reply and clears
     * them once the reply succeeds.
     */
    private List<String> imgPaths = new ArrayList<>();
    /**
     * Message id from "alarm_is_read". A non-zero value makes doBusiness mark that message as
     * read.
     */
    private int isReadId;
    /**
     * Grid id from the detail response, passed to CaseTransferActivity as "grid_id_transfer".
     */
    private int mGridId;
    @Override
    protected void initMap(Bundle savedInstanceState) {
        super.initMap(savedInstanceState);
        map.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle bundle) {
        if (bundle != null) {
            mEventId = bundle.getInt("event_id");
            mSendFlag = bundle.getBoolean("send_flag");
            isReadId = bundle.getInt("alarm_is_read", 0);// 0 表示未传值
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_processing_case_detail;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initView() {
        titleBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleCenterText.setText("案件详情");
        // The null check stops a second call from wrapping the map again; the configured map
        // returned by AMapHelper.create replaces the raw one.
        if (aMap == null) {
            aMap = map.getMap();
            aMap = new AMapHelper(aMap)
                    .setZoomControlsEnabled(false)
                    .setRotateGesturesEnabled(false)
                    .setTiltGesturesEnabled(false)
                    .setMapType(mapStyle)
                    .create();
        }
        initRv();
        initAdapter();
        // The detail request and the score request run in parallel; each shows the loading dialog
        // and dismisses it when its own response or error arrives.
        initApi(mEventId);
        getEventScore(mEventId);
        // Opening the reply panel here follows the same steps as the reply button: hide the button
        // row, show the panel and move focus into the text field.
        if (mSendFlag) {
            if (sendRl.getVisibility() == View.GONE) {
                if (btnsRl.getVisibility() == View.VISIBLE) {
                    btnsRl.setVisibility(View.GONE);
                }
                sendRl.setVisibility(View.VISIBLE);
                sendEt.setFocusable(true);
                sendEt.setFocusableInTouchMode(true);
                sendEt.requestFocus();
            }
        }
        initReplyRv();
        initFileDir();
        // 领取对话框
        View viewReceive = (LayoutInflater.from(this)).inflate(R.layout.receive_dialog, null);
        AlertDialog.Builder builderQuit = new AlertDialog.Builder(this);
        builderQuit.setView(viewReceive);// 自定义dialog
        receiveDialog = builderQuit.create();

        // 作废对话框
        View viewCancel = (LayoutInflater.from(this)).inflate(R.layout.cancel_dialog, null);
        AlertDialog.Builder builderQuitCancel = new AlertDialog.Builder(this);
        builderQuitCancel.setView(viewCancel);// 自定义dialog
        cancelDialog = builderQuitCancel.create();

        // 立即重新发布
        View viewDoneAgain = (LayoutInflater.from(this)).inflate(R.layout.done_again_dialog, null);
        AlertDialog.Builder builderQuitDoneAgain = new AlertDialog.Builder(this);
        builderQuitDoneAgain.setView(viewDoneAgain);// 自定义dialog
        doneAgainDialog = builderQuitDoneAgain.create();

    }

    private void getEventScore(int mEventId) {
        // Fetches the case's scoring rule and fills the type, score and time window from the first
        // list entry only.
        showDialog(R.string.loading, 1);
        CaseApiHelper caseApiHelper = new CaseApiHelper();
        rxManager.add(caseApiHelper.getEventScore(mEventId)
                .subscribe(new BaseObserver<List<EventScoreResponseEntity.DataBean>>() {
                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(List<EventScoreResponseEntity.DataBean> dataBeen) {
                        dismissDialog();
                        // A null or empty list leaves the score fields as they are.
                        if (dataBeen == null || dataBeen.isEmpty())
                            return;
                        caseTypeTv.setText(dataBeen.get(0).getConfigName());
                        caseScoreTv.setText(dataBeen.get(0).getScore() + "");
                        caseTimeLimitTv.setText(dataBeen.get(0).getTimeStart() + " - " + dataBeen.get(0).getTimeEnd());
                        if(dataBeen.get(0).getReward() != null){
                            siteName.setText(dataBeen.get(0).getReward());
                        }
                    }
                }));
    }

    private void initReplyRv() {
        // The placeholder bitmap is added first so that the grid opens with only the add-photo
        // tile. The bitmaps and files lists are created here and must exist before any image
        // result arrives.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mAdapter = new PublishCaseRvAdapter(R.layout.item_publish_case_img, this);
        RecyclerViewUtil.init(manager, publishCaseRv, mAdapter, false);
        publishCaseRv.setNestedScrollingEnabled(false);
        // 初始化中最后一个条目是添加号
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.reportcase_addphotos_icon);
        bitmaps = new ArrayList<>();
        files = new ArrayList<>();
        bitmaps.add(bitmap);
        mAdapter.setNewData(bitmaps);
    }

    private void initFileDir() {
        // The folder path depends on getExternalCacheDir; mkdirs runs only when the folder does
        // not exist yet.
        fileDir = new File(getExternalCacheDir().getPath() + File.separator + "publish-case-imgs");
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
    }

    private void initRv() {
        // Spaces history rows 5 dp apart; DimenUtils turns the dp value into pixels for
        // OffsetDecoration.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        int spacing = DimenUtils.dpToPxInt(5);
        recyclerView.addItemDecoration(new OffsetDecoration(spacing));
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);// 设置固定大小
    }

    private void initAdapter() {
        // The adapter is attached with an empty list so the history view exists before the
        // response arrives.
        dataList = new ArrayList();
        adapter = new HandleCaseAdapter(R.layout.item_handle_case, dataList);
        recyclerView.setAdapter(adapter);
    }

    private void initApi(int mEventId) {
        // Loads the full case detail and fans it out to the views, the map, the action buttons and
        // the target section, which may start a further request.
        showDialog(R.string.loading, 1);
        CaseApiHelper caseApiHelper = new CaseApiHelper();
        rxManager.add(caseApiHelper.requestProcessingCaseDetail(mEventId)
                .subscribe(new BaseObserver<ProcessingCaseDetailResponseEntity.DataBean>() {
                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(final ProcessingCaseDetailResponseEntity.DataBean dataBean) {
                        dismissDialog();
                        // Kept so that the dispatch and transfer screens can be given the case's
                        // grid.
                        mGridId = dataBean.getDetail().getGridId();// 网格id
                        eventStatusTv.setText(dataBean.getDetail().getEventStatusName());// 事件状态name
                        if (dataBean.getDetail().getLastTaskUserName() != null) {
                            trueNameTv.setText(dataBean.getDetail().getLastTaskUserName().toString());// 最后处理人
                        }

                        receiveUserTagTv.setText(dataBean.getDetail().getTagName());
                        // Times are shown with the "T" swapped for a space, so a value shaped like
                        // yyyy-MM-ddTHH:mm:ss is displayed as yyyy-MM-dd HH:mm:ss.
                        peopleCaseLastTimeTv.setText(dataBean.getDetail().getEventLimitTime().replace("T", " "));
                        processingCaseTitleTv.setText(dataBean.getDetail().getEventTypeName());// 标题
                        processingCaseNumberTv.setText(dataBean.getDetail().getEventNo());// 编号
                        caseFromTv.setText(dataBean.getDetail().getEventFromName());// 来源
                        casePublishTimeTv.setText(dataBean.getDetail().getEventTime().replace("T", " "));// 发布时间
                        caseLastTimeTv.setText(dataBean.getDetail().getEventLimitTime().replace("T", " "));// 截止时间
                        if (dataBean.getDetail().getEventDesc() != null) {
                            caseDetailTv.setText(dataBean.getDetail().getEventDesc().toString());// 详情描述
                        }
                        caseLawTv.setText(dataBean.getDetail().getTagName());
                        // The image count decides how many thumbnails are shown and how many URLs
                        // are collected.
                        int imageTotal = dataBean.getDetail().getImages().size();
                        showImageBySize(imageTotal, dataBean.getDetail());// 图片加载
                        showMap(dataBean.getDetail().getMapY(), dataBean.getDetail().getMapX());// 地图加载
                        caseLocationTv.setText(dataBean.getDetail().getEventAddress());// 案件地点
                        gridNameTv.setText(dataBean.getDetail().getGridName());// 所属区域
                        // Shows how many users the case was pushed to, taken from the size of the
                        // users list.
                        pushToTv.setText("已推送给(" + dataBean.getDetail().getUsers().size() + ")人");
                        // This write replaces the tag name set a few lines above, so the
                        // department name is what stays in caseLawTv.
                        caseLawTv.setText(dataBean.getDepartmentName());// 所属部门
                        if (dataBean.getDetail().getEventDesc() != null) {
                            caseRequestTv.setText(dataBean.getDetail().getEventDesc().toString());// 案件要求
                        }
                        // 消纳点信息
                        if (dataBean.getSite() != null) {
                            if (dataBean.getSite().getType() != null) {
                                caseTypeTv.setText(dataBean.getSite().getType());
                                siteTypeTv.setText(dataBean.getSite().getType());// 消纳点类型
                            }
                            siteNameTv.setText(dataBean.getSite().getName());// 消纳点名称
                            belongAreaTv.setText(dataBean.getSite().getDistName());// 所在区县
                            approveOutsoilTimeTv.setText(dataBean.getSite().getTime());
                            caseHappenLocationTv.setText(dataBean.getSite().getAddr());// 发生地点
                        }
                        dataBean.getHandles().size();
                        int btnsTotal = dataBean.getDetail().getBtns().size();
                        showBtns(dataBean.getDetail().getBtns(), btnsTotal);

                        // 处理详情
                        if (handleList != null) {
                            // On a repeat response the old history is cleared and redrawn before
                            // the new list is installed.
                            adapter.getData().clear();
                            adapter.notifyDataSetChanged();
                        }
                        handleList = dataBean.getHandles();
                        // Collections.reverse works in place, so the history is shown in the
                        // reverse of the server's order, and the adapter holds the same list
                        // object as handleList.
                        Collections.reverse(handleList);
                        adapter.setNewData(handleList);

                        // The unformatted deadline is kept for the delay screen.
                        date = dataBean.getDetail().getEventLimitTime();

                        // 目标类型  1企业 2车辆 3消纳点 4装卸点
                        int evTargetType = dataBean.getEvTargetType();
                        // Chooses which target section to reveal. Types 1 and 4 fetch their
                        // details with a second request keyed by target type and id, type 2 fills
                        // the vehicle fields and looks up the company name, type 3 uses the site
                        // data already set, and any other value reveals nothing.
                        switch (evTargetType) {
                            case 1:
                                // 先调用接口获取目标id
                                // 目标id调用另一个接口
                                if (caseCompanyInfoRl.getVisibility() == View.GONE) {
                                    caseCompanyInfoRl.setVisibility(View.VISIBLE);
                                }
                                int companyId = dataBean.getDetail().getCompanyId();
                                getCompanyInformationById(evTargetType, companyId);
                                break;
                            case 2:
                                // Here the fields are filled and the company lookup started only
                                // when the section was still hidden, so a second response with
                                // this type leaves them untouched.
                                if (caseCarInfoRl.getVisibility() == View.GONE) {
                                    caseCarInfoRl.setVisibility(View.VISIBLE);
                                    carNameTv.setText(dataBean.getDetail().getVehicleNo().toString());
                                    carHappenLocationTv.setText(dataBean.getDetail().getEventAddress());
                                    getCompanyNameById(dataBean.getDetail().getCompanyId());
                                }
                                break;
                            case 3:
                                if (caseSiteInfoRl.getVisibility() == View.GONE) {
                                    caseSiteInfoRl.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 4:
                                if (caseUnloadInfoRl.getVisibility() == View.GONE) {
                                    caseUnloadInfoRl.setVisibility(View.VISIBLE);
                                }
                                int unloadId = dataBean.getDetail().getUnloadId();
                                getUnloadInformationById(evTargetType, unloadId);
                                break;

                        }

                    }
                }));
    }

    private void getUnloadInformationById(int evTargetType, int unloadId) {
        // Fills the unload-point section by target type and id. An error is ignored, and the start
        // time gets the same "T" to space formatting.
        CaseApiHelper caseApiHelper = new CaseApiHelper();
        rxManager.add(caseApiHelper.getCaseInformation(evTargetType, unloadId)
                .subscribe(new BaseObserver<CaseInformationResEntity.DataBean>() {
                    @Override
                    protected void onErrorMsg(String msg) {

                    }

                    @Override
                    public void onNext(CaseInformationResEntity.DataBean dataBean) {
                        unloadNameTv.setText(dataBean.getCloudName());
                        unloadBelongAreaTv.setText(dataBean.getAddr());
                        approveUnloadTimeTv.setText(dataBean.getWorkStartTime().replace("T", " "));
                        unloadCaseHappenLocationTv.setText(dataBean.getAddr());
                    }
                }));
    }

    private void getCompanyInformationById(int evTargetType, int companyId) {
        // Looks up the company by target type and id and shows only its name; an error leaves the
        // field unchanged.
        CaseApiHelper caseApiHelper = new CaseApiHelper();
        rxManager.add(caseApiHelper.getCompanyCaseInformation(evTargetType, companyId)
                .subscribe(new BaseObserver<CompanyCaseInformationResEntity.DataBean>() {
                    @Override
                    protected void onErrorMsg(String msg) {

                    }

                    @Override
                    public void onNext(CompanyCaseInformationResEntity.DataBean dataBean) {
                        enterpriseNameTv.setText(dataBean.getName());
                    }
                }));
    }

    private void getCompanyNameById(int companyId) {
        // Looks up the company name for the vehicle section behind its own loading dialog.
        showDialog(R.string.loading, 1);
        CaseApiHelper caseApiHelper = new CaseApiHelper();
        rxManager.add(caseApiHelper.getCompanyName(companyId)
                .subscribe(new BaseObserver<GetCompanyNameResponseEntity.DataBean>() {
                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(GetCompanyNameResponseEntity.DataBean dataBean) {
                        dismissDialog();
                        companyNameTv.setText(dataBean.getName());
                    }
                }));
    }

    private void showBtns(List<ProcessingCaseDetailResponseEntity.DataBean.DetailBean.BtnsBean> btnsBean, int btnsTotal) {
        // Reveals one button per action key the server returns: 14 reply, 3 dispatch, 2 or 12
        // rework, 5 delay, 9 cancel, 1 transfer, 0 receive and 11 republish. Buttons are only made
        // visible here and never hidden, and keys outside this set are skipped. btnsTotal is used
        // as the loop bound, so it must not exceed the list size.
        for (int i = 0; i < btnsTotal; i++) {
            if (btnsBean.get(i).getKey() == 3) {// 派发
                if (text2Tv.getVisibility() == View.GONE) {
                    text2Tv.setVisibility(View.VISIBLE);
                }
            }
            if (btnsBean.get(i).getKey() == 2 || btnsBean.get(i).getKey() == 12) {// 返工
                if (text3Tv.getVisibility() == View.GONE) {
                    text3Tv.setVisibility(View.VISIBLE);
                }
            }
            if (btnsBean.get(i).getKey() == 5) {// 延期
                if (text4Tv.getVisibility() == View.GONE) {
                    text4Tv.setVisibility(View.VISIBLE);
                }
            }
            if (btnsBean.get(i).getKey() == 14) {// 回复
                if (text1Tv.getVisibility() == View.GONE) {
                    text1Tv.setVisibility(View.VISIBLE);
                }
            }
            if (btnsBean.get(i).getKey() == 9) {// 作废
                if (text5Tv.getVisibility() == View.GONE) {
                    text5Tv.setVisibility(View.VISIBLE);
                }
            }
            if (btnsBean.get(i).getKey() == 1) {// 转交
                if (text6Tv.getVisibility() == View.GONE) {
                    text6Tv.setVisibility(View.VISIBLE);
                }
            }
            if (btnsBean.get(i).getKey() == 0) {// 领取
                if (text7Tv.getVisibility() == View.GONE) {
                    text7Tv.setVisibility(View.VISIBLE);
                }
            }
            if (btnsBean.get(i).getKey() == 11) {// 重新发布
                if (text8Tv.getVisibility() == View.GONE) {
                    text8Tv.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void showMap(double mapY, double mapX) {
        // The coordinates arrive latitude first: mapY becomes the latitude and mapX the longitude,
        // matching doSendWork, where longitude goes to mapX. The camera is moved to the point and
        // a marker is added there.
        caseLatlng = new LatLng(mapY, mapX);
        MapUtils.animMap(aMap, caseLatlng, 12, 1000);
        markerOptions = new MarkerOptions();
        markerOptions.position(caseLatlng);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.chache_ditu_dangqiandingwei));
        aMap.addMarker(markerOptions);

    }

    private void showImageBySize(int imageTotal, final ProcessingCaseDetailResponseEntity.DataBean.DetailBean detail) {
        // Fills up to four thumbnails, each from HomeActivityTwo.HOST_PIC plus the image path, and
        // appends the same URLs to mBigImgUrls so the click handlers can open the viewer at
        // indexes 0 to 3.
        switch (imageTotal) {
            case 0:// 0张图片
                img1.setVisibility(View.GONE);
                img2.setVisibility(View.GONE);
                img3.setVisibility(View.GONE);
                img4.setVisibility(View.GONE);
                break;
            case 1:// 1张图片
                mBigImgUrls.add(HomeActivityTwo.HOST_PIC + detail.getImages().get(0));
                img1.setVisibility(View.VISIBLE);
                // Empty slots become INVISIBLE rather than GONE, so the first row keeps its
                // four-slot spacing; only when there are no images at all are the slots collapsed.
                img2.setVisibility(View.INVISIBLE);
                img3.setVisibility(View.INVISIBLE);
                img4.setVisibility(View.INVISIBLE);
                ImageLoaderUtils.displayCircle(mContext, img1, HomeActivityTwo.HOST_PIC + detail.getImages().get(0), DEFAUTL_DP);
                break;
            case 2:// 2张图片
                mBigImgUrls.add(HomeActivityTwo.HOST_PIC + detail.getImages().get(0));
                mBigImgUrls.add(HomeActivityTwo.HOST_PIC + detail.getImages().get(1));
                img1.setVisibility(View.VISIBLE);
                img2.setVisibility(View.VISIBLE);
                img3.setVisibility(View.INVISIBLE);
                img4.setVisibility(View.INVISIBLE);
                ImageLoaderUtils.displayCircle(mContext, img1, HomeActivityTwo.HOST_PIC + detail.getImages().get(0), DEFAUTL_DP);
                ImageLoaderUtils.displayCircle(mContext, img2, HomeActivityTwo.HOST_PIC + detail.getImages().get(1), DEFAUTL_DP);
                break;
            case 3:// 3张图片
                mBigImgUrls.add(HomeActivityTwo.HOST_PIC + detail.getImages().get(0));
                mBigImgUrls.add(HomeActivityTwo.HOST_PIC + detail.getImages().get(1));
                mBigImgUrls.add(HomeActivityTwo.HOST_PIC + detail.getImages().get(2));
                img1.setVisibility(View.VISIBLE);
                img2.setVisibility(View.VISIBLE);
                img3.setVisibility(View.VISIBLE);
                img4.setVisibility(View.INVISIBLE);
                ImageLoaderUtils.displayCircle(mContext, img1, HomeActivityTwo.HOST_PIC + detail.getImages().get(0), DEFAUTL_DP);
                ImageLoaderUtils.displayCircle(mContext, img2, HomeActivityTwo.HOST_PIC + detail.getImages().get(1), DEFAUTL_DP);
                ImageLoaderUtils.displayCircle(mContext, img3, HomeActivityTwo.HOST_PIC + detail.getImages().get(2), DEFAUTL_DP);
                break;
            case 4:// 4张图片
                mBigImgUrls.add(HomeActivityTwo.HOST_PIC + detail.getImages().get(0));
                mBigImgUrls.add(HomeActivityTwo.HOST_PIC + detail.getImages().get(1));
                mBigImgUrls.add(HomeActivityTwo.HOST_PIC + detail.getImages().get(2));
                mBigImgUrls.add(HomeActivityTwo.HOST_PIC + detail.getImages().get(3));
                img1.setVisibility(View.VISIBLE);
                img2.setVisibility(View.VISIBLE);
                img3.setVisibility(View.VISIBLE);
                img4.setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayCircle(mContext, img1, HomeActivityTwo.HOST_PIC + detail.getImages().get(0), DEFAUTL_DP);
                ImageLoaderUtils.displayCircle(mContext, img2, HomeActivityTwo.HOST_PIC + detail.getImages().get(1), DEFAUTL_DP);
                ImageLoaderUtils.displayCircle(mContext, img3, HomeActivityTwo.HOST_PIC + detail.getImages().get(2), DEFAUTL_DP);
                ImageLoaderUtils.displayCircle(mContext, img4, HomeActivityTwo.HOST_PIC + detail.getImages().get(3), DEFAUTL_DP);
                break;
            default:// 多张图片
                // With more than four images only the first four are shown or sent to the viewer;
                // for example, seven images still give exactly four URLs.
                mBigImgUrls.add(HomeActivityTwo.HOST_PIC + detail.getImages().get(0));
                mBigImgUrls.add(HomeActivityTwo.HOST_PIC + detail.getImages().get(1));
                mBigImgUrls.add(HomeActivityTwo.HOST_PIC + detail.getImages().get(2));
                mBigImgUrls.add(HomeActivityTwo.HOST_PIC + detail.getImages().get(3));
                img1.setVisibility(View.VISIBLE);
                img2.setVisibility(View.VISIBLE);
                img3.setVisibility(View.VISIBLE);
                img4.setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayCircle(mContext, img1, HomeActivityTwo.HOST_PIC + detail.getImages().get(0), DEFAUTL_DP);
                ImageLoaderUtils.displayCircle(mContext, img2, HomeActivityTwo.HOST_PIC + detail.getImages().get(1), DEFAUTL_DP);
                ImageLoaderUtils.displayCircle(mContext, img3, HomeActivityTwo.HOST_PIC + detail.getImages().get(2), DEFAUTL_DP);
                ImageLoaderUtils.displayCircle(mContext, img4, HomeActivityTwo.HOST_PIC + detail.getImages().get(3), DEFAUTL_DP);
                break;
        }
    }

    @Override
    public void doBusiness(Context context) {
        if (isReadId != 0) {
            getMessageRead(isReadId, 1);// 已读未读变更
        }
    }

    private void getMessageRead(int id, int actType) {
        // Reports the message as read with action type 1. Both the result and any error are
        // ignored.
        MessageApiHelper helper = new MessageApiHelper();
        rxManager.add(helper.getMessageRead(id, actType)
                .subscribe(new BaseObserver<AvaterUploadResponseEntity>() {
                    @Override
                    protected void onErrorMsg(String msg) {

                    }

                    @Override
                    public void onNext(AvaterUploadResponseEntity avaterUploadResponseEntity) {
                    }
                }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the ButterKnife fields and click handlers to this activity's views.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards resume and pause so the map starts and stops rendering together with the
        // activity.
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
        // The map is destroyed before the activity's own teardown runs.
        map.onDestroy();
        super.onDestroy();
    }


    @OnClick({R.id.push_to_rl, R.id.text8_tv, R.id.case_manage_info_rl, R.id.case_site_info_rl, R.id.case_car_info_rl, R.id.case_unload_info_rl, R.id.case_company_info_rl, R.id.image_iv, R.id.send_tv, R.id.text1_tv, R.id.text2_tv, R.id.text3_tv, R.id.text4_tv, R.id.text5_tv, R.id.text6_tv, R.id.text7_tv, R.id.img_1, R.id.img_2, R.id.img_3, R.id.img_4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_1:
                // The whole URL list is sent together with the tapped index, so the viewer can
                // page between images; img_2 to img_4 use indexes 1 to 3.
                Bundle bundleImage1 = new Bundle();
                bundleImage1.putSerializable("img_urls_big", (Serializable) mBigImgUrls);
                bundleImage1.putInt("page_select", 0);
                startActivity(BigImageActivity.class, bundleImage1);
                break;
            case R.id.img_2:
                Bundle bundleImage2 = new Bundle();
                bundleImage2.putSerializable("img_urls_big", (Serializable) mBigImgUrls);
                bundleImage2.putInt("page_select", 1);
                startActivity(BigImageActivity.class, bundleImage2);

                break;
            case R.id.img_3:
                Bundle bundleImage3 = new Bundle();
                bundleImage3.putSerializable("img_urls_big", (Serializable) mBigImgUrls);
                bundleImage3.putInt("page_select", 2);
                startActivity(BigImageActivity.class, bundleImage3);
                break;
            case R.id.img_4:
                Bundle bundleImage4 = new Bundle();
                bundleImage4.putSerializable("img_urls_big", (Serializable) mBigImgUrls);
                bundleImage4.putInt("page_select", 3);
                startActivity(BigImageActivity.class, bundleImage4);
                break;
            case R.id.push_to_rl:
                Intent intent = new Intent(this, PeoplePushToActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("event_id", mEventId);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.case_manage_info_rl:
                // Each section header switches its detail block between GONE and VISIBLE and
                // changes the arrow to match; the management section uses the imgNewOutSoilSite
                // arrow.
                if (caseManageInfoLl.getVisibility() == View.GONE) {
                    caseManageInfoLl.setVisibility(View.VISIBLE);
                    imgNewOutSoilSite.setImageResource(R.mipmap.cheliangxinxi_shangshou);// 箭头向上
                } else {
                    caseManageInfoLl.setVisibility(View.GONE);
                    imgNewOutSoilSite.setImageResource(R.mipmap.cheliangxinxi_xiala);// 箭头向下
                }
                break;
            case R.id.case_site_info_rl:
                if (caseSiteInfoLl.getVisibility() == View.GONE) {
                    caseSiteInfoLl.setVisibility(View.VISIBLE);
                    imgSiteInformation.setImageResource(R.mipmap.cheliangxinxi_shangshou);// 箭头向上
                } else {
                    caseSiteInfoLl.setVisibility(View.GONE);
                    imgSiteInformation.setImageResource(R.mipmap.cheliangxinxi_xiala);// 箭头向下
                }
                break;
            case R.id.case_car_info_rl:
                if (caseCarInfoLl.getVisibility() == View.GONE) {
                    caseCarInfoLl.setVisibility(View.VISIBLE);
                    imgCarInformation.setImageResource(R.mipmap.cheliangxinxi_shangshou);// 箭头向上
                } else {
                    caseCarInfoLl.setVisibility(View.GONE);
                    imgCarInformation.setImageResource(R.mipmap.cheliangxinxi_xiala);// 箭头向下
                }
                break;
            case R.id.case_unload_info_rl:
                if (caseUnloadInfoLl.getVisibility() == View.GONE) {
                    caseUnloadInfoLl.setVisibility(View.VISIBLE);
                    imgUnloadInformation.setImageResource(R.mipmap.cheliangxinxi_shangshou);// 箭头向上
                } else {
                    caseUnloadInfoLl.setVisibility(View.GONE);
                    imgUnloadInformation.setImageResource(R.mipmap.cheliangxinxi_xiala);// 箭头向下
                }
                break;
            case R.id.case_company_info_rl:
                if (caseCompanyInfoLl.getVisibility() == View.GONE) {
                    caseCompanyInfoLl.setVisibility(View.VISIBLE);
                    imgCompanyInformation.setImageResource(R.mipmap.cheliangxinxi_shangshou);// 箭头向上
                } else {
                    caseCompanyInfoLl.setVisibility(View.GONE);
                    imgCompanyInformation.setImageResource(R.mipmap.cheliangxinxi_xiala);// 箭头向下
                }
                break;
            // 领取
            case R.id.text7_tv:
                showReceiveDialog();
                break;
            // 回复图片
            case R.id.image_iv:
                // Shows or hides the reply image grid; the picked images and their uploads stay as
                // they are.
                if (publishCaseRv.getVisibility() == View.GONE) {
                    publishCaseRv.setVisibility(View.VISIBLE);
                } else if (publishCaseRv.getVisibility() == View.VISIBLE) {
                    publishCaseRv.setVisibility(View.GONE);
                }
                break;
            // 回复发送
            case R.id.send_tv:
                // Only an exactly empty string is refused, so text made only of spaces is still
                // sent.
                if ("".equals(sendEt.getText().toString())) {
                    Toasts.showSingleShort("请输入描述信息");
                    return;
                }
                doSendWork(sendEt.getText().toString());
                break;
            case R.id.text1_tv:
                // Opens the reply panel in place of the button row only when the panel is hidden;
                // a second tap does nothing.
                if (sendRl.getVisibility() == View.GONE) {
                    if (btnsRl.getVisibility() == View.VISIBLE) {
                        btnsRl.setVisibility(View.GONE);
                    }
                    sendRl.setVisibility(View.VISIBLE);
                    sendEt.setFocusable(true);
                    sendEt.setFocusableInTouchMode(true);//上述两个setFocusable一定要在这个方法之前
                    sendEt.requestFocus();
                }
                break;
            // 派发
            case R.id.text2_tv:
                // Dispatch and transfer both open CaseTransferActivity with the same case and grid
                // ids.
                Intent intentTransfer = new Intent(this, CaseTransferActivity.class);
                Bundle bundleTransfer = new Bundle();
                bundleTransfer.putInt("event_id", mEventId);
                bundleTransfer.putInt("grid_id_transfer", mGridId);// 网格id
                intentTransfer.putExtras(bundleTransfer);
                startActivity(intentTransfer);
                break;
            // 返工
            case R.id.text3_tv:
                Intent intentRetroversion = new Intent(this, CaseRetroversionActivity.class);
                Bundle bundleRetroversion = new Bundle();
                bundleRetroversion.putInt("event_id", mEventId);
                intentRetroversion.putExtras(bundleRetroversion);
                startActivity(intentRetroversion);
                break;
            // 延期
            case R.id.text4_tv:
                Intent intentDelay = new Intent(this, CaseDelayActivity.class);
                Bundle bundleDelay = new Bundle();
                bundleDelay.putInt("event_id", mEventId);
                // Passes the raw deadline string, still containing its "T".
                bundleDelay.putString("event_limit_time", date);
                intentDelay.putExtras(bundleDelay);
                startActivity(intentDelay);
                break;
            // 作废
            case R.id.text5_tv:
                showCancelDialog();
                break;
            // 转交
            case R.id.text6_tv:
                int eventId = mEventId;
                Intent intentDistribution = new Intent(this, CaseTransferActivity.class);
                Bundle bundleDistribution = new Bundle();
                bundleDistribution.putInt("event_id", eventId);
                bundleDistribution.putInt("grid_id_transfer", mGridId);// 网格id
                intentDistribution.putExtras(bundleDistribution);
                startActivity(intentDistribution);
                break;
            case R.id.text8_tv:
                showDoneAgainDialog();
                break;
            default:
                break;
        }
    }

    private void showDoneAgainDialog() {
        // Shows the republish confirmation; its confirm button leads to doneAgainCase through
        // onClick.
        doneAgainDialog.show();
        Window window = doneAgainDialog.getWindow();
        // The layout is set after show() because AlertDialog builds its own content the first time
        // it is shown, which would replace a layout set earlier. The buttons are then looked up in
        // this window.
        window.setContentView(R.layout.done_again_dialog);
        // 设置对话框宽度
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog is fixed at 270 dp converted to pixels, for example 810 px at a display
        // density of 3.0.
        params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 270, getResources().getDisplayMetrics());
        window.setAttributes(params);
        TextView sureDoneAgain = (TextView) window.findViewById(R.id.sure_done_again);
        TextView cancelDoneAgain = (TextView) window.findViewById(R.id.cancel_done_again);
        // Both buttons share this activity's onClick, which tells them apart by view id.
        sureDoneAgain.setOnClickListener(this);
        cancelDoneAgain.setOnClickListener(this);
    }

    /**
     * 领取对话框
     */
    private void showReceiveDialog() {
        // Shows the receive confirmation; confirming calls receiveCase, and cancelling only closes
        // the dialog.
        receiveDialog.show();
        Window window = receiveDialog.getWindow();
        window.setContentView(R.layout.receive_dialog);
        // 设置对话框宽度
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 270, getResources().getDisplayMetrics());
        window.setAttributes(params);
        TextView sure = (TextView) window.findViewById(R.id.sure);
        TextView cancel = (TextView) window.findViewById(R.id.cancel);
        sure.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    /**
     * 作废对话框
     */
    private void showCancelDialog() {
        // Shows the cancel confirmation; confirming calls cancelCase, and cancelling only closes
        // the dialog.
        cancelDialog.show();
        Window window = cancelDialog.getWindow();
        window.setContentView(R.layout.cancel_dialog);
        // 设置对话框宽度
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 270, getResources().getDisplayMetrics());
        window.setAttributes(params);
        TextView sureCancel = (TextView) window.findViewById(R.id.sure_cancel);
        TextView cancelCancel = (TextView) window.findViewById(R.id.cancel_cancel);
        sureCancel.setOnClickListener(this);
        cancelCancel.setOnClickListener(this);
    }

    private void doSendWork(String description) {
        // Posts a reply (operation type 14, the same key as the reply button) with the current
        // location, the text and the server paths of the uploaded images. It does not wait for
        // uploads still in flight, so only paths that have already returned are included.
        LatLng location = LocationUtil.getLocation();
        ReplyCaseRequestEntity entity = new ReplyCaseRequestEntity();
        entity.setMapX(location.longitude);
        entity.setMapY(location.latitude);
        entity.setOperateType(14);
        entity.setDescription(description);
        entity.setEventId(mEventId);
        // imgPaths is created with the field and is never set to null here, so this check always
        // passes and an empty list is sent when nothing was uploaded.
        if (imgPaths != null) {
            entity.setImages(imgPaths);
        }
        caseApiHelper = new CaseApiHelper();
        BaseObserver<AvaterUploadResponseEntity> baseObserver = new BaseObserver<AvaterUploadResponseEntity>(this, true) {
            @Override
            protected void onErrorMsg(String msg) {
                Toasts.showSingleShort(msg);
            }

            @Override
            public void onNext(AvaterUploadResponseEntity avaterUploadResponseEntity) {
                Toasts.showSingleShort("提交成功");
                // After success the image paths are dropped so the next reply starts without them,
                // and the screen goes back to the button row with the image grid hidden.
                imgPaths.clear();
                if (sendRl.getVisibility() == View.VISIBLE) {
                    sendRl.setVisibility(View.GONE);
                }
                btnsRl.setVisibility(View.VISIBLE);
                if (publishCaseRv.getVisibility() == View.VISIBLE) {
                    publishCaseRv.setVisibility(View.GONE);
                }
            }
        };
        Subscription subscribe = caseApiHelper.caseReply(entity).subscribe(baseObserver);
        rxManager.add(subscribe);

    }


    @Override
    public void cameraStart() {
        cameraPermissionRequest();
    }

    @Override
    public void openAblum(int reqWidth, int reqHeight) {
        mReqWidth = reqWidth;
        mReqHeight = reqHeight;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * 摄像头权限申请
     */
    @AfterPermissionGranted(1010)
    private void cameraPermissionRequest() {
        // With the permission already granted the camera opens at once. Otherwise EasyPermissions
        // asks with request code 1010, and the @AfterPermissionGranted(1010) annotation makes it
        // call this method again once the permission is granted.
        String[] perms = {Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            startCamera();

        } else {
            EasyPermissions.requestPermissions(this, "拍照需要相机权限", 1010, perms);
        }
    }

    private void startCamera() {
        // The capture intent has no output URI, so the camera app returns a small bitmap in the
        // "data" extra. If no app can handle the intent, nothing happens.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, CAMERA_PIC_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1010:
                    cameraPermissionRequest();
                    break;

                case CAMERA_PIC_REQUEST:
                    // The thumbnail bitmap is saved to a file and uploaded at once, then inserted
                    // before the add-photo tile.
                    Bundle extras = data.getExtras();
                    Bitmap bitmap = extras.getParcelable("data");
                    saveFile(bitmap);
                    bitmaps.add(bitmaps.size() - 1, bitmap);
                    mAdapter.notifyDataSetChanged();
                    break;

                case REQUEST_CODE_PICK_IMAGE:
                    getImgFromAblum(data, mReqWidth, mReqHeight);
                    break;
                default:
                    break;
            }
        }
    }

    private void saveFile(Bitmap bitmap) {
        // Camera images are named by the current time in milliseconds, and each save starts an
        // upload right away.
        File file = new File(fileDir, System.currentTimeMillis() + ".png");
        files.add(file);
        BitmapUtils.saveBitmap(bitmap, file);//文件缓存到本地，并生成文件对象
        postFiles();
    }

    private void saveFile(Bitmap bitmap, String path) {
        // Album images are named by the MD5 of their source path and are not uploaded here; the
        // caller runs one postFiles after its loop. Picking the same path again gives an equal
        // File, which postFiles treats as already sent.
        String md5String = MD5.md5String(path);
        File file = new File(fileDir, md5String + ".png");
        files.add(file);
        BitmapUtils.saveBitmap(bitmap, file);//文件缓存到本地，并生成文件对象
    }

    // 从相册多选的结果中取图片，最多8张
    private void getImgFromAblum(Intent data, int width, int height) {
        // Decodes each picked image at the requested size, adds it to the grid before the
        // add-photo tile and caches it as a file, keeping the total at or below eight.
        if (data != null) {
            ClipData clipData = data.getClipData();
            // A pick that returns without ClipData is refused with a toast.
            if (clipData == null) {
                Toasts.showSingleShort("只能从相册中选取照片");
                return;
            }

            int itemCount = clipData.getItemCount();
            int alreadyImgs = files.size();
            boolean flag = false;
            // Trims the pick to what still fits. With 6 images already saved and 3 picked, 9 > 8,
            // so only 2 are taken and flag marks that the limit was reached.
            if (itemCount + alreadyImgs > 8) {
                itemCount = 8 - alreadyImgs;
                flag = true;
            }

            for (int i = 0; i < itemCount; i++) {
                ClipData.Item item = clipData.getItemAt(i);
                Uri uri = item.getUri();
                String path;
                // Build.VERSION.SDK is a string and is parsed as a number; API level 19 decides
                // which PictureUtils routine turns the URI into a file path.
                if (Integer.valueOf(Build.VERSION.SDK) >= 19) {
                    path = PictureUtils.getPath_above19(this, uri);
                } else {
                    path = PictureUtils.getFilePath_below19(this, uri);
                }
                // Items whose path cannot be resolved are skipped without being added or saved.
                if (path == null) continue;
                Bitmap smallBitmap = PictureUtils.getSmallBitmap(path, width, height);
                bitmaps.add(bitmaps.size() - 1, smallBitmap);

                // The add-photo tile is removed when the eighth image goes in. Without trimming, 5
                // saved plus 3 picked reaches 5 + 2 == 7 at i = 2; with trimming, 6 saved plus 2
                // taken removes it at i = 1, the last index.
                if (!flag) {
                    if (alreadyImgs + i == 7) {
                        bitmaps.remove(bitmaps.size() - 1);//如果到8张，则去掉添加按钮
                    }
                } else {
                    if (i == (itemCount - 1)) {
                        bitmaps.remove(bitmaps.size() - 1);//如果到8张，则去掉添加按钮
                    }
                }
                mAdapter.notifyDataSetChanged();
                saveFile(smallBitmap, path);
            }
            // All images from one pick are sent in a single upload request.
            postFiles();
        }
    }

    private void postFiles() {
        // Uploads every saved file not yet in publishedFiles as multipart "photos" parts. For
        // example, with files [a, b, c] and published [a, b], only c is sent, and an empty
        // difference returns without a request.
        List<MultipartBody.Part> parts = new ArrayList<>();
        List<File> pendingFiles = new ArrayList<>(files);
        pendingFiles.removeAll(publishedFiles);
        if (pendingFiles.isEmpty()) {
            return;
        }

        for (File file : pendingFiles) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("photos", file.getName(), requestBody);
            parts.add(part);
            // Files are marked as sent before the request completes, so a second call made in the
            // meantime does not upload them again.
            publishedFiles.add(file);
        }

        CaseApiHelper caseApiHelper = new CaseApiHelper();
        rxManager.add(caseApiHelper.uploadImgs(parts).subscribe(new BaseObserver<List<MultiImgsResEntity.DataBean>>(this, true) {
            @Override
            protected void onErrorMsg(String msg) {
                // On failure the marks are removed, so the next postFiles call sends these files
                // again.
                publishedFiles.removeAll(pendingFiles);
                Toasts.showSingleShort(msg);
            }

            @Override
            public void onNext(List<MultiImgsResEntity.DataBean> dataBean) {
                Toasts.showSingleShort("上传完成");
                for (int i = 0; i < dataBean.size(); i++) {
                    // Each returned server path is kept so that the next reply can reference it.
                    imgPaths.add(dataBean.get(i).getPath());
                }
            }
        }));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Passes the results for codes 1010 (camera) and 1014 to EasyPermissions, which then calls
        // onPermissionsGranted or onPermissionsDenied and reruns the annotated camera method if
        // permission was granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1010:
                EasyPermissions.onRequestPermissionsResult(1010, permissions, grantResults,
                        this);
                break;

            case 1014:
                EasyPermissions.onRequestPermissionsResult(1014, permissions, grantResults, this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 1010:
                App.mPref.put("request_code_permission", 1010L);
                PermissionUtil.showMissingPermissionDialog(this, "相机");
                break;

            case 1014:
                App.mPref.put("request_code_permission", 1014L);
                PermissionUtil.showMissingPermissionDialog(this, "录音");
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sure:// 领取确认
                receiveDialog.dismiss();
                receiveCase();
                break;
            case R.id.cancel:// 领取取消
                receiveDialog.dismiss();
                break;
            case R.id.sure_cancel:// 作废确认
                cancelDialog.dismiss();
                cancelCase();
                break;
            case R.id.cancel_cancel:// 作废取消
                cancelDialog.dismiss();
                break;
            case R.id.sure_done_again:
                doneAgainDialog.dismiss();
                doneAgainCase();
                break;
            case R.id.cancel_done_again:
                doneAgainDialog.dismiss();
                break;
            default:
                break;
        }
    }


    /**
     * 领取
     */
    private void receiveCase() {
        // Receives the case with operation type 0, matching the receive key in showBtns, and sends
        // the current location as the GPS position.
        showDialog(R.string.loading, 1);
        ReceiveCaseRequestEntity entity = new ReceiveCaseRequestEntity();
        CaseApiHelper caseApiHelper = new CaseApiHelper();
        entity.setEventId(mEventId);
        entity.setOperateType(0);
        LatLng location = LocationUtil.getLocation();
        entity.setGpsX(location.longitude);
        entity.setGpsY(location.latitude);
        rxManager.add(caseApiHelper.requestReceiveCase(entity)
                .subscribe(new BaseObserver<ReceiveCaseResponseEntity>() {
                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(ReceiveCaseResponseEntity receiveCaseResponseEntity) {
                        dismissDialog();
                        Toasts.showSingleShort("领取成功");
                    }
                }));
    }

    private void doneAgainCase() {
        // Republishes with operation type 11, matching key 11 in showBtns. It uses the same
        // request entity and endpoint as receiving.
        showDialog(R.string.loading, 1);
        ReceiveCaseRequestEntity entity = new ReceiveCaseRequestEntity();
        CaseApiHelper caseApiHelper = new CaseApiHelper();
        entity.setEventId(mEventId);
        entity.setOperateType(11);
        LatLng location = LocationUtil.getLocation();
        entity.setGpsX(location.longitude);
        entity.setGpsY(location.latitude);
        rxManager.add(caseApiHelper.requestReceiveCase(entity)
                .subscribe(new BaseObserver<ReceiveCaseResponseEntity>() {
                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(ReceiveCaseResponseEntity receiveCaseResponseEntity) {
                        dismissDialog();
                        Toasts.showSingleShort("返工成功,已重新发布");
                    }
                }));
    }

    /**
     * 作废
     */
    private void cancelCase() {
        // Cancels the case with operation type 9, matching the cancel key in showBtns. The loading
        // dialog is dismissed on both success and error.
        showDialog(R.string.loading, 1);
        ReceiveCaseRequestEntity entity = new ReceiveCaseRequestEntity();
        CaseApiHelper caseApiHelper = new CaseApiHelper();
        entity.setEventId(mEventId);
        entity.setOperateType(9);
        LatLng location = LocationUtil.getLocation();
        entity.setGpsX(location.longitude);
        entity.setGpsY(location.latitude);
        rxManager.add(caseApiHelper.requestReceiveCase(entity)
                .subscribe(new BaseObserver<ReceiveCaseResponseEntity>() {
                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(ReceiveCaseResponseEntity receiveCaseResponseEntity) {
                        dismissDialog();
                        Toasts.showSingleShort("作废成功");
                    }
                }));
    }
}
