/*
 * Runs the screen that assigns a law case to a grid member. The event id comes from the launch
 * bundle and the current user id from preferences. That user id fetches a grid number, which then
 * fetches the grid's people, shown in a list where a tap stores mUserId. Photos from the camera or
 * the gallery are added to an image grid, saved as PNG files in a cache folder and uploaded, and
 * the server paths collect in imgPaths. Voice text is appended to the description through an RxBus
 * subscription. Submit needs a description and a chosen person, then sends the transfer with
 * location, description, images and target user, and closes on success.
 */
package prinenor.com.trafficlaw.ui.lawCase;

import am.widget.wraplayout.WrapLayout;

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
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.prinenor.commonlibrary.base.BaseApplication;
import com.prinenor.commonlibrary.utils.DimenUtils;
import com.prinenor.commonlibrary.utils.data.safe.MD5;
import com.prinenor.commonlibrary.utils.io.BitmapUtils;
import com.prinenor.commonlibrary.utils.toast.Toasts;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.data_case.CaseApiHelper;
import prinenor.com.trafficlaw.data.network.model.requestEntity.TransferCaseRequestEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.AvaterUploadResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetGridNumberResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetGridPeopleResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.MultiImgsResEntity;
import prinenor.com.trafficlaw.data.network.rx.BaseObserver;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.ui.base.RxBus;
import prinenor.com.trafficlaw.ui.lawCase.adapter.GridPeopleAdapter;
import prinenor.com.trafficlaw.ui.lawCase.adapter.ImageAdapter;
import prinenor.com.trafficlaw.ui.lawCase.adapter.OnItemClickListener;
import prinenor.com.trafficlaw.utils.LocationUtil;
import prinenor.com.trafficlaw.utils.PermissionUtil;
import prinenor.com.trafficlaw.utils.PictureUtils;
import prinenor.com.trafficlaw.utils.RecyclerViewUtil;
import prinenor.com.trafficlaw.utils.TextWatcherHelper;
import prinenor.com.trafficlaw.utils.VoiceUtils;
import prinenor.com.trafficlaw.widget.OffsetDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * ImageAdapter.AddImgListener lets the image grid's add cell call cameraStart and openAblum. The
 * EasyPermissions callbacks handle the camera (1010) and audio (1014) permission results.
 */
public class CaseDistributionActivity extends BaseActivity implements ImageAdapter.AddImgListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.title_back_iv)
    RelativeLayout titleBackIv;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.publish_case_rv)
    RecyclerView publishCaseRv;
    @BindView(R.id.img_des_et)
    EditText imgDesEt;
    @BindView(R.id.voice_img)
    FrameLayout voiceImg;
    @BindView(R.id.desc_detail_ll)
    LinearLayout descDetailLl;
    @BindView(R.id.common_description_wl)
    WrapLayout commonDescriptionWl;
    @BindView(R.id.transfer_rb)
    TextView transferRb;
    @BindView(R.id.case_address_ll)
    LinearLayout caseAddressLl;
    @BindView(R.id.submit_button)
    Button submitButton;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.textView)
    TextView textView;


    /**
     * These codes tell a camera capture from a gallery pick in onActivityResult. That switch also
     * tests 1010 and 1014, so these values must stay distinct from those.
     */
    private static final int CAMERA_PIC_REQUEST = 1012;//拍照
    private static final int REQUEST_CODE_PICK_IMAGE = 1013;
    private ImageAdapter mAdapter;

    /**
     * openAblum stores the requested bitmap size here because the gallery result does not carry
     * it; getImgFromAblum reads it back.
     */
    private int mReqWidth;
    private int mReqHeight;
    /**
     * This is the image adapter's data source. While it holds fewer than 8 photos, its last
     * element is the add icon, so new photos are inserted at size() - 1 to stay in front of it.
     */
    private List<Bitmap> bitmaps;
    /**
     * Holds the local PNG copies of the added images; postFiles strips already-uploaded entries
     * before each upload.
     */
    private List<File> files;
    private File fileDir;//图片缓存的路径

    /**
     * Mirrors the description field through the text watcher; voice results are appended to it and
     * written back to the field.
     */
    private String caseTypeDesc = "";
    boolean chooseTransferPeople = false;
    /**
     * Holds every file already put into an upload request; postFiles removes these from files so
     * each file is sent once unless its batch fails.
     */
    private List<File> publishedFiles = new ArrayList<>();
    private List<String> imgPaths = new ArrayList<String>();
    /**
     * Stays 0 when the activity is started without a bundle.
     */
    private int mEventId;
    private List dataList;

    @Override
    public void initData(Bundle bundle) {
        if (bundle != null) {
            mEventId = bundle.getInt("event_id");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_case_transfer;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    public void initView() {
        titleBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleCenterText.setText("案件分配");
        textView.setText("分配方式");
        transferRb.setText("分配给网格成员");
        initRv();
        initEt();
        initFileDir();
        // The user id from preferences is -1 if none is stored; getHttpData sends it to look up
        // the grid.
        id = BaseApplication.mPref.getInt("id", -1);

    }

    /**
     * Sets up the people list as a vertical list with a 5dp offset between items; getGridPeople
     * calls it before attaching the adapter.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        int spacing = DimenUtils.dpToPxInt(5f);
        recyclerView.addItemDecoration(new OffsetDecoration(spacing));
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
    }

    /**
     * Builds the people adapter over the response list. A tap marks that row selected and keeps
     * its user id, which submit checks against 0.
     */
    private void initAdapter(List<GetGridPeopleResponseEntity.DataBean> dataBean) {
        dataList = new ArrayList<>();
        adapter = new GridPeopleAdapter(dataBean);
        adapter.setOnItemClickLitener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int userId) {
                adapter.setSelection(position);
                mUserId = userId;
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        recyclerView.setAdapter(adapter);

    }

    private GridPeopleAdapter adapter;


    @Override
    public void doBusiness(Context mContext) {
        // caseApiHelper is created here, and getGridLabel, getGridPeople and submit all use it.
        // Those calls therefore depend on doBusiness having run.
        caseApiHelper = new CaseApiHelper();
        getHttpData();
    }


    private int id;
    private CaseApiHelper caseApiHelper;
    private int gridNumber;
    private List<GetGridPeopleResponseEntity.DataBean> peopleList;
    private Observable<String> observable;
    private int mUserId;

    private void getHttpData() {
        getGridLabel(id);
    }

    /**
     * Chains two requests: only the first entry's cloud map id is used as the grid number, which
     * is passed to getGridPeople. An empty response leaves the people list unloaded and mUserId at
     * 0.
     */
    private void getGridLabel(int id) {
        BaseObserver observer = new BaseObserver<List<GetGridNumberResponseEntity.DataBean>>(this, true) {
            @Override
            protected void onErrorMsg(String msg) {

            }

            @Override
            public void onNext(List<GetGridNumberResponseEntity.DataBean> dataBean) {
                if (dataBean.size() > 0) {
                    gridNumber = dataBean.get(0).getCloudMapId();
                    getGridPeople(gridNumber);
                }
            }
        };
        Subscription subscripition = caseApiHelper
                .getGridNumber(id)
                .subscribe(observer);
        // Registered with rxManager like the other subscriptions of this screen.
        rxManager.add(subscripition);
    }

    private void getGridPeople(int gridNumber) {
        BaseObserver observer = new BaseObserver<List<GetGridPeopleResponseEntity.DataBean>>(this, true) {
            @Override
            protected void onErrorMsg(String msg) {

            }

            // Each response rebuilds the list's layout, decoration and adapter from the returned
            // people.
            @Override
            public void onNext(List<GetGridPeopleResponseEntity.DataBean> dataBean) {
                initRecyclerView();
                initAdapter(dataBean);
            }
        };
        Subscription subscription = caseApiHelper
                .getGridPeople(gridNumber)
                .subscribe(observer);
        rxManager.add(subscription);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind fills the @BindView fields through CaseDistributionActivity_ViewBinding
        // and routes the three clickable views to onViewClicked.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Sets up a 4-column image grid and seeds bitmaps with the add icon, so the grid starts with a
     * single add cell. The files list is also created here, so this must run before any image is
     * saved.
     */
    private void initRv() {
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mAdapter = new ImageAdapter(R.layout.item_case_img, this);
        RecyclerViewUtil.init(manager, publishCaseRv, mAdapter, false);
        publishCaseRv.setNestedScrollingEnabled(false);
        Bitmap addImg = BitmapFactory.decodeResource(getResources(), R.mipmap.reportcase_addphotos_icon);
        bitmaps = new ArrayList<>();
        files = new ArrayList<>();
        bitmaps.add(addImg);
        //图片数据源
        mAdapter.setNewData(bitmaps);
    }


    private void initEt() {
        // Keeps caseTypeDesc equal to the field after every edit, so voice text is appended to
        // whatever the user typed.
        imgDesEt.addTextChangedListener(new TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable s) {
                String s1 = s.toString();
                caseTypeDesc = s1;
            }
        });

    }

    private void initFileDir() {
        // Images are cached in a "publish-case-imgs" subfolder of the app's external cache
        // directory, created with mkdirs when missing.
        fileDir = new File(getExternalCacheDir().getPath() + File.separator + "publish-case-imgs");
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
    }


    @Override
    public void cameraStart() {
        cameraPermissionRequest();
    }

    /**
     * Once the camera permission is granted, EasyPermissions re-runs this method under code 1010,
     * so a grant leads straight to startCamera.
     */
    @AfterPermissionGranted(1010)
    private void cameraPermissionRequest() {
        String[] perms = {Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            //有相机权限,启动相机
            startCamera();
        } else {
            EasyPermissions.requestPermissions(this, "拍照需要相机权限", 1010, perms);
        }
    }

    /**
     * Same flow as the camera check, with code 1014 and RECORD_AUDIO leading to startRecordVoice.
     */
    @AfterPermissionGranted(1014)
    private void recordVoicePerRequest() {
        String[] perms = {Manifest.permission.RECORD_AUDIO};
        if (EasyPermissions.hasPermissions(this, perms)) {
            startRecordVoice();
        } else {
            EasyPermissions.requestPermissions(this, "此操作需要录音权限", 1014, perms);
        }

    }

    /**
     * Starts voice recognition on every call but registers the "tag_text_for_voice" RxBus
     * subscription only once. Each string is appended to caseTypeDesc and shown in the field on
     * the main thread. The setText call fires the watcher, which stores the same text again.
     */
    private void startRecordVoice() {
        VoiceUtils.voiceRecognition(this);
        // RxBus获取语音转换的文字，设置到内容输入框中
        if (observable != null) return;
        observable = RxBus.$().register("tag_text_for_voice");
        rxManager.add(observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        String content = s.toString();
                        caseTypeDesc += content;
                        imgDesEt.setText(caseTypeDesc);
                    }
                }));
    }

    /**
     * 启动相机拍照
     */
    private void startCamera() {
        // 激活相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle image capture, nothing is started.
        if (intent.resolveActivity(getPackageManager()) != null) {
            // No EXTRA_OUTPUT is set, so the capture app returns only a small bitmap under the
            // "data" extra, which onActivityResult reads.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // 开启一个带有返回值的Activity
            startActivityForResult(intent, CAMERA_PIC_REQUEST);
        }
    }

    @Override
    public void openAblum(int reqWidth, int reqHeight) {
        mReqWidth = reqWidth;
        mReqHeight = reqHeight;
        // Multiple selection is requested because getImgFromAblum only accepts results that arrive
        // as ClipData.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * 处理拍照结果和图库返回来的图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. A camera photo is inserted before the add
        // icon, saved, and uploaded at once through saveFile(Bitmap).
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CAMERA_PIC_REQUEST:
                    Bundle extras = data.getExtras();
                    Bitmap bitmap = (Bitmap) extras.getParcelable("data");

                    //保存到本地
                    saveFile(bitmap);
                    //将拍的照片添加到集合内
                    bitmaps.add(bitmaps.size() - 1, bitmap);
                    //通知更新图片
                    mAdapter.notifyDataSetChanged();
                    break;
                case REQUEST_CODE_PICK_IMAGE:
                    getImgFromAblum(data, mReqWidth, mReqHeight);
                    break;
                // Results that arrive under the permission codes 1010 and 1014 re-run the matching
                // permission check.
                case CAMERA_PERM_REQUEST:
                    cameraPermissionRequest();
                    break;
                case 1014:
                    recordVoicePerRequest();
                    break;
            }
        }
    }

    /**
     * 保存拍照的图片
     */
    private void saveFile(Bitmap bitmap) {
        // The photo gets a timestamped file name. Unlike the two-argument overload, this one
        // uploads immediately.
        File file = new File(fileDir, System.currentTimeMillis() + ".png");
        files.add(file);
        BitmapUtils.saveBitmap(bitmap, file);
        postFiles();
    }

    private void saveFile(Bitmap bitmap, String path) {
        // The name is the MD5 of the source path, so the same gallery image always maps to the
        // same cache file name. getImgFromAblum uploads once after its loop, so this overload does
        // not post.
        String name = MD5.md5String(path);
        File file = new File(fileDir, name + ".png");
        files.add(file);
        BitmapUtils.saveBitmap(bitmap, file);
    }

    /**
     * 从图库获取多张图片
     */
    private void getImgFromAblum(Intent data, int width, int height) {
        // A result without ClipData, such as a single-item pick, is rejected with a toast.
        // alreadyImgs counts the photos, leaving out the add icon, and the total is capped at 8.
        // For example, with 5 photos and 6 picked, 11 > 8, so itemCount becomes 3 and the icon is
        // removed after i == 2. With 3 photos and 5 picked, the total is exactly 8, and the icon
        // is removed once alreadyImgs + i reaches 7 at i == 4.
        if (data != null) {
            // 得到图片的uri集合需要的uri信息保存到当前app的集合中
            ClipData clipData = data.getClipData();
            //判断图片是否多选
            if (clipData == null) {
                //图片没有多选,提示不能多选
                Toasts.showSingleShort("只能从相册中选取照片");
            } else {
                //根据图片个数循环读取图片
                int itemCount = clipData.getItemCount();
                int alreadyImgs = bitmaps.size() - 1;
                boolean largeThanEight = false;
                if (itemCount + alreadyImgs > 8) {
                    //超过8张图片,需要重新配置图片张数,剔除超过8张的
                    itemCount = 8 - alreadyImgs;
                    largeThanEight = true;
                }
                for (int i = 0; i < itemCount; i++) {
                    //根据位置拿到指定的item
                    ClipData.Item itemAt = clipData.getItemAt(i);
                    //拿到改图的URI
                    Uri uri = itemAt.getUri();
                    String filePath = null;
                    //由于各个版本API对路径的获取编码不同,所以进行判断
                    int sdkInt = Integer.valueOf(Build.VERSION.SDK);
                    if (sdkInt >= 19) { // 4.4系统以上
                        filePath = PictureUtils.getPath_above19(this, uri);
                    } else { // 4.4以下
                        filePath = PictureUtils.getFilePath_below19(this, uri);
                    }
                    // A URI that cannot be resolved to a file path is skipped.
                    if (filePath == null) continue;
                    //根据路径读取图片
                    Bitmap pb = PictureUtils.getSmallBitmap(filePath, width, height);
                    //将bitmap添加到原有集合中
                    bitmaps.add(bitmaps.size() - 1, pb);
                    if (!largeThanEight) {
                        //没有大于8张,就算添加完后,图片的数量不会大于8,不做任何处理
                        if (alreadyImgs + i == 7) {
                            //收尾工作,在集合中移除+号的bitmap
                            bitmaps.remove(bitmaps.size() - 1);
                        }
                    } else {//需要收尾一些额外的工作,如剔除超过8张的图片,和移除+号的bitmap
                        if (i == itemCount - 1) {
                            //收尾工作,在集合中移除+号的bitmap
                            bitmaps.remove(bitmaps.size() - 1);
                        }
                    }
                    //通知数据集更新了
                    mAdapter.notifyDataSetChanged();
                    //把图片保存到本地
                    saveFile(pb, filePath);
                }
                postFiles();
            }
        }
    }

    /**
     * 上传图片集合到服务器
     */
    private void postFiles() {
        List<MultipartBody.Part> photos = new ArrayList<>();
        files.removeAll(publishedFiles);
        // If no new files are left, no request is made.
        if (files == null || files.isEmpty()) return;
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("multipart/form-data"),
                    file
            );
            MultipartBody.Part photo = MultipartBody.Part.createFormData("photos", file.getName(), requestBody);
            photos.add(photo);
            // Marked as sent before the request finishes; a failed upload is unmarked so later
            // calls retry it.
            publishedFiles.add(file);
        }

        // This is a copy of the batch, so the error handler removes exactly these files from
        // publishedFiles even if files changes later.
        final List<File> sending = new ArrayList<>(files);
        final CaseApiHelper apiHelper = new CaseApiHelper();
        apiHelper.uploadImgs(photos)
                .subscribe(new BaseObserver<List<MultiImgsResEntity.DataBean>>(this, true) {
                    @Override
                    protected void onErrorMsg(String msg) {
                        publishedFiles.removeAll(sending);
                        Toasts.showSingleShort(msg);
                    }

                    @Override
                    public void onNext(List<MultiImgsResEntity.DataBean> multiImgsResEntity) {
                        Toasts.showSingleShort("上传完成");
                        for (int i = 0; i < multiImgsResEntity.size(); i++) {
                            imgPaths.add(multiImgsResEntity.get(i).getPath());
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for codes 1010 and 1014 are forwarded to EasyPermissions, which then calls the
        // @AfterPermissionGranted method or onPermissionsDenied.
        switch (requestCode) {
            case CAMERA_PERM_REQUEST:
                EasyPermissions.onRequestPermissionsResult(
                        CAMERA_PERM_REQUEST, permissions, grantResults, this);
                break;
            case 1014:
                EasyPermissions.onRequestPermissionsResult(
                        1014, permissions, grantResults, this);
                break;

        }
    }

    private static final int CAMERA_PERM_REQUEST = 1010;

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The denied request code is stored as a long under "request_code_permission" before the
        // dialog names the missing permission.
        switch (requestCode) {
            case CAMERA_PERM_REQUEST:
                BaseApplication.mPref.put("request_code_permission", (long) CAMERA_PERM_REQUEST);
                PermissionUtil.showMissingPermissionDialog(this, "相机");
                break;
            case 1014:
                BaseApplication.mPref.put("request_code_permission", (long) 1014);
                PermissionUtil.showMissingPermissionDialog(this, "录音");
                break;

        }
    }

    @OnClick({R.id.voice_img, R.id.submit_button, R.id.transfer_rb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.voice_img:
                recordVoicePerRequest();
                break;
            case R.id.submit_button:
                // The location is read before validation. The description is checked straight from
                // the field, and an mUserId of 0 (the field default) means no one is selected.
                LatLng ll = LocationUtil.getLocation();
                if (TextUtils.isEmpty(imgDesEt.getText())) {
                    Toasts.showSingleShort("请描述案件分配原因");
                    return;
                }
                if (mUserId == 0) {
                    Toasts.showSingleShort("请选择案件分配人员");
                    return;
                }
                TransferCaseRequestEntity requestEntity = new TransferCaseRequestEntity();
                // gpsX carries the longitude and gpsY the latitude.
                requestEntity.setGpsX(ll.longitude);
                requestEntity.setGpsY(ll.latitude);
                requestEntity.setOperateType(1);
                requestEntity.setDescription(imgDesEt.getText().toString());
                requestEntity.setEventId(mEventId);
                //分配给谁,把分配人员的id传递过去
                requestEntity.setToUserId(mUserId);
                // Only paths whose uploads have already succeeded are in imgPaths; when it is
                // empty, no images are set on the request.
                if (!imgPaths.isEmpty()) {
                    requestEntity.setImages(imgPaths);
                }

                BaseObserver observer = new BaseObserver<AvaterUploadResponseEntity>(this, true) {
                    @Override
                    protected void onErrorMsg(String msg) {

                    }

                    @Override
                    public void onNext(AvaterUploadResponseEntity caseTransferResponseEntity) {
                        // On success the toast shows the chosen user id and the screen closes.
                        Toasts.showSingleShort("分配成功" + mUserId);
                        finish();
                    }
                };
                Subscription subscription = caseApiHelper
                        .caseTransfer(requestEntity)
                        .subscribe(observer);
                rxManager.add(subscription);
                break;
            case R.id.transfer_rb:
                // chooseTransferPeople is only ever set to true here.
                chooseTransferPeople = true;
                break;
        }
    }
}
