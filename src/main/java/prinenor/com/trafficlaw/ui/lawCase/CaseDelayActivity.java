/*
 * Screen for asking that a case be delayed: the user writes or dictates a reason, attaches up to
 * four photos, picks a new time after the current deadline and submits. initData reads the case id
 * and current deadline from the launch bundle, and initView parses that deadline to seed the time
 * picker. Photos come from the camera or the image picker through onActivityResult; each is shown
 * in the grid through the bitmaps list, saved as a PNG in the cache directory and uploaded by
 * postFiles, whose returned server paths collect in imgPaths. Submitting sends the text, location,
 * delay value and those paths, and closes the screen on success.
 */
package prinenor.com.trafficlaw.ui.lawCase;

import am.widget.wraplayout.WrapLayout;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.bigkoo.pickerview.TimePickerView;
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
import prinenor.com.trafficlaw.data.network.model.requestEntity.DelayCaseRequestEntity;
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
import prinenor.com.trafficlaw.utils.TimeUtil;
import prinenor.com.trafficlaw.utils.VoiceUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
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
 * Implements AddImgListener so the photo grid's adapter can call cameraStart and openAblum back on
 * this activity, and PermissionCallbacks so EasyPermissions reports denied camera and microphone
 * requests here.
 */
public class CaseDelayActivity extends BaseActivity implements ImageAdapter.AddImgListener, EasyPermissions.PermissionCallbacks {

    /**
     * Activity request codes for the camera and the album picker; they differ from the permission
     * codes 1010 (camera) and 1014 (recording) that onActivityResult also switches on.
     */
    private static final int CAMERA_PIC_REQUEST = 1012;
    private static final int REQUEST_CODE_PICK_IMAGE = 1013;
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
    @BindView(R.id.delay_tv)
    TextView delayTv;
    @BindView(R.id.delay_date_time_tv)
    TextView delayDateTimeTv;
    @BindView(R.id.delay_ll)
    RelativeLayout delayLl;
    @BindView(R.id.submit_button)
    Button submitButton;
    /**
     * Result of TimeUtil.getTimeExpend between the current deadline and the picked time; it stays
     * 0 until a time is picked, so submit is refused until then, and it is sent as the delay
     * hours.
     */
    int delayTime;
    private ImageAdapter mAdapter;
    /**
     * Grid contents: the photos in order, followed by the add-photo icon while fewer than four
     * photos are held; at four photos the icon is dropped.
     */
    private List<Bitmap> bitmaps;
    /**
     * Mirror of the description field, kept in step by the text watcher so voice results are
     * appended to what was typed.
     */
    private String caseTypeDesc = "";
    private File fileDir;
    /**
     * PNG files saved for the shown photos; postFiles strips out the ones already handed to an
     * upload before building a request.
     */
    private List<File> files;
    private String mDate;
    private Calendar calendar;
    private int mEventId;
    /**
     * Decode size passed to openAblum, kept because the picked images only arrive later in
     * onActivityResult.
     */
    private int mReqHeight;
    private int mReqWidth;
    private CaseApiHelper caseApiHelper;
    private Observable<String> observable;
    boolean chooseTransferPeople = false;
    /**
     * Files already handed to an upload request. postFiles() removes them from files, so each file
     * is not sent again unless its upload fails.
     */
    private List<File> publishedFiles = new ArrayList<>();
    /**
     * Server paths returned by successful uploads, in arrival order; attached to the delay request
     * only when not empty.
     */
    private List<String> imgPaths = new ArrayList<>();
    /**
     * openAblum subtracts bitmaps.size(), which counts the add icon, from this value, so the
     * picker leaves room for four photos in all.
     */
    private int maxImgCount = 5;
    ArrayList<ImageItem> images = null;
    @Override
    public void initData(Bundle bundle) {
        // The deadline string has a T between date and time; initView replaces it with a space
        // before showing and parsing it.
        if (bundle != null) {
            mEventId = bundle.getInt("event_id");
            mDate = bundle.getString("event_limit_time");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_case_delay;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initView() {
        titleBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CaseDelayActivity.this.finish();
            }
        });
        titleCenterText.setText("案件延期");
        // Configures the shared picker before anything opens it; openAblum later changes only the
        // selection limit.
        initImagePicker();
        initRv();
        initEt();
        initFileDir();

        // Swapping the T for a space gives the form shown to the user and the one the yyyy-MM-dd
        // HH:mm:ss pattern below expects.
        delayDateTimeTv.setText(mDate.replace("T"," "));

        String str = mDate.replace("T"," ");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Set to the current deadline so the time picker opens at it rather than at the present
        // time.
        calendar = Calendar.getInstance();
        calendar.setTime(date);
    }

    private void initImagePicker() {
        // ImagePicker is a process-wide singleton, so these settings hold for every later
        // ImageGridActivity launch until changed; with crop off the user picks images without a
        // crop step.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);                      //是否显示拍照按钮
        imagePicker.setCrop(false);                           //是否允许裁剪
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    private void initRv() {
        // Four columns, matching the four-photo cap kept by onActivityResult and getImgFromAblum.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mAdapter = new ImageAdapter(R.layout.item_case_img, this);
        RecyclerViewUtil.init(manager, publishCaseRv, mAdapter, false);
        publishCaseRv.setNestedScrollingEnabled(false);
        // The grid starts with only the add-photo icon as the last element of bitmaps; later
        // photos are inserted in front of it.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.reportcase_addphotos_icon);
        bitmaps = new ArrayList<>();
        files = new ArrayList<>();
        bitmaps.add(bitmap);
        mAdapter.setNewData(bitmaps);
    }

    private void initEt() {
        imgDesEt.addTextChangedListener(new TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each edit overwrites caseTypeDesc, including the edit made by the voice
                // callback's setText.
                String string = s.toString();
                caseTypeDesc = string;
            }
        });
    }

    private void initFileDir() {
        // Photos go to a publish-case-imgs folder inside the app's external cache directory,
        // created on first use.
        fileDir = new File(getExternalCacheDir().getPath() + File.separator + "publish-case-imgs");
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        // Used for the submit call; postFiles builds its own instance for uploads.
        caseApiHelper = new CaseApiHelper();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches CaseDelayActivity_ViewBinding, which fills the @BindView fields and routes the
        // three click targets to onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    public void cameraStart() {
        cameraPermissionRequest();
    }

    /**
     * EasyPermissions calls this method again once the camera permission (code 1010) is granted,
     * so a tap that first brings up the prompt still ends with the camera opening.
     */
    @AfterPermissionGranted(1010)
    private void cameraPermissionRequest() {
        String[] perms = {Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            startCamera();
        } else {
            EasyPermissions.requestPermissions(this, "拍照需要相机权限", 1010, perms);
        }
    }

    @AfterPermissionGranted(1014)
    private void recordVoicePerRequest(){
        String[] perms = {Manifest.permission.RECORD_AUDIO};
        if (EasyPermissions.hasPermissions(this, perms)) {
            startRecordVoice();
        } else {
            EasyPermissions.requestPermissions(this, "此操作需要录音权限", 1014, perms);
        }
    }

    /**
     * Recognition starts on every call, but the RxBus listener for tag_text_for_voice is
     * registered once; without the null check each tap would add a subscriber and append the same
     * text several times.
     */
    private void startRecordVoice() {
        VoiceUtils.voiceRecognition(this);
        if (observable != null) {
            return;
        }
        observable = RxBus.$().register("tag_text_for_voice");
        rxManager.add(observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                // Recognized text is appended to the current description and written back to the
                // field; setText fires the watcher, which stores the same string in caseTypeDesc
                // again.
                String s1 = s.toString();
                caseTypeDesc = caseTypeDesc + s1;
                imgDesEt.setText(caseTypeDesc);
            }
        }));
    }

    private void startCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Launches only when some app can handle the capture intent; otherwise the tap does
        // nothing.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(takePictureIntent, CAMERA_PIC_REQUEST);
        }
    }

    @Override
    public void openAblum(int reqWidth, int reqHeight) {
        mReqWidth = reqWidth;
        mReqHeight = reqHeight;
        // For example, with one photo the list holds 2 entries (photo and icon), so the limit is 5
        // - 2 = 3, allowing four photos in total.
        ImagePicker.getInstance().setSelectLimit(maxImgCount-bitmaps.size());
        Intent intent2 = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent2, REQUEST_CODE_PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ImageGridActivity reports its selection with ImagePicker.RESULT_CODE_ITEMS instead of
        // RESULT_OK, so both codes are accepted.
        if (resultCode == Activity.RESULT_OK || resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            switch (requestCode) {
                case CAMERA_PIC_REQUEST:
                    // With no output location set, the camera app returns a small thumbnail bitmap
                    // in the data extra; that thumbnail is what gets shown, saved and uploaded.
                    Bitmap bitmap = (Bitmap) data.getExtras().getParcelable("data");
                    saveFile(bitmap);
                    // Inserted in front of the icon; once the list passes four entries the last
                    // one, the icon, is removed. For example, 3 photos plus the icon become 5
                    // entries, then 4 photos.
                    bitmaps.add(bitmaps.size() - 1, bitmap);
                    if (bitmaps.size() > 4) {
                        bitmaps.remove(bitmaps.size() - 1);
                    }
                    mAdapter.notifyDataSetChanged();
                    break;
                case REQUEST_CODE_PICK_IMAGE:
                    getImgFromAblum(data,mReqWidth,mReqHeight);
                    break;
                // Results under the permission codes re-run the matching check, which starts the
                // camera or voice input if the permission is now held.
                case 1010:
                    cameraPermissionRequest();
                    break;
                case 1014:
                    recordVoicePerRequest();
                    break;
            }
        }
    }

    private void saveFile(Bitmap bitmap) {
        // Camera shots are named by the current time in milliseconds and uploaded at once, one
        // request per shot.
        File file = new File(fileDir, System.currentTimeMillis() + ".png");
        files.add(file);
        BitmapUtils.saveBitmap(bitmap, file);
        postFiles();
    }
    private void saveFile(Bitmap bitmap, String path) {
        // Album images are named by the MD5 of their source path, so picking the same image again
        // gives an equal File, which postFiles drops if an earlier upload of it succeeded or is
        // still pending; the caller uploads once after its loop.
        String md5 = MD5.md5String(path);
        File file = new File(fileDir, md5 + ".png");
        files.add(file);
        BitmapUtils.saveBitmap(bitmap, file);
    }

    private void getImgFromAblum(Intent data, int reqWidth, int reqHeight) {
        if(data!=null){
            images = data.getParcelableArrayListExtra(ImagePicker.EXTRA_RESULT_ITEMS);

            int imgSize = images.size();
            // Photos already in the grid, counting the add icon as the last entry.
            int originImgSize = bitmaps.size() - 1;
            boolean selectCountOverFour = false;
            // The grid allows at most four photos. For example, with 3 photos and 2 picked, imgSize
            // becomes 4 - 3 = 1 and the extra pick is ignored.
            if (imgSize + originImgSize > 4) {
                selectCountOverFour = true;
                imgSize = 4 - originImgSize;
            }

            for (int i = 0; i < imgSize; i++) {
                String imgPath;
                Bitmap bitmap;
                if (Integer.valueOf(Build.VERSION.SDK) >= 19) {
                    imgPath = images.get(i).path;
                } else {
                    imgPath = images.get(i).path;
                }
                // Decoded at the size the adapter passed to openAblum.
                bitmap = PictureUtils.getSmallBitmap(imgPath, reqWidth, reqHeight);

                bitmaps.add(bitmaps.size() - 1, bitmap);
                // An uncapped pick removes the icon only if the list grows past four entries; for
                // example, 1 photo plus the icon and 2 picks give 4 entries, and the icon stays
                // beside 3 photos.
                if (!selectCountOverFour) {
                    if (bitmaps.size() > 4) {
                        bitmaps.remove(bitmaps.size() - 1);
                    }
                } else {
                    // A capped pick always ends at four photos plus the icon, so the icon is
                    // removed after the last insertion; for example, 2 photos and 3 picks are
                    // capped to 2, giving 3, 4, then 5 entries and finally 4 photos.
                    if (i == imgSize - 1) {
                        bitmaps.remove(bitmaps.size() - 1);
                    }
                }
                mAdapter.notifyDataSetChanged();
                saveFile(bitmap,imgPath);
            }
            // One upload request carries every image from this pick.
            postFiles();
        }
    }

    private void postFiles() {
        List<MultipartBody.Part> imgParts = new ArrayList<>();
        // For example, after two earlier shots were sent, a third shot leaves only the new file
        // here.
        files.removeAll(publishedFiles);
        if (null != files && !files.isEmpty()) {
            for (File file : files) {
                RequestBody req = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part part = MultipartBody.Part.createFormData("photos", file.getName(), req);
                imgParts.add(part);
                // Marked as sent before the request completes, so a call made while this upload is
                // pending does not send the same files again.
                publishedFiles.add(file);
            }
            CaseApiHelper caseApiHelper = new CaseApiHelper();
            // Snapshot of what this request carries, since files can change before the response
            // arrives.
            final List<File> sentFiles = new ArrayList<>(files);
            caseApiHelper.uploadImgs(imgParts).subscribe(new BaseObserver<List<MultiImgsResEntity.DataBean>>(this, true) {
                @Override
                protected void onErrorMsg(String errorMsg) {
                    // On failure these files leave publishedFiles and go back into files; removing
                    // before addAll keeps each listed once, so the next postFiles call retries
                    // them together with any new ones.
                    publishedFiles.removeAll(sentFiles);
                    files.removeAll(sentFiles);
                    files.addAll(sentFiles);
                    Toasts.showSingleShort(errorMsg);
                }

                @Override
                public void onNext(List<MultiImgsResEntity.DataBean> dataBean) {
                    Toasts.showSingleShort("上传完成");
                    for (int i = 0; i < dataBean.size(); i++) {
                        // Collects server paths for the submit request; after a success the files
                        // stay in files but are skipped later because they remain in
                        // publishedFiles.
                        imgPaths.add(dataBean.get(i).getPath());
                    }
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1010:
                EasyPermissions.onRequestPermissionsResult(1010, permissions, grantResults, this);
                break;
            case 1014:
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
            case 1010:
                // Records which request was denied in App.mPref before showing the
                // missing-permission dialog.
                App.mPref.put("request_code_permission", 1010L);
                PermissionUtil.showMissingPermissionDialog(this, "相机");
                break;
            case 1014:
                App.mPref.put("request_code_permission", 1014L);
                PermissionUtil.showMissingPermissionDialog(this, "录音");
                break;
        }
    }


    @OnClick({R.id.voice_img, R.id.delay_ll, R.id.submit_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.voice_img:
                recordVoicePerRequest();
                break;
            case R.id.delay_ll:
                // Hides the keyboard if the description field holds it, so it does not cover the
                // picker.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm.isActive(imgDesEt)) {
                    imm.hideSoftInputFromWindow(imgDesEt.getWindowToken(), 0);
                }
                // The picker opens at the current deadline through calendar and shows year through
                // minute, without seconds.
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        delayDateTimeTv.setText(TimeUtil.getValidDateStr(date));
                        // The delay is measured from the current deadline, not from now, to the
                        // picked time, with both passed as date strings.
                        delayTime = TimeUtil.getTimeExpend(mDate.replace("T", " "),
                                TimeUtil.getValidDateStr(date));
                    }
                })
                        .setType(new boolean[]{true, true, true, true, true, false})// 不显示秒
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .setDate(calendar)
                        .build();
                pvTime.show();
                break;
            case R.id.submit_button:
                // Read before validation; longitude goes to the X field and latitude to the Y
                // field.
                final LatLng location = LocationUtil.getLocation();
                // Checks run in order, first a non-empty reason and then a delay of at least 1;
                // either failure shows a message and sends nothing.
                if (TextUtils.isEmpty(imgDesEt.getText())) {
                    Toasts.showSingleShort("请描述案件延期原因");
                    break;
                }
                if(delayTime<1){
                    Toasts.showSingleShort("案件延期时间需设置为案件截止日期之后");
                    break;
                }
                DelayCaseRequestEntity delayCaseRequestEntity = new DelayCaseRequestEntity();
                delayCaseRequestEntity.setEventId(mEventId);
                delayCaseRequestEntity.setDescription(imgDesEt.getText().toString());
                delayCaseRequestEntity.setGpsX(location.longitude);
                delayCaseRequestEntity.setGpsY(location.latitude);
                delayCaseRequestEntity.setOperateType(5);
                delayCaseRequestEntity.setDelayHours(delayTime);
                // Only paths from uploads that have already succeeded are attached; uploads still
                // pending or failed at submit time are left out.
                if (!imgPaths.isEmpty()) {
                    delayCaseRequestEntity.setImages(imgPaths);
                }

                BaseObserver<AvaterUploadResponseEntity> observer =
                        new BaseObserver<AvaterUploadResponseEntity>(this, true) {
                            @Override
                            protected void onErrorMsg(String errorMsg) {

                            }

                            @Override
                            public void onNext(AvaterUploadResponseEntity avaterUploadResponseEntity) {
                                Toasts.showSingleShort("提交成功");
                                finish();
                            }
                        };
                // The subscription is added to rxManager, and the screen closes only after the
                // server answers with success.
                Subscription subscription = caseApiHelper.caseDelay(delayCaseRequestEntity)
                        .subscribe(observer);
                rxManager.add(subscription);
                break;
        }
    }
}
