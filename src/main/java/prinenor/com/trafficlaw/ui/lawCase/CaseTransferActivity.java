/*
 * Runs the case-transfer screen. It fetches the people of the grid whose id arrives as
 * "grid_id_transfer", and the user picks one of them. It collects up to four photos from the
 * camera or the album; each photo is saved into a cache folder and uploaded at once. It builds the
 * reason text from typing and from speech recognition. Submit then sends the location, the reason,
 * the chosen user id and the image paths returned by the server. The activity keeps the shared
 * state: the thumbnail list `bitmaps`, the upload bookkeeping in `files`, `publishedFiles` and
 * `imgPaths`, and the chosen `mUserId`.
 */
package prinenor.com.trafficlaw.ui.lawCase;

import am.widget.wraplayout.WrapLayout;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.data_case.CaseApiHelper;
import prinenor.com.trafficlaw.data.network.model.requestEntity.TransferCaseRequestEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.AvaterUploadResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetGridPeopleResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.MultiImgsResEntity;
import prinenor.com.trafficlaw.data.network.rx.BaseObserver;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.ui.base.RxBus;
import prinenor.com.trafficlaw.ui.lawCase.adapter.GridPeopleAdapter;
import prinenor.com.trafficlaw.ui.lawCase.adapter.ImageAdapter;
import prinenor.com.trafficlaw.ui.lawCase.adapter.OnItemClickListener;
import prinenor.com.trafficlaw.ui.publishcase.imageLoader.GlideImageLoader;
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
 * Receives the add-image callbacks from `ImageAdapter` (`cameraStart`, `openAblum`). It is also
 * the EasyPermissions callback target for the camera and microphone requests.
 */
public class CaseTransferActivity extends BaseActivity implements ImageAdapter.AddImgListener, EasyPermissions.PermissionCallbacks {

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
    /**
     * Target size given by the adapter in `openAblum`. It is kept in fields because the album
     * result comes back later, in `onActivityResult`, where it is used to downscale each picked
     * image.
     */
    private int mReqWidth;
    private int mReqHeight;

    /**
     * Sets up the shared ImagePicker singleton. The select limit here starts at `maxImgCount`;
     * `openAblum` replaces it with the number of free slots before each launch.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);  //不显示拍照按钮
        imagePicker.setCrop(false);        //不裁剪
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }

    private static final int REQUEST_CODE_PICK_IMAGE = 1013;//从相册获取照片
    private List dataList;
    private GridPeopleAdapter adapter;
    private List<GetGridPeopleResponseEntity.DataBean> peopleList;
    /**
     * Holds files that may still need sending. `postFiles` first removes everything already in
     * `publishedFiles`, so each call sends only new or retried files.
     */
    private List<File> files;//拍摄、选择照片后产生的file们，用于上传
    private File fileDir;
    private ImageAdapter mAdapter;
    /**
     * Thumbnails shown in `publishCaseRv`. While more photos are allowed, the last element is the
     * add-photo icon. New photos are therefore inserted at `size() - 1`, and `size() - 1` is the
     * number of real photos.
     */
    private List<Bitmap> bitmaps;
    private static final int CAMERA_PIC_REQUEST = 1012;
    private int mEventId;
    private int mGridId;
    private int gridNumber;
    /**
     * Id of the chosen transfer recipient. It stays 0 until a row is clicked, and submit refuses
     * to send while it is 0.
     */
    private int mUserId;

    @Override
    public void initData(Bundle arg) {
        //获取传过来的数据
        if (null != arg) {
            // `Bundle.getInt` returns 0 for a missing key, so a missing extra leaves the id at 0.
            mEventId = arg.getInt("event_id");
            mGridId = arg.getInt("grid_id_transfer");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_case_transfer;
    }

    @Override
    protected void initPresenter() {

    }

    private int id;
    @Override
    public void initView() {
        titleBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleCenterText.setText("案件转办");
        initImagePicker();
        // `initRv` creates the `bitmaps` and `files` lists, and `initFileDir` creates the save
        // folder. The image callbacks and `saveFile` depend on both.
        initRv();
        initEt();
        initFileDir();

        id = BaseApplication.mPref.getInt("id", -1);
    }

    /**
     * Sets up the people list as a vertical list with a 5dp gap between rows. It runs only after
     * the people request succeeds.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        OffsetDecoration decoration = new OffsetDecoration(DimenUtils.dpToPxInt(5.0F));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
    }

    /**
     * Wraps the server's list in `GridPeopleAdapter`. A click highlights that row and stores its
     * user id, which is what submit sends as the recipient.
     */
    private void initAdapter(List<GetGridPeopleResponseEntity.DataBean> dataBean) {
        dataList = new ArrayList();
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

    @Override
    public void doBusiness(Context mContext) {
        // Submit reuses this helper, so the transfer call depends on `doBusiness` having run
        // first.
        caseApiHelper = new CaseApiHelper();
        getHttpData();
    }
    private CaseApiHelper caseApiHelper;

    private void getHttpData() {
        getGridPeople(mGridId);
    }

    /**
     * Asks the server for the people of the given grid; it is called with `mGridId` from
     * `initData`. Errors are dropped without feedback. The subscription goes into `rxManager`, so
     * the base activity can manage its lifetime.
     */
    private void getGridPeople(int gridNumber) {
        BaseObserver<List<GetGridPeopleResponseEntity.DataBean>> baseObserver
                = new BaseObserver<List<GetGridPeopleResponseEntity.DataBean>>(this,true) {
            @Override
            protected void onErrorMsg(String msg) {

            }

            @Override
            public void onNext(List<GetGridPeopleResponseEntity.DataBean> dataBean) {
                initRecyclerView();
                initAdapter(dataBean);
            }
        };
        Subscription subscribe = caseApiHelper.getGridPeople(gridNumber).subscribe(baseObserver);
        rxManager.add(subscribe);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the `@BindView` fields and wires the `@OnClick` handler through
        // `CaseTransferActivity_ViewBinding`.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // `voiceSubscription` exists only after the first voice request, hence the null check.
        // Unsubscribing stops later recognition results from writing into this finished screen's
        // views.
        if (voiceSubscription != null) {
            voiceSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void initRv() {

        // Four-column photo grid. It starts with only the add icon, so the user first sees a
        // single tile.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mAdapter = new ImageAdapter(R.layout.item_case_img, this);
        RecyclerViewUtil.init(manager, publishCaseRv, mAdapter, false);
        publishCaseRv.setNestedScrollingEnabled(false);
        Bitmap addBit = BitmapFactory.decodeResource(getResources(), R.mipmap.reportcase_addphotos_icon);
        bitmaps = new ArrayList<>();
        files = new ArrayList<>();
        bitmaps.add(addBit);
        mAdapter.setNewData(bitmaps);
    }

    /**
     * Mirrors the reason field through the text watcher. Voice results are appended to it and
     * written back, so typed and spoken text add up.
     */
    private String caseTypeDesc = "";

    private void initEt() {
        imgDesEt.addTextChangedListener(new TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                caseTypeDesc = string;
            }
        });
    }

    private void initFileDir() {
        // Photos are stored in a "publish-case-imgs" folder under the app's external cache. The
        // folder is created only when it is missing.
        fileDir = new File(getExternalCacheDir().getPath() + File.separator + "publish-case-imgs");
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
    }

    @Override
    public void cameraStart() {
        // Camera access always goes through the permission check first.
        cameraPermissionRequest();
    }

    @AfterPermissionGranted(CAMERA_PERMISSION)
    private void cameraPermissionRequest() {
        String params[] = {Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, params)) {
            startCamera();
        } else {
            EasyPermissions.requestPermissions(this, "拍照需要相机权限", CAMERA_PERMISSION, params);
        }

    }

    /**
     * Same pattern as the camera: once the record permission is granted, EasyPermissions re-runs
     * this method and recording starts.
     */
    @AfterPermissionGranted(RECORD_VOICE_PERMISION)
    private void recordVoicePerRequest() {
        String params[] = {Manifest.permission.RECORD_AUDIO};
        if (EasyPermissions.hasPermissions(this, params)) {
            startRecordVoice();
        } else {
            EasyPermissions.requestPermissions(this, "此操作需要录音权限", RECORD_VOICE_PERMISION, params);
        }
    }

    private Observable<String> observable;
    private Subscription voiceSubscription;

    /**
     * Every call starts recognition, but the RxBus listener on "tag_text_for_voice" is registered
     * only once. A second registration would append each result twice. Results are observed on the
     * main thread because they update the EditText.
     */
    private void startRecordVoice() {
        VoiceUtils.voiceRecognition(this);
        if (observable != null) {
            return;
        }
        observable = RxBus.$().register("tag_text_for_voice");
        voiceSubscription = observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        String result = s.toString();
                        // For example, "abc" already in the field plus a recognized "def" gives
                        // "abcdef".
                        caseTypeDesc += result;
                        imgDesEt.setText(caseTypeDesc);
                    }
                });
    }


    /**
     * The capture intent is sent only when some app can handle it. No output file is given, so the
     * camera returns a small bitmap under the "data" extra, which `onActivityResult` reads.
     */
    private void startCamera() {
        //调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, CAMERA_PIC_REQUEST);
        }
    }

    @Override
    public void openAblum(int reqWidth, int reqHeight) {
        mReqWidth = reqWidth;
        mReqHeight = reqHeight;
        // Free slots are `maxImgCount` minus `bitmaps.size()`, where the size includes the add
        // icon. For example, one photo plus the icon is 2, so the picker allows 3;
        // `getImgFromAblum` still caps the total at four.
        ImagePicker.getInstance().setSelectLimit(maxImgCount - bitmaps.size());
        Intent intent1 = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent1, REQUEST_CODE_PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // `ImageGridActivity` reports selections with its own `RESULT_CODE_ITEMS`, so that code is
        // accepted alongside `RESULT_OK`.
        if (resultCode == RESULT_OK || resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            switch (requestCode) {
                // When a result returns carrying a permission request code, the permission check
                // runs again. It starts the action if the permission is now held.
                case RECORD_VOICE_PERMISION:
                    recordVoicePerRequest();
                    break;
                case CAMERA_PIC_REQUEST:
                    // The camera thumbnail is saved and uploaded right away, then shown just
                    // before the add icon.
                    Bundle extras = data.getExtras();
                    Bitmap photo = (Bitmap) extras.getParcelable("data");
                    saveFile(photo);
                    bitmaps.add(bitmaps.size() - 1, photo);
                    mAdapter.notifyDataSetChanged();
                    break;
                case REQUEST_CODE_PICK_IMAGE:
                    getImgFromAblum(data, mReqWidth, mReqHeight);
                    break;
                case CAMERA_PERMISSION:
                    cameraPermissionRequest();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 将拍摄的图片保存至sd卡并上传
     *
     * @param bitmap
     */
    private void saveFile(Bitmap bitmap) {
        // Using a timestamp name gives each capture a new file. `postFiles` then uploads it
        // immediately.
        File file = new File(fileDir, System.currentTimeMillis() + ".png");
        files.add(file);
        BitmapUtils.saveBitmap(bitmap, file);
        postFiles();
    }

    /**
     * 使用MD5散列算法将选择的图片路径作为文件名
     *
     * @param bitmap
     * @param path   原图片路径
     */
    private void saveFile(Bitmap bitmap, String path) {
        // The same source path always hashes to the same name. An image picked again therefore
        // maps to an equal `File`, and `postFiles` drops it if it was already uploaded.
        String md5 = MD5.md5String(path);
        File file = new File(fileDir, md5 + ".png");
        files.add(file);
        BitmapUtils.saveBitmap(bitmap, file);
    }

    ArrayList<ImageItem> images = null;

    /**
     * Clamps the picked images to the free slots, then inserts them before the add icon. With 1
     * photo shown and 5 picked, `hasBit` is 1, so `size` becomes 3 and the overflow flag is set.
     * After the third insert (`i == 2`), the icon is removed. All picked files are uploaded
     * together after the loop.
     */
    private void getImgFromAblum(Intent data, int reqWidth, int reqHeight) {
        if (data != null) {
            images = data.getParcelableArrayListExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            int size = images.size();
            int hasBit = bitmaps.size() - 1;
            //是否超过总数
            boolean isOverflow = false;
            if ((size + hasBit) > 4) {
                size = 4 - hasBit;
                isOverflow = true;
            }
            for (int i = 0; i < size; i++) {
                String imagePath;
                if (Integer.valueOf(Build.VERSION.SDK) >= 19) //如果是4.4及以上系统使用这个方法处理图片
                    imagePath = images.get(i).path;
                else imagePath = images.get(i).path;
                // Each pick is decoded downscaled to the size the adapter asked for, rather than
                // at full resolution.
                Bitmap bitmap = PictureUtils.getSmallBitmap(imagePath, reqWidth, reqHeight);
                bitmaps.add(bitmaps.size() - 1, bitmap);
                //如果没有超过总数，则把选择的图片加入列表，不要添加按钮
                if (!isOverflow) {
                    // Once the fourth picture in total, or the last one allowed by the cap,
                    // has been inserted, the add icon at the end is dropped so nothing more can be
                    // added.
                    if (bitmaps.size() - 1 == 4) {
                        bitmaps.remove(bitmaps.size() - 1);
                    }
                } else {//如果超过了总数，那么最后一个不用添加，且需要把"添加"按钮移除
                    if (i == size - 1) {
                        bitmaps.remove(bitmaps.size() - 1);
                    }
                }
                mAdapter.notifyDataSetChanged();
                // This `saveFile` overload does not upload; the single `postFiles` call after the
                // loop sends the whole selection.
                saveFile(bitmap, imagePath);
            }
            postFiles();
        }
    }

    /**
     * Compared against `bitmaps.size()`, which counts the add icon while it is shown.
     */
    private int maxImgCount = 5;
    /**
     * Files already sent or in flight. Marking them before the response stops a second call from
     * sending them again while the upload is still running.
     */
    private List<File> publishedFiles = new ArrayList<>();
    /**
     * Server paths of uploaded images, appended in response order. Submit sends them as the
     * transfer's images.
     */
    private List<String> imgPaths = new ArrayList<>();

    /**
     * Uploads pending files as "photos" multipart parts. Each file is marked published before the
     * reply. On failure, the batch is taken out of `publishedFiles` again. Since those files are
     * still in `files`, the next call sends them again.
     */
    private void postFiles() {
        List<MultipartBody.Part> parts = new ArrayList<>();
        //只上传尚未上传过的文件
        files.removeAll(publishedFiles);
        if (null != files && !files.isEmpty()) {
            // Copied so the error handler un-marks exactly the files of this request, even if
            // `files` changes meanwhile.
            final List<File> batch = new ArrayList<>(files);
            for (File file : files) {
                //设置请求的Content-Type
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                //设置上传表单的tag，即：标志字段
                MultipartBody.Part part = MultipartBody.Part.createFormData("photos", file.getName(), requestFile);
                parts.add(part);
                publishedFiles.add(file);
            }

            CaseApiHelper caseApiHelper = new CaseApiHelper();
            Observable<List<MultiImgsResEntity.DataBean>> observable = caseApiHelper.uploadImgs(parts);
            //订阅
            observable.subscribe(new BaseObserver<List<MultiImgsResEntity.DataBean>>(this,true) {
                @Override
                public void onNext(List<MultiImgsResEntity.DataBean> dataBean) {
                    Toasts.showSingleShort("上传完成");
                    for (int i = 0; i < dataBean.size(); i++) {
                        imgPaths.add(dataBean.get(i).getPath());
                    }
                }

                @Override
                protected void onErrorMsg(String msg) {
                    publishedFiles.removeAll(batch);
                    Toasts.showSingleShort("上传失败");
                }
            });

        }
    }

    /**
     * These request codes differ from the camera and album codes, so `onActivityResult` and the
     * permission results can tell them apart.
     */
    private static final int CAMERA_PERMISSION = 1010;
    private static final int RECORD_VOICE_PERMISION = 1014;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passing the result to EasyPermissions is what triggers `onPermissionsDenied` and the
        // `@AfterPermissionGranted` methods.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CAMERA_PERMISSION:
                EasyPermissions.onRequestPermissionsResult(CAMERA_PERMISSION, permissions, grantResults, this);
                break;
            case RECORD_VOICE_PERMISION:
                EasyPermissions.onRequestPermissionsResult(RECORD_VOICE_PERMISION, permissions, grantResults, this);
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
            case CAMERA_PERMISSION:
                // Records which request was refused, under "request_code_permission", before the
                // missing-permission dialog is shown.
                BaseApplication.mPref.put("request_code_permission", (long) CAMERA_PERMISSION);
                PermissionUtil.showMissingPermissionDialog(this, "相机");
                break;
            case RECORD_VOICE_PERMISION:
                BaseApplication.mPref.put("request_code_permission", (long) RECORD_VOICE_PERMISION);
                PermissionUtil.showMissingPermissionDialog(this, "录音");
            default:
                break;
        }
    }

    boolean chooseTransferPeople = false;

    /**
     * 案件转办
     *
     * @param view
     */
    @OnClick({R.id.voice_img, R.id.submit_button, R.id.transfer_rb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.voice_img:
                recordVoicePerRequest();
                break;
            case R.id.submit_button:
                // The location is read before validation, but it is used only after both checks
                // pass.
                LatLng location = LocationUtil.getLocation();
                if (TextUtils.isEmpty(imgDesEt.getText())) {
                    Toasts.showSingleShort("请描述案件转办原因");
                    break;
                }
                // 0 means no recipient row has been clicked yet.
                if(mUserId==0){
                    Toasts.showSingleShort("请选择案件转办人员");
                    break;
                }
                TransferCaseRequestEntity transferCaseRequestEntity = new TransferCaseRequestEntity();
                transferCaseRequestEntity.setGpsX(location.longitude);
                transferCaseRequestEntity.setGpsY(location.latitude);
                transferCaseRequestEntity.setOperateType(3);
                transferCaseRequestEntity.setDescription(imgDesEt.getText().toString());
                transferCaseRequestEntity.setEventId(mEventId);
                transferCaseRequestEntity.setToUserId(mUserId);
                // Only uploads that have already finished are in `imgPaths`. An upload still
                // running at submit time is not included.
                if (!imgPaths.isEmpty()) {
                    transferCaseRequestEntity.setImages(imgPaths);
                }

                BaseObserver<AvaterUploadResponseEntity> baseObserver
                        = new BaseObserver<AvaterUploadResponseEntity>(this,true) {
                    @Override
                    protected void onErrorMsg(String msg) {

                    }

                    @Override
                    public void onNext(AvaterUploadResponseEntity responseEntity) {
                        // Success shows a toast that includes the recipient id. Transfer errors
                        // are dropped without feedback.
                        Toasts.showSingleShort("提交成功"+mUserId);

                    }
                };
                // Uses the helper created in `doBusiness`.
                Subscription subscribe = caseApiHelper.caseTransfer(transferCaseRequestEntity).subscribe(baseObserver);
                rxManager.add(subscribe);
                break;

                case R.id.transfer_rb:
                chooseTransferPeople = true;
                break;
            default:
                break;
        }
    }


}
