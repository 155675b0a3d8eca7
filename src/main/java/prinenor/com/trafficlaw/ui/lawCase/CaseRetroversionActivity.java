/*
 * Collects evidence and a reason for a case event and submits them through caseRetroversion. The
 * user adds up to four photos from the camera or the album, describes the reason by typing or by
 * voice, picks one of two modes, and submits. Photos are decoded into bitmaps shown in a
 * four-column grid, saved to a cache folder, and uploaded as soon as they are added. The server
 * paths that come back are gathered and attached to the final request. Shared lists link these
 * steps: bitmaps feeds the grid, files holds saved images, publishedFiles marks those already
 * sent, and imgPaths collects upload results. Camera and microphone use go through EasyPermissions
 * first.
 */
package prinenor.com.trafficlaw.ui.lawCase;

import am.widget.wraplayout.WrapLayout;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.prinenor.commonlibrary.utils.data.safe.MD5;
import com.prinenor.commonlibrary.utils.io.BitmapUtils;
import com.prinenor.commonlibrary.utils.toast.Toasts;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import prinenor.com.trafficlaw.App;
import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.data_case.CaseApiHelper;
import prinenor.com.trafficlaw.data.network.model.requestEntity.RetroversionCaseRequestEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.AvaterUploadResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.MultiImgsResEntity;
import prinenor.com.trafficlaw.data.network.rx.BaseObserver;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.ui.base.RxBus;
import prinenor.com.trafficlaw.ui.lawCase.adapter.ImageAdapter;
import prinenor.com.trafficlaw.ui.publishcase.imageLoader.GlideImageLoader;
import prinenor.com.trafficlaw.utils.LocationUtil;
import prinenor.com.trafficlaw.utils.PermissionUtil;
import prinenor.com.trafficlaw.utils.PictureUtils;
import prinenor.com.trafficlaw.utils.RecyclerViewUtil;
import prinenor.com.trafficlaw.utils.TextWatcherHelper;
import prinenor.com.trafficlaw.utils.VoiceUtils;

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
 * Receives the cameraStart and openAblum callbacks from ImageAdapter and the permission results
 * from EasyPermissions.
 */
public class CaseRetroversionActivity extends BaseActivity implements ImageAdapter.AddImgListener, EasyPermissions.PermissionCallbacks {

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
    @BindView(R.id.retroversion_upgrade_rb)
    RadioButton retroversionUpgradeRb;
    @BindView(R.id.retroversion_upgrade_ll)
    LinearLayout retroversionUpgradeLl;
    @BindView(R.id.retroversion_platform_rb)
    RadioButton retroversionPlatformRb;
    @BindView(R.id.retroversion_platform_ll)
    LinearLayout retroversionPlatformLl;
    @BindView(R.id.submit_button)
    Button submitButton;

    private ImageAdapter mAdapter;

    /**
     * Request codes for the camera and album activities. They are kept apart from the permission
     * codes 1010 and 1014, which onActivityResult also switches on.
     */
    private static final int CAMERA_PIC_REQUEST = 1012;
    private static final int REQUEST_CODE_PICK_IMAGE = 1013;
    /**
     * Target decode size passed in by openAblum and kept until the album result reaches
     * getImgFromAblum.
     */
    private int mReqWidth, mReqHeight;

    /**
     * Case event id read from the launch bundle and sent with the submit request. It stays 0 when
     * no bundle is given.
     */
    private int mEventId;

    /**
     * Grid contents: photos first, then the add-photo placeholder as the last item until the
     * photos reach maxImgCount - 1. Inserts always go to index size() - 1, so the placeholder
     * stays last.
     */
    private List<Bitmap> bitmaps;
    /**
     * Every image saved to fileDir, in order. Entries stay after upload, and postFiles filters
     * them against publishedFiles.
     */
    private List<File> files;
    private File fileDir;
    /**
     * Mirror of the description field. The text watcher keeps it in step, and voice results extend
     * it.
     */
    private String caseTypeDesc = "";
    private Observable<String> observable;
    private Subscription voiceSubscription;
    /**
     * Total grid slots including the placeholder, so at most maxImgCount - 1 = 4 photos.
     */
    private int maxImgCount = 5;

    @Override
    public void initData(Bundle bundle) {
        // Without a bundle, mEventId keeps its default of 0. Bundle.getInt also yields 0 when the
        // key is absent.
        if (bundle !=null){
          mEventId  = bundle.getInt("event_id");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_case_retroversion;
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
        titleCenterText.setText("案件回退");


        // Photos are saved into fileDir by both saveFile overloads, so initFileDir has to have run
        // before any image arrives.
        initImagePicker();
        initRv();
        initEt();
        initFileDir();
    }

    private void initImagePicker() {
        // Configures the shared ImagePicker singleton. The select limit set here is replaced in
        // openAblum by the number of free slots.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(false);
        imagePicker.setCrop(false);//设置关闭裁剪功能
        imagePicker.setSaveRectangle(true); //裁剪后的图片是否保存为矩形
        imagePicker.setSelectLimit(maxImgCount);//设置最大上传数量
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);//裁剪框的形状
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }

    private void initRv() {
        // Four columns. The list starts holding only the placeholder icon; later edits to bitmaps
        // are followed by notifyDataSetChanged.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mAdapter = new ImageAdapter(R.layout.item_case_img, this);
        RecyclerViewUtil.init(manager, publishCaseRv, mAdapter, false);
        publishCaseRv.setNestedScrollingEnabled(false);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.reportcase_addphotos_icon);
        bitmaps = new ArrayList<>();
        files = new ArrayList<>();
        bitmaps.add(bitmap);
        mAdapter.setNewData(bitmaps);
    }

    private void initEt() {
        imgDesEt.addTextChangedListener(new TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps caseTypeDesc equal to the field text, including after setText from a voice
                // result, so typed edits survive when more speech is appended.
                String s = editable.toString();
                caseTypeDesc = s;
            }
        });
    }

    private void initFileDir() {
        // A subfolder of the external cache, created once if absent and reused for every saved
        // image.
        fileDir = new File(getExternalCacheDir().getPath() + File.separator + "publish-case-imgs");
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
    }

    @Override
    public void doBusiness(Context mContext) {

        // The helper created here is the one the submit branch of onViewClicked uses.
        caseApiHelper = new CaseApiHelper();
        getHttpData();

    }

    private void getHttpData() {



    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Ends the voice RxBus subscription so results arriving after destroy no longer write into
        // imgDesEt.
        if (voiceSubscription != null) {
            voiceSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void cameraStart() {
        cameraPermissionRequest();
    }

    /**
     * EasyPermissions calls this method again once code 1010 is granted. The first call requests
     * the permission, and the repeat call starts the camera.
     */
    @AfterPermissionGranted(1010)
    private void cameraPermissionRequest() {
        String[] perms = new String[]{Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            startCamera();
        } else {
            EasyPermissions.requestPermissions(
                    this, "拍照需要相机权限", 1010, perms);
        }
    }

    /**
     * 文字语音识别权限请求
     */
    @AfterPermissionGranted(1014)
    private void recordVoicePerRequest() {
        // Same pattern as the camera check: once code 1014 is granted, this method runs again and
        // starts recognition.
        String[] perms = new String[]{Manifest.permission.RECORD_AUDIO};
        if (EasyPermissions.hasPermissions(this, perms)) {
            startRecordVoice();
        } else {
            EasyPermissions.requestPermissions(
                    this, "此操作需要录音权限", 1014, perms);
        }
    }

    private void startRecordVoice() {
        // Starts recognition, then replaces any earlier subscription so only one listener appends
        // each result.
        VoiceUtils.voiceRecognition(CaseRetroversionActivity.this);
        if (voiceSubscription != null) {
            voiceSubscription.unsubscribe();
        }
        observable = RxBus.$().register("tag_text_for_voice");
        voiceSubscription = observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                String msg = s.toString();
                // Appends rather than replaces: with "ab" in the field and "cd" recognised, the
                // field becomes "abcd".
                caseTypeDesc = caseTypeDesc + msg;
                imgDesEt.setText(caseTypeDesc);
            }
        });
    }

    private void startCamera() {
        Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        // Launches only when some activity handles image capture; otherwise nothing happens. No
        // output URI is supplied, so the photo comes back as a bitmap in the "data" extra.
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(cameraIntent, CAMERA_PIC_REQUEST);
        }
    }

    @Override
    public void openAblum(int w, int h) {
        mReqWidth = w;
        mReqHeight = h;
        // Limits the picker to the free slots. bitmaps.size() counts the placeholder, so with 1
        // photo the list holds 2 and 5 - 2 = 3 more may be chosen.
        ImagePicker.getInstance().setSelectLimit(maxImgCount - bitmaps.size());//设置剩余可选数量
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. ImagePicker reports selections with its own
        // result code, so that code is let through too.
        if (resultCode != RESULT_OK && resultCode != ImagePicker.RESULT_CODE_ITEMS) {
            return;
        }
        switch (requestCode) {
            case 1010://请求相机权限
                // When a result comes back under the camera permission code, the check runs again
                // and starts the camera if access is now held.
                cameraPermissionRequest();
                break;
            case CAMERA_PIC_REQUEST://拍照
                Bundle b = data.getExtras();
                Bitmap bitmap = b.getParcelable("data");
                // The shot is saved and uploaded first, then inserted just before the placeholder.
                saveFile(bitmap);
                bitmaps.add(bitmaps.size() - 1, bitmap);
                // With 4 photos plus the placeholder the size reaches 5, so the trailing
                // placeholder is removed.
                if (bitmaps.size() == maxImgCount) {
                    bitmaps.remove(bitmaps.size() - 1);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case REQUEST_CODE_PICK_IMAGE://相册
                getImgFromAblum(data, mReqWidth, mReqHeight);
                break;
            case 1014://请求麦克风权限
                recordVoicePerRequest();
                break;
            default:
                break;
        }
    }

    /**
     * The last list returned by the album picker.
     */
    ArrayList<ImageItem> images = null;

    private void saveFile(Bitmap bitmap) {
        // Camera shots are named by the current time, so each gets a new file, and each one is
        // uploaded on its own straight away.
        File file = new File(fileDir, System.currentTimeMillis() + ".png");
        files.add(file);
        BitmapUtils.saveBitmap(bitmap, file);
        //上传
        postFiles();
    }

    private void saveFile(Bitmap bitmap, String path) {
        // Album images are named by the MD5 of their source path. Choosing the same path again
        // gives an equal File, which postFiles drops if that name was already sent.
        String fileName = MD5.md5String(path);
        File file = new File(fileDir, fileName + ".png");
        files.add(file);
        BitmapUtils.saveBitmap(bitmap, file);
    }

    private void getImgFromAblum(Intent data, int w, int h) {
        if (data != null) {
            // The picker's result list; its order sets the order of the new grid items.
            images = data.getParcelableArrayListExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            int chooseCount = images.size();
            // Photos already in the grid, not counting the placeholder.
            int nowFileCount = bitmaps.size() - 1;
            boolean isOverSize = false;
            // Caps the batch so photos never exceed maxImgCount - 1. For example, 3 photos
            // already added and 3 chosen gives 3 + 3 > 4, so only 4 - 3 = 1 is taken.
            if (chooseCount + nowFileCount > (maxImgCount - 1)) {
                chooseCount = (maxImgCount - 1) - nowFileCount;
                isOverSize = true;
            }
            for (int i = 0; i < chooseCount; i++) {
                String filePath;
                if (Integer.valueOf(android.os.Build.VERSION.SDK) >= 19) {
                    filePath = images.get(i).path;
                } else {
                    filePath = images.get(i).path;
                }
                // Each pick is decoded at the width and height that openAblum received.
                Bitmap bitmap = PictureUtils.getSmallBitmap(filePath, w, h);
                bitmaps.add(bitmaps.size() - 1, bitmap);
                // Uncapped batch: the placeholder is dropped when the running total reaches
                // maxImgCount - 1 photos. Capped batch: it is dropped after the last
                // allowed image.
                if (!isOverSize) {
                    if (nowFileCount + i == maxImgCount - 2) {
                        bitmaps.remove(bitmaps.size() - 1);
                    }
                } else {
                    if (i == chooseCount - 1) {
                        bitmaps.remove(bitmaps.size() - 1);
                    }
                }
                mAdapter.notifyDataSetChanged();
                saveFile(bitmap, filePath);
            }
            // The grid refreshes and a file is saved for each image inside the loop, but the whole
            // batch goes out in a single upload here.
            postFiles();
        }
    }

    private List<File> publishedFiles = new ArrayList<>();
    private List<String> imgPaths = new ArrayList<>();

    /**
     * Sends every saved file not yet published as multipart parts named "photos" in one request.
     * On success the returned server paths are added to imgPaths; on error the batch is unmarked
     * so the next call retries it.
     */
    private void postFiles() {
        List<MultipartBody.Part> partList = new ArrayList<>();
        // Strips files already sent, so each call uploads only new ones. publishedFiles records
        // every file handed to a request that has not failed.
        files.removeAll(publishedFiles);
        if (files != null && !files.isEmpty()) {
            for (File file : files) {
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part part = MultipartBody.Part.createFormData("photos", file.getName(), requestFile);
                partList.add(part);
                // Files are marked as sent before the response arrives, so an overlapping call
                // does not send them again.
                publishedFiles.add(file);
            }
            // A snapshot of this batch, so the error path unmarks only these files even if files
            // changes later.
            final List<File> sendingFiles = new ArrayList<>(files);
            CaseApiHelper caseApiHelper = new CaseApiHelper();
            caseApiHelper.uploadImgs(partList).subscribe(new BaseObserver<List<MultiImgsResEntity.DataBean>>(CaseRetroversionActivity.this, true) {
                @Override
                protected void onErrorMsg(String msg) {
                    publishedFiles.removeAll(sendingFiles);
                    Toasts.showSingleShort(msg);
                }

                @Override
                public void onNext(List<MultiImgsResEntity.DataBean> dataBean) {
                    Toasts.showSingleShort("上传完成");
                    for (int i = 0; i < dataBean.size(); i++) {
                        // Paths build up across every successful upload and are attached at submit
                        // time.
                        imgPaths.add(dataBean.get(i).getPath());
                    }
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only codes 1010 and 1014 are passed on to EasyPermissions, which then reruns the
        // annotated method or calls onPermissionsDenied.
        switch (requestCode) {
            case 1010://请求相机权限
                EasyPermissions.onRequestPermissionsResult(1010, permissions, grantResults, this);
                break;
            case 1014://请求录音权限
                EasyPermissions.onRequestPermissionsResult(1014, permissions, grantResults, this);
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 1010://权限请求
                // Stores the denied request code in the app preferences as a long, then shows the
                // dialog that names the missing permission.
                App.mPref.put("request_code_permission", 1010L);
                PermissionUtil.showMissingPermissionDialog(CaseRetroversionActivity.this, "相机");
                break;
            case 1014://权限请求
                App.mPref.put("request_code_permission", 1014L);
                PermissionUtil.showMissingPermissionDialog(CaseRetroversionActivity.this, "录音");
                break;
        }
    }

    private CaseApiHelper caseApiHelper;
    /**
     * Stays 0 until a mode button is tapped; submit accepts only 2 or 12.
     */
    private int retroversionType;
    boolean chooseTransferPeople = false;
    @OnClick({R.id.voice_img, R.id.retroversion_upgrade_rb,
            R.id.retroversion_platform_rb, R.id.submit_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.voice_img:
                recordVoicePerRequest();
                break;
            case R.id.retroversion_upgrade_rb:
                // The two buttons are unchecked by hand, so only the last one tapped stays
                // checked.
                retroversionType = 2;
                retroversionPlatformRb.setChecked(false);
                break;
            case R.id.retroversion_platform_rb:
                retroversionType = 12;
                retroversionUpgradeRb.setChecked(false);
                break;
            case R.id.submit_button:
                // Location is read before validation and fills the GPS fields, with longitude as X
                // and latitude as Y.
                LatLng location = LocationUtil.getLocation();
                // Checks run in order, description first and then mode. The first failure shows a
                // toast and stops the submit.
                if (TextUtils.isEmpty(imgDesEt.getText())) {
                    Toasts.showSingleShort("请描述案件退回原因");
                    return;
                }
                if (retroversionType != 2 && retroversionType != 12) {
                    Toasts.showSingleShort("请选择案件退回方式");
                    return;
                }
                RetroversionCaseRequestEntity requestEntity = new RetroversionCaseRequestEntity();
                requestEntity.setGpsX(location.longitude);
                requestEntity.setGpsY(location.latitude);
                requestEntity.setOperateType(retroversionType);
                requestEntity.setDescription(imgDesEt.getText().toString());
                requestEntity.setEventId(mEventId);
                // Images are attached only when at least one upload has already succeeded. Uploads
                // still in flight are not waited for.
                if (!imgPaths.isEmpty()) {
                    requestEntity.setImages(imgPaths);
                }
                BaseObserver<AvaterUploadResponseEntity> observer = new BaseObserver<AvaterUploadResponseEntity>(this,
                        true) {
                    @Override
                    protected void onErrorMsg(String errorMsg) {

                    }

                    @Override
                    public void onNext(AvaterUploadResponseEntity responseEntity) {
                        Toasts.showSingleShort("提交成功");
                        finish();
                    }
                };
                // On success the screen closes. The subscription is handed to rxManager from the
                // base class.
                Subscription subscription = caseApiHelper.caseRetroversion(requestEntity).subscribe(observer);
                rxManager.add(subscription);
                break;
        }
    }
}
