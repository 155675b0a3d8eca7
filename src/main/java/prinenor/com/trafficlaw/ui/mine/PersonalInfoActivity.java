/*
 * Shows the signed-in user's profile and lets them replace their avatar. The text fields are
 * filled from preferences in initView, then overwritten by the first record that getPersonalInfo
 * fetches for the userId read in initData. A positive tag id in that record starts a second
 * request, and its reply fills the tag field. A tap on the avatar opens the image grid for one
 * picture; onActivityResult passes the picture's path to uploadAvatar, which shrinks it, writes a
 * PNG to the cache directory and posts it as multipart. The two profile requests use
 * caseApiHelper, created in doBusiness, and every subscription is added to rxManager.
 */
package prinenor.com.trafficlaw.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.prinenor.commonlibrary.base.BaseApplication;
import com.prinenor.commonlibrary.utils.io.BitmapUtils;
import com.prinenor.commonlibrary.utils.toast.Toasts;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.data_case.CaseApiHelper;
import prinenor.com.trafficlaw.data.network.model.data_mine.MineApiHelper;
import prinenor.com.trafficlaw.data.network.model.responseEntity.AvaterUploadResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CaseLabelResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CasePersonalResEntity;
import prinenor.com.trafficlaw.data.network.rx.BaseObserver;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.ui.publishcase.imageLoader.GlideImageLoader;
import prinenor.com.trafficlaw.utils.BitmapSaveUtil;
import prinenor.com.trafficlaw.utils.PictureUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Describe : 个人信息(我的 -> 个人信息)
 * 显示登录用户的账号、姓名、性别、电话和标签；点头像从相册选图上传，
 * 成功后存为应用私有目录下的 "bitmap"，返回"我的"页面时由 BitmapSaveUtil 读出显示。
 */
public class PersonalInfoActivity extends BaseActivity {

    /**
     * Checked in onActivityResult so that only the picker launched by pickAvatar is handled as an
     * avatar choice.
     */
    private static final int REQUEST_CODE_AVATAR = 1020;
    /**
     * 与 MineActivity 读取头像时用的文件名一致
     */
    private static final String AVATAR_FILE_NAME = "bitmap";
    /**
     * Passed as both the width and the height argument of PictureUtils.getSmallBitmap in
     * uploadAvatar.
     */
    private static final int AVATAR_SIZE = 400;

    private ImageView circleImageview;
    private TextView accountTv;
    private TextView trueNameTv;
    private TextView genderTv;
    private TextView phoneTv;
    private TextView userTagTv;

    /**
     * Assigned in doBusiness; getPersonalInfo and getTagName dereference it, so neither may run
     * before doBusiness.
     */
    private CaseApiHelper caseApiHelper;
    /**
     * Read from the preference "id" with a default of 0; getPersonalInfo sends nothing when the
     * value is below 1.
     */
    private int userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initData(Bundle bundle) {
        userId = BaseApplication.mPref.getInt("id", 0);
    }

    @Override
    public void initView() {
        findViewById(R.id.title_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.title_center_text)).setText("个人信息");
        circleImageview = (ImageView) findViewById(R.id.circle_imageview);
        accountTv = (TextView) findViewById(R.id.account_tv);
        trueNameTv = (TextView) findViewById(R.id.true_name_tv);
        genderTv = (TextView) findViewById(R.id.gender_tv);
        phoneTv = (TextView) findViewById(R.id.phone_tv);
        userTagTv = (TextView) findViewById(R.id.user_tag_tv);

        // A missing key gives "", so an unset value shows an empty field until the server reply
        // replaces it.
        accountTv.setText(BaseApplication.mPref.get("access_account", ""));
        trueNameTv.setText(BaseApplication.mPref.get("access_name", ""));
        phoneTv.setText(BaseApplication.mPref.get("access_phone", ""));
        // With no saved picture the result is null and the layout's own image stays.
        Bitmap avatar = BitmapSaveUtil.getBitmapFromLocal(AVATAR_FILE_NAME);
        if (avatar != null) {
            circleImageview.setImageBitmap(avatar);
        }
        circleImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickAvatar();
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        caseApiHelper = new CaseApiHelper();
        getPersonalInfo();
    }

    private void getPersonalInfo() {
        // For example, userId 0 returns here, so the screen shows only the preference values and
        // no gender or tag.
        if (userId < 1) {
            return;
        }
        rxManager.add(caseApiHelper.getPersonalInfo(userId).subscribe(new BaseObserver<List<CasePersonalResEntity.DataBean>>(this, true) {
            @Override
            protected void onErrorMsg(String msg) {
                Toasts.showSingleShort(msg);
            }

            @Override
            public void onNext(List<CasePersonalResEntity.DataBean> dataBeans) {
                // A null or empty list leaves every field as initView set it; otherwise only the
                // first record is used.
                if (dataBeans == null || dataBeans.isEmpty()) {
                    return;
                }
                CasePersonalResEntity.DataBean dataBean = dataBeans.get(0);
                // A null value in the reply keeps the preference text instead of blanking the
                // field.
                if (dataBean.getAccount() != null) {
                    accountTv.setText(dataBean.getAccount());
                }
                if (dataBean.getName() != null) {
                    trueNameTv.setText(dataBean.getName());
                }
                // 1 为男，其余为女(同 CasePersonalActivity)
                genderTv.setText(dataBean.getSex() == 1 ? "男" : "女");
                if (dataBean.getPhone() != null) {
                    phoneTv.setText(dataBean.getPhone());
                }
                // A tag id of 0 or below skips the lookup, and the tag field keeps its layout
                // text.
                if (dataBean.getTagId() > 0) {
                    getTagName(dataBean.getTagId());
                }
            }
        }));
    }

    private void getTagName(int tagId) {
        // Errors from the tag lookup are dropped: there is no toast and the tag field is left
        // unchanged.
        rxManager.add(caseApiHelper.getCaseLabel(tagId).subscribe(new BaseObserver<CaseLabelResEntity.DataBean>() {
            @Override
            protected void onErrorMsg(String msg) {
            }

            @Override
            public void onNext(CaseLabelResEntity.DataBean dataBean) {
                userTagTv.setText(dataBean.getName() + "");
            }
        }));
    }

    private void pickAvatar() {
        // The picker is fetched through getInstance and set up again before each launch: single
        // selection, no camera tile, no crop, thumbnails loaded through Glide.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(false);
        imagePicker.setCrop(false);
        imagePicker.setSelectLimit(1);
        startActivityForResult(new Intent(this, ImageGridActivity.class), REQUEST_CODE_AVATAR);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled grid or any other request code falls through, and nothing is uploaded.
        if (requestCode == REQUEST_CODE_AVATAR && resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            ArrayList<ImageItem> images = data.getParcelableArrayListExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (images != null && !images.isEmpty()) {
                // With a select limit of 1 the list holds one item, and only its file path is
                // passed on.
                uploadAvatar(images.get(0).path);
            }
        }
    }

    /**
     * 压缩后上传，上传成功才替换本地头像
     */
    private void uploadAvatar(String path) {
        // Both failures before the network call end with a toast and no upload: a null bitmap
        // means the picture could not be decoded, and a false save means the PNG was not written.
        final Bitmap bitmap = PictureUtils.getSmallBitmap(path, AVATAR_SIZE, AVATAR_SIZE);
        if (bitmap == null) {
            Toasts.showSingleShort("图片读取失败");
            return;
        }
        // The millisecond timestamp gives each attempt its own cache file name, which is also the
        // file name the server receives.
        File file = new File(getCacheDir(), "avatar_" + System.currentTimeMillis() + ".png");
        if (!BitmapUtils.saveBitmap(bitmap, file)) {
            Toasts.showSingleShort("图片保存失败");
            return;
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The server receives the picture under the form field name "file".
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        rxManager.add(new MineApiHelper().avaterUpload(part).subscribe(new BaseObserver<AvaterUploadResponseEntity>(this, "上传中...") {
            @Override
            protected void onErrorMsg(String msg) {
                Toasts.showSingleShort(msg);
            }

            @Override
            public void onNext(AvaterUploadResponseEntity avaterUploadResponseEntity) {
                // The bitmap captured as final above is written to the files directory under the
                // name that initView later passes to BitmapSaveUtil, and the view shows it at
                // once.
                BitmapUtils.saveBitmap(bitmap, new File(getFilesDir(), AVATAR_FILE_NAME));
                circleImageview.setImageBitmap(bitmap);
                Toasts.showSingleShort("头像已更新");
            }
        }));
    }
}
