/*
 * Builds and submits a case report. All event types load once and are split into top-level tabs
 * and child tags. Picking a tag sets eventTypeId and fills the fact rows from that type, and once
 * a map location is also known it asks the server for the containing grid. Photos from the camera
 * or an album picker are saved as PNG files in a cache folder and uploaded at once, and the
 * returned server paths collect in imgPaths. The address, coordinates, related ids and type
 * choices arrive as EventBus events, and publishing checks the collected values before sending
 * them in one request.
 */
package prinenor.com.trafficlaw.ui.publishcase.activity;

import am.widget.wraplayout.WrapLayout;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.prinenor.commonlibrary.utils.DimenUtils;
import com.prinenor.commonlibrary.utils.data.safe.MD5;
import com.prinenor.commonlibrary.utils.io.BitmapUtils;
import com.prinenor.commonlibrary.utils.toast.Toasts;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import prinenor.com.trafficlaw.App;
import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.eventbus.EventBusObject;
import prinenor.com.trafficlaw.data.network.model.data_case.CaseApiHelper;
import prinenor.com.trafficlaw.data.network.model.requestEntity.CasePulishReqEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.AvaterUploadResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CaseGridResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CaseTypeResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.MultiImgsResEntity;
import prinenor.com.trafficlaw.data.network.rx.BaseObserver;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.ui.base.RxBus;
import prinenor.com.trafficlaw.ui.publishcase.adapter.PublishCaseRvAdapter;
import prinenor.com.trafficlaw.ui.publishcase.imageLoader.GlideImageLoader;
import prinenor.com.trafficlaw.utils.LocationUtil;
import prinenor.com.trafficlaw.utils.OnTabSelectedHelper;
import prinenor.com.trafficlaw.utils.PermissionUtil;
import prinenor.com.trafficlaw.utils.PictureUtils;
import prinenor.com.trafficlaw.utils.RecyclerViewUtil;
import prinenor.com.trafficlaw.utils.TextWatcherHelper;
import prinenor.com.trafficlaw.utils.VoiceUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 发布案件
 * 分4部分组成，第一是图片添加，第二是案件提报方式录入，第三是底部的网格信息的选择，第四是根据案件提报方式，显示出的提报方式的关联信息
 */
public class PublicCaseActivityTwo extends BaseActivity implements PublishCaseRvAdapter.AddImgListener,
        EasyPermissions.PermissionCallbacks {

    /**
     * Tapping it runs recordVoicePerRequest, so speech recognition starts only after the
     * record-audio permission check.
     */
    @BindView(R.id.voice_img)
    FrameLayout voiceImgFl;
    @BindView(R.id.title_left_text)
    TextView titleLeftText;
    /**
     * 标题
     */
    @BindView(R.id.title_bl)
    TabLayout titleBl;
    /**
     * 标题
     */
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    /**
     * 完成
     */
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    /**
     * A 4-column grid showing the bitmaps list; its last cell is the add-photo placeholder until
     * four photos are present.
     */
    @BindView(R.id.publish_case_rv)
    RecyclerView publishCaseRv;
    /**
     * The description box; the watcher from initEt copies every change into caseTypeDesc, and tag
     * and voice text are written back into it from caseTypeDesc.
     */
    @BindView(R.id.img_des_et)
    EditText imgDesEt;
    /**
     * 常用描述，详细描述，所在网格
     */
    @BindView(R.id.common_description_wl)
    WrapLayout commonDesWl;
    @BindView(R.id.separate_line)
    View separateLine;
    @BindView(R.id.selected_img)
    ImageView selectedImg;
    /**
     * titleTv through responsibilityTv are filled by updateUi from the selected child type.
     */
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.score_tv)
    TextView scoreTv;
    @BindView(R.id.time_limit_tv)
    TextView timeLimitTv;
    @BindView(R.id.automatic_closing_tv)
    TextView automaticClosingTv;
    @BindView(R.id.automatic_review_tv)
    TextView automaticReviewTv;
    @BindView(R.id.responsibility_tv)
    TextView responsibilityTv;
    /**
     * Tapping it opens the people-in-grid screen, but only once a grid reply has set gridId.
     */
    @BindView(R.id.grid_ll)
    LinearLayout gridLl;
    @BindView(R.id.grid_tv)
    TextView gridTv;
    @BindView(R.id.site_info_tv)
    TextView siteInfoTv;
    @BindView(R.id.site_info_ll)
    LinearLayout siteInfoLl;
    @BindView(R.id.vehicle_info_tv)
    TextView vehicleInfoTv;
    @BindView(R.id.vehicle_info_ll)
    LinearLayout vehicleInfoLl;
    /**
     * Shown when a tag is selected and hidden again when that tag is deselected.
     */
    @BindView(R.id.item_detail_ll)
    LinearLayout itemDetailLl;
    @BindView(R.id.consumptive_info_tv)
    TextView consumptiveInfoTv;
    @BindView(R.id.consumptive_info_ll)
    LinearLayout consumptiveInfoLl;
    @BindView(R.id.company_info_ll)
    LinearLayout companyInfoLl;
    @BindView(R.id.company_info_tv)
    TextView companyInfoTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.case_address_ll)
    LinearLayout caseAddressLl;
    @BindView(R.id.case_rank_tv)
    TextView caseRankTv;
    @BindView(R.id.case_rank_ll)
    LinearLayout caseRankLl;
    @BindView(R.id.case_type_ll)
    LinearLayout caseTypeLl;
    @BindView(R.id.case_type_tv)
    TextView caseTypeTv;
    /**
     * Adapter for the photo grid; this activity receives its add-photo callbacks through
     * cameraStart and openAblum.
     */
    private PublishCaseRvAdapter mAdapter;
    /**
     * Thumbnails in display order. While fewer than four photos exist, the last element is the
     * placeholder, so the photo count is size - 1; with four photos the placeholder is gone and
     * size is 4.
     */
    private List<Bitmap> bitmaps;
    /**
     * Saved PNG files waiting for upload; postFiles drops any that are already in publishedFiles
     * before sending.
     */
    private List<File> files;
    /**
     * RxBus stream for speech results; it is non-null once registered, which keeps
     * startRecordVoice from subscribing twice.
     */
    private Observable<String> observable;
    private Subscription voiceSubscription;
    private File fileDir;
    /**
     * Files already put into an upload request; entries are removed again if that request fails.
     */
    private List<File> publishedFiles = new ArrayList<>();
    private CaseTypeResEntity caseTypeResEntity;
    /**
     * Types with parentId 0, in server order; the index in this list equals the tab position.
     */
    private List<CaseTypeResEntity.DataBean> firstData;
    /**
     * Maps a top-level type name to its children. Because the key is the name, two top-level types
     * with the same name share one entry, and the later put wins.
     */
    private HashMap<String, List<CaseTypeResEntity.DataBean>> hashMap;
    /**
     * Every type whose parentId is not 0, in server order. itemClick and updateUi index into it.
     */
    private List<CaseTypeResEntity.DataBean> secData;
    /**
     * Maps a tab position to the tag views built for it, so returning to a tab reuses those views
     * and keeps their selected state.
     */
    private HashMap<Integer, List<TextView>> tvHashMap;
    /**
     * Every tag view built so far across all tabs, in creation order; itemClick walks it to keep
     * only one tag selected.
     */
    private List<TextView> allTvs;
    /**
     * Request code for the camera intent; 1013 below is the code for the album picker.
     */
    private static final int CAMERA_PIC_REQUEST = 1012;
    private static final int REQUEST_CODE_PICK_IMAGE = 1013;
    private CaseApiHelper caseApiHelper;
    //目标的经纬度
    private LatLng targetLatlng;
    //事件的类别，此id是二级id
    private int eventTypeId;
    /**
     * -1 until a grid reply names a grid, and reset to -1 on an empty reply or a deselection;
     * publishing requires it to be 0 or more.
     */
    private int gridId;
    //事件的等级id
    private int eventPriority;
    /**
     * Server paths from upload replies, in reply order; publishing refuses to run while this list
     * is empty.
     */
    private List<String> imgPaths;
    /**
     * vehicleNo, siteId, companyId and consumptiveId keep these defaults in the request unless
     * onSiteId sets them.
     */
    private String vehicleNo = "";
    private int siteId = 0;
    private String eventDesc = "";
    /**
     * The selected tag's name, cleared to an empty string when that tag is deselected.
     */
    private String caseInfo;
    //文本域内容
    private String caseTypeDesc = "";
    private CharSequence caseTypeStr;
    //案件地址
    private String caseAddress;
    /**
     * Position to child type, filled in secData order, so the same index finds the same type in
     * both.
     */
    private HashMap<Integer, CaseTypeResEntity.DataBean> clickTv;
    private int companyId = 0;
    private int consumptiveId = 0;
    private String caseRank;
    /**
     * Album selection limit at start; openAblum lowers it by the grid's current size.
     */
    private int maxImgCount = 5;
    /**
     * Size passed by the adapter to openAblum, and later used to decode album images.
     */
    private int mReqWidth;
    private int mReqHeight;
    /**
     * The most recent picker result list.
     */
    ArrayList<ImageItem> images = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_the_case;
    }

    @Override
    protected void initPresenter() {
        //无初试化的presenter
    }

    @Override
    public void initView() {
        // The collections and the -1 markers for type, grid and priority must exist before any
        // EventBus event or click can reach the handlers. getCaseGrid and executivePublish test
        // these markers.
        clickTv = new HashMap<>();
        imgPaths = new ArrayList<>();
        allTvs = new ArrayList<>();
        // Registered here and unregistered in onDestroy, so events from other screens reach this
        // activity only while it exists.
        EventBus.getDefault().register(this);
        eventTypeId = -1;
        gridId = -1;
        eventPriority = -1;
        initTitle();
        initImagePicker();
        initRv();
        initEt();
        initFileDir();
    }

    @Override
    public void initData(Bundle bundle) {
    }

    //选择图片的框架初始化
    private void initImagePicker() {
        // Configures the shared picker singleton. The selection limit set here is overwritten by
        // openAblum before each pick.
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

    private void initTitle() {
        titleCenterText.setText("发布案件");
        titleRightText.setText("发布");
        titleRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleRightText.setVisibility(View.VISIBLE);
        separateLine.setVisibility(View.VISIBLE);
    }

    //初始化图片添加列表
    private void initRv() {
        // Four columns hold the four photos in one row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mAdapter = new PublishCaseRvAdapter(R.layout.item_publish_case_img, this);
        RecyclerViewUtil.init(manager, publishCaseRv, mAdapter, false);
        publishCaseRv.setNestedScrollingEnabled(false);
        //一开始的时候让他的数据源为default 的图片
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.reportcase_addphotos_icon);
        bitmaps = new ArrayList<>();
        files = new ArrayList<>();
        bitmaps.add(bitmap);
        // Later inserts into and removals from bitmaps are followed by notifyDataSetChanged.
        mAdapter.setNewData(bitmaps);
    }

    private void initEt() {
        // Programmatic setText calls in updateUi and the voice callback also pass through here,
        // which leaves caseTypeDesc equal to the box content.
        imgDesEt.addTextChangedListener(new TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                caseTypeDesc = string;
            }
        });
    }

    private void initFileDir() {
        // A folder under the app's external cache directory. Both saveFile overloads write into
        // it, so it is created here at view setup.
        fileDir = new File(getExternalCacheDir().getPath() + File.separator + "publish-case-imgs");
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        // The helper must exist before getHttpData, and the grid and publish calls use it later.
        caseApiHelper = new CaseApiHelper();
        getHttpData();
    }

    private void getHttpData() {
        //事件类型的列表
        BaseObserver<List<CaseTypeResEntity.DataBean>> baseObserver = new BaseObserver<List<CaseTypeResEntity.DataBean>>(this, true) {
            @Override
            protected void onErrorMsg(String msg) {

            }

            @Override
            public void onNext(List<CaseTypeResEntity.DataBean> dataBeans) {
                handleData(dataBeans);
            }
        };
        Subscription subscribe = caseApiHelper.getAllTypeEvents().subscribe(baseObserver);
        // Kept with the activity's other requests in rxManager.
        rxManager.add(subscribe);
    }

    //配置和绑定事件类型
    private void handleData(List<CaseTypeResEntity.DataBean> dataBeans) {
        //先整理第一级的数据
        firstData = new ArrayList<>();
        // Example: A (id 1, parent 0), B (id 2, parent 0), a1 (parent 1), b1 (parent 2) give tabs
        // A and B, secData [a1, b1], clickTv {0: a1, 1: b1} and hashMap {A: [a1], B: [b1]}.
        for (CaseTypeResEntity.DataBean dataBean : dataBeans) {
            //表示第一个父级事件
            if (dataBean.getParentId() == 0) {
                firstData.add(dataBean);
                titleBl.addTab(titleBl.newTab().setText(dataBean.getEventTypeName()));
            }
        }
        //所有的子级的分类集合
        hashMap = new HashMap<>();
        tvHashMap = new HashMap<>();
        // This changes the received list itself; what remains becomes secData, with the children
        // in their original order.
        dataBeans.removeAll(firstData);
        //剩余的事件类型的列表
        secData = dataBeans;
        //数据数量与真实数据一致
        for (int i = 0; i < secData.size(); i++) {
            clickTv.put(i, secData.get(i));
        }
        //表示每一级事件所包含的二级事件
        for (CaseTypeResEntity.DataBean dataBean : firstData) {
            //第一级列表中的事件id
            int parentEventId = dataBean.getEventTypeId();
            //第一级列表中的事件名称
            String eventTypeName = dataBean.getEventTypeName();
            List<CaseTypeResEntity.DataBean> twoData = new ArrayList<>();
            //表示二级事件
            for (CaseTypeResEntity.DataBean dataBean1 : dataBeans) {
                //如果某个实体的父级= 第一级的id ,那么次子级属于所属的一级的集合的子级
                int parentId = dataBean1.getParentId();
                // A child whose parent is not a top-level id joins no tab, but it stays in secData
                // and clickTv.
                if (parentId > 0 && parentId == parentEventId) {
                    twoData.add(dataBean1);
                }
            }
            //以父级的事件名称为键来
            hashMap.put(eventTypeName, twoData);
        }

        // Shows the first tab's tags at once, which needs at least one top-level type. TabLayout
        // selects the first tab it adds, and the listener is not yet registered then, so that
        // selection would not trigger a call.
        addCommenDes(0, -1);
        titleBl.addOnTabSelectedListener(new OnTabSelectedHelper() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                //根据不同的tag，获取不同的子级列表
                caseTypeStr = tab.getText();
                addCommenDes(tab.getPosition(), -1);

            }
        });
    }

    //根据不同的tab的position 来显示不同的类型
    private void addCommenDes(int position, int index) {
        // The tag views can have only one parent, so they are detached here before this tab's
        // views are added again.
        commonDesWl.removeAllViews();
        caseTypeStr = firstData.get(position).getEventTypeName();
        List<CaseTypeResEntity.DataBean> dataBeanList = hashMap.get(caseTypeStr);
        addTv(dataBeanList, position, index);
        //根据选择的不同的类型显示不同界面内容
        if (caseTypeStr.toString().contains("工地")) {
            if (siteInfoLl.getVisibility() == View.GONE)
                siteInfoLl.setVisibility(View.VISIBLE);
            if (vehicleInfoLl.getVisibility() == View.VISIBLE)
                vehicleInfoLl.setVisibility(View.GONE);
            if (consumptiveInfoLl.getVisibility() == View.VISIBLE)
                consumptiveInfoLl.setVisibility(View.GONE);
            if (companyInfoLl.getVisibility() == View.VISIBLE)
                companyInfoLl.setVisibility(View.GONE);
        }
        if (caseTypeStr.toString().contains("车辆")) {
            if (vehicleInfoLl.getVisibility() == View.GONE)
                vehicleInfoLl.setVisibility(View.VISIBLE);
            if (siteInfoLl.getVisibility() == View.VISIBLE)
                siteInfoLl.setVisibility(View.GONE);
            if (companyInfoLl.getVisibility() == View.VISIBLE)
                companyInfoLl.setVisibility(View.GONE);
            if (consumptiveInfoLl.getVisibility() == View.VISIBLE)
                consumptiveInfoLl.setVisibility(View.GONE);
        }
        if (caseTypeStr.toString().contains("企业")) {
            if (companyInfoLl.getVisibility() == View.GONE)
                companyInfoLl.setVisibility(View.VISIBLE);
            if (siteInfoLl.getVisibility() == View.VISIBLE)
                siteInfoLl.setVisibility(View.GONE);
            if (vehicleInfoLl.getVisibility() == View.VISIBLE)
                vehicleInfoLl.setVisibility(View.GONE);
            if (consumptiveInfoLl.getVisibility() == View.VISIBLE)
                consumptiveInfoLl.setVisibility(View.GONE);
        }
        if (caseTypeStr.toString().contains("消纳")) {
            if (consumptiveInfoLl.getVisibility() == View.GONE)
                consumptiveInfoLl.setVisibility(View.VISIBLE);
            if (siteInfoLl.getVisibility() == View.VISIBLE)
                siteInfoLl.setVisibility(View.GONE);
            if (vehicleInfoLl.getVisibility() == View.VISIBLE)
                vehicleInfoLl.setVisibility(View.GONE);
            if (companyInfoLl.getVisibility() == View.VISIBLE)
                companyInfoLl.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for the grid that contains targetLatlng for the chosen type. A non-null reply stores
     * its id and name, and a null reply resets gridId to -1. itemClick and onCaseLatlng both call
     * this, so the request goes out when the second of the two values arrives.
     */
    private void getCaseGrid() {
        //获取网格信息
        BaseObserver<CaseGridResEntity.DataBean> baseObserver = new BaseObserver<CaseGridResEntity.DataBean>(this, true) {
            @Override
            protected void onErrorMsg(String msg) {

            }

            @Override
            public void onNext(CaseGridResEntity.DataBean dataBean) {
                if (null != dataBean) {
                    Toasts.showSingleShort("网格获取成功");
                    gridId = dataBean.getId();
                    String cloudName = dataBean.getCloudName();
                    gridTv.setText(cloudName);
                } else {
                    gridId = -1;
                    gridTv.setText("");
                    Toasts.showSingleShort("选择案件位置不在任何一个网格内");
                }
            }
        };
        if (null != targetLatlng && eventTypeId > 0) {
            // Longitude is passed before latitude.
            Subscription subscribe = caseApiHelper.getCaseGrid(targetLatlng.longitude, targetLatlng.latitude, eventTypeId)
                    .subscribe(baseObserver);
            rxManager.add(subscribe);
        }

    }

    //添加tag
    private void addTv(List<CaseTypeResEntity.DataBean> dataBeanList, final int pos, int index) {
        // On a tab's first visit the views are built and index is ignored. On later visits, an
        // index other than -1 clicks that tag before the views are re-added.
        List<TextView> textViewList = tvHashMap.get(pos);
        if (null == textViewList) {
            final List<TextView> textViews = new ArrayList<>();
            for (CaseTypeResEntity.DataBean dataBean : dataBeanList) {
                final String str = dataBean.getEventTypeName();
                TextView tv = getTv(str);
                textViews.add(tv);
                // allTvs grows only when views are first built, so each tag appears in it once.
                allTvs.add(tv);
                commonDesWl.addView(tv);
            }
            tvHashMap.put(pos, textViews);
        } else {
            if (index != -1) {
                TextView textView = textViewList.get(index);
                // This runs itemClick, which toggles the tag, so clicking an already-selected tag
                // this way deselects it.
                textView.performClick();
            }
            for (TextView tv : textViewList) {
                commonDesWl.addView(tv);
            }
        }
    }

    @NonNull
    private TextView getTv(final String str) {
        // The selector background follows setSelected; itemClick switches the text color by hand.
        TextView textView = new TextView(this);
        textView.setText(str);
        textView.setTextColor(getResources().getColor(R.color.color_6d737f));
        textView.setBackgroundResource(R.drawable.commen_desc_tv_selector);
        textView.setPadding(DimenUtils.dpToPxInt(10), DimenUtils.dpToPxInt(5),
                DimenUtils.dpToPxInt(10), DimenUtils.dpToPxInt(5));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClick((TextView) v, str);
            }
        });
        return textView;
    }

    /**
     * Keeps one tag selected across all tabs: every other tag is unselected and its "#name" is cut
     * from caseTypeDesc, then the clicked tag toggles. Example: with "hi#A" and A selected,
     * clicking B gives "hi#B".
     */
    private void itemClick(final TextView textView, final String str) {
        int selectPos = 0;
        int size = allTvs.size();
        for (int j = 0; j < size; j++) {
            TextView textView1 = allTvs.get(j);
            // Views compare by identity, so this singles out the clicked view itself.
            if (!textView1.equals(textView)) {
                textView1.setSelected(false);
                textView1.setTextColor(getResources().getColor(R.color.color_6d737f));
                // replace matches the tag text literally, not as a pattern.
                caseTypeDesc = caseTypeDesc.replace("#" + textView1.getText(), "");
            } else {
                selectPos = j;
            }
        }
        // Deselecting clears the type, the grid and their rows. selectPos keeps the tag's position
        // in allTvs from the loop above.
        if (textView.isSelected()) {
            Toasts.showSingleShort("移除描述" + str);
            caseTypeDesc = caseTypeDesc.replace("#" + str, "");
            textView.setSelected(false);
            textView.setTextColor(getResources().getColor(R.color.color_6d737f));
            itemDetailLl.setVisibility(View.GONE);
            caseInfo = "";
            eventTypeId = -1;
            gridId = -1;
            gridTv.setText("");
            caseTypeTv.setText("");
        } else {
            caseTypeDesc += "#" + str;
            textView.setSelected(true);
            textView.setTextColor(Color.WHITE);
            itemDetailLl.setVisibility(View.VISIBLE);
            caseInfo = str;
            // The index starts as the tag's position in allTvs and is replaced by the last clickTv
            // entry with the same name. Example: if the tag is allTvs[3] but its type sits at
            // clickTv 1, index becomes 1.
            int index = allTvs.indexOf(textView);
            for (int i = 0; i < clickTv.size(); i++) {
                if (clickTv.get(i).getEventTypeName().equals(textView.getText())) {
                    index = i;
                }
            }
            selectPos = index;
            CaseTypeResEntity.DataBean dataBean = secData.get(index);
            eventTypeId = dataBean.getEventTypeId();
            caseTypeTv.setText(str);
            // Sends the grid request only if a map location has already arrived.
            getCaseGrid();
        }
        updateUi(selectPos);
    }

    //更新界面相关的显示
    private void updateUi(int selectPos) {
        // This passes through the text watcher, which stores the same value back into
        // caseTypeDesc.
        imgDesEt.setText(caseTypeDesc);
        // selectPos is the chosen type's position in secData, as itemClick found it by name; after a
        // deselection it is the tag's position in allTvs, while the facts are hidden.
        CaseTypeResEntity.DataBean dataBean = secData.get(selectPos);
        int isAutoClose = dataBean.getIsAutoClose();
        int isAutoCheck = dataBean.getIsAutoCheck();
        String close, s;
        // Only 1 reads as "是"; any other value reads as "否".
        close = isAutoClose == 1 ? "是" : "否";
        s = isAutoCheck == 1 ? "是" : "否";
        titleTv.setText(caseTypeDesc);
        scoreTv.setText("得分：" + dataBean.getMaxScore());
        timeLimitTv.setText("时限：" + dataBean.getMaxDealTime());
        automaticClosingTv.setText("自动结案：" + close);
        automaticReviewTv.setText("自动核查：" + s);
        responsibilityTv.setText("责任：" + dataBean.getTag());
    }

    @OnClick({R.id.case_address_ll, R.id.grid_ll,
            R.id.site_info_ll, R.id.vehicle_info_ll,
            R.id.case_rank_ll, R.id.voice_img, R.id.title_right_text,
            R.id.title_left_text, R.id.desc_detail_ll,
            R.id.company_info_ll, R.id.consumptive_info_ll,
            R.id.case_type_ll
    })
    public void onViewClicked(View view) {
        // The rows for the four related record kinds open the same info screen with different TYPE
        // values. Whatever id or plate is chosen is stored by onSiteId.
        switch (view.getId()) {
            case R.id.voice_img:
                recordVoicePerRequest();
                break;
            // This row and case_type_ll open the type screen with the same bundle;
            // onCaseTypeCallback handles the choice.
            case R.id.desc_detail_ll:
                Bundle bundle = new Bundle();
                bundle.putSerializable("FIRST_DATA", ((Serializable) firstData));
                bundle.putSerializable("SECOND_DATA", hashMap);
                startActivity(CaseTypeActivity.class, bundle);
                break;
            case R.id.case_address_ll:
//              跳转案件地址
                startActivity(CaseAddressActivity.class);
                break;
//            跳转到当前所在的网格，并且将网格Id传递过去，网格的信息，网格的事件信息等
            case R.id.grid_ll:
                // Without a grid reply there is no id to pass, so only a toast is shown.
                if (gridId == -1) {
                    Toasts.showSingleShort("未选择所在网格");
                    return;
                }
                Intent intent = new Intent(this, PeopleInGridActivity.class);
                Bundle bundleGridPeople = new Bundle();
                bundleGridPeople.putInt("grid_id", gridId);
                intent.putExtras(bundleGridPeople);
                startActivity(intent);
                break;
            case R.id.site_info_ll:
                Bundle bundle2 = new Bundle();
                bundle2.putString("TYPE", "SITE");
                startActivity(CaseInfoActivity.class, bundle2);
                break;
//            跳转到车辆信息
            case R.id.vehicle_info_ll:
                Bundle bundle4 = new Bundle();
                bundle4.putString("TYPE", "VEHICLE");
                startActivity(CaseInfoActivity.class, bundle4);
                break;
            case R.id.company_info_ll:
                Bundle bundle5 = new Bundle();
                bundle5.putString("TYPE", "COMPANY");
                startActivity(CaseInfoActivity.class, bundle5);
                break;
            case R.id.consumptive_info_ll:
                Bundle bundle3 = new Bundle();
                bundle3.putString("TYPE", "UNLOAD");
                startActivity(CaseInfoActivity.class, bundle3);
                break;
            case R.id.case_type_ll:
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("FIRST_DATA", ((Serializable) firstData));
                bundle1.putSerializable("SECOND_DATA", hashMap);
                startActivity(CaseTypeActivity.class, bundle1);
                break;
            case R.id.case_rank_ll:
//              选择案件等级
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("案件等级");
                // The item position is stored as eventPriority, so the order of this array fixes
                // the values 0 to 3.
                String[] items = {"普通", "低", "高", "紧急"};
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                Toasts.showSingleShort("普通");
                                caseRankTv.setText("普通");
                                eventPriority = 0;
                                break;
                            case 1:
                                Toasts.showSingleShort("低");
                                caseRankTv.setText("低");
                                eventPriority = 1;
                                break;
                            case 2:
                                Toasts.showSingleShort("高");
                                caseRankTv.setText("高");
                                eventPriority = 2;
                                break;
                            case 3:
                                Toasts.showSingleShort("紧急");
                                caseRankTv.setText("紧急");
                                eventPriority = 3;
                                break;
                        }
                    }
                });
                builder.show();
                break;
            case R.id.title_left_text:
                finish();
                break;
            case R.id.title_right_text:
                executivePublish();
                break;
        }
    }

    private void executivePublish() {
        // The coordinates sent are targetLatlng, picked on the map and used for the grid lookup.
        LatLng location = targetLatlng;
        // The checks run in order, and the first one that fails shows its toast and stops.
        // Example: photos and an address but no rank show only the rank toast.
        if (imgPaths.isEmpty()) {
            Toasts.showSingleShort("请上传图片");
        } else if (TextUtils.isEmpty(caseAddress)) {
            Toasts.showSingleShort("请选择案件位置");
        } else if (eventPriority < 0) {
            Toasts.showSingleShort("请选择案件等级");
        } else if (gridId < 0) {
            Toasts.showSingleShort("请选择案件类型");
        } else {
            // The box text at send time is what goes out as the description.
            eventDesc = imgDesEt.getText().toString();
            //封装数据实体
            CasePulishReqEntity casePulishReqEntity =
                    new CasePulishReqEntity(eventTypeId, eventPriority, gridId, caseAddress, location.longitude, location.latitude,
                            imgPaths, vehicleNo, siteId, eventDesc, companyId, consumptiveId);
            BaseObserver<AvaterUploadResponseEntity> baseObserver = new BaseObserver<AvaterUploadResponseEntity>(this, true) {
                @Override
                protected void onErrorMsg(String msg) {

                }

                @Override
                public void onNext(AvaterUploadResponseEntity avaterUploadResponseEntity) {
                    // An empty message in the reply counts as success and closes the screen; any
                    // other message is shown.
                    if ("".equals(avaterUploadResponseEntity.getMessage())) {
                        Toasts.showSingleShort("发布成功");
                        finish();
                    } else {
                        Toasts.showSingleShort(avaterUploadResponseEntity.getMessage());
                    }
                }
            };
            Subscription subscribe = caseApiHelper.casePublish(casePulishReqEntity)
                    .subscribe(baseObserver);
            rxManager.add(subscribe);
        }
    }

    @Override
    public void cameraStart() {
        // Adapter callback; the camera opens only after the permission check.
        cameraPermissionRequest();
    }

    /**
     * EasyPermissions calls this method again after a 1010 grant, so the camera opens without a
     * second tap.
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

    //验证录音权限的有无
    @AfterPermissionGranted(1014)
    private void recordVoicePerRequest() {
        String[] perms = {Manifest.permission.RECORD_AUDIO};
        if (EasyPermissions.hasPermissions(this, perms)) {
            startRecordVoice();
        } else {
            EasyPermissions.requestPermissions(this, "此操作需要录音权限", 1014, perms);
        }
    }

    //开始语音识别
    private void startRecordVoice() {
        // Recognition starts on every tap. The RxBus subscription is made once, and each result is
        // appended to caseTypeDesc with no separator, so "#A" and "text" become "#Atext".
        VoiceUtils.voiceRecognition(this);
        //接受语音识别的结果
        if (observable != null) {
            return;
        }
        observable = RxBus.$().register("tag_text_for_voice");
        voiceSubscription = observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                String s1 = s.toString();
                caseTypeDesc += s1;
                if (imgDesEt != null)
                    imgDesEt.setText(caseTypeDesc);
            }
        });
    }


    //拍照选择照片
    private void startCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no app that handles image capture, nothing happens and no message is shown.
        if (intent.resolveActivity(getPackageManager()) != null) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, CAMERA_PIC_REQUEST);
        }
    }

    @Override
    public void openAblum(int reqWidth, int reqHeight) {
        mReqWidth = reqWidth;
        mReqHeight = reqHeight;
        // The limit is 5 minus the grid size, placeholder included. Example: one photo gives size
        // 2 and a limit of 3, which leaves at most four photos.
        ImagePicker.getInstance().setSelectLimit(maxImgCount - bitmaps.size());
        Intent intent1 = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent1, REQUEST_CODE_PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK or result code 1004 is processed, so a cancelled pick changes nothing.
        if (resultCode == RESULT_OK || resultCode == 1004) {
            switch (requestCode) {
                //拍照之后返回的结果
                case CAMERA_PIC_REQUEST:
                    // Without an output URI, the capture intent returns its image as a small
                    // bitmap in the "data" extra.
                    Bitmap bitmap = data.getExtras().getParcelable("data");
                    // The camera overload also uploads at once, one photo per request.
                    saveFile(bitmap);
                    // The new photo goes just before the last element, so the placeholder stays
                    // last.
                    bitmaps.add(bitmaps.size() - 1, bitmap);
                    // The placeholder goes once four photos fill the grid.
                    if (bitmaps.size() > 4)
                        bitmaps.remove(bitmaps.size() - 1);
                    mAdapter.notifyDataSetChanged();
                    break;
                case REQUEST_CODE_PICK_IMAGE:
                    getImgFromAblum(data, mReqWidth, mReqHeight);
                    break;
                // 1010 and 1014 also land here and simply rerun the permission check.
                case 1010:
                    //拍照权限的的回调
                    cameraPermissionRequest();
                    break;
                case 1014:
                    //录音权限的回调
                    recordVoicePerRequest();
                    break;
            }
        }
    }

    //保存图片文件，并且上传图片到服务器
    private void saveFile(Bitmap bitmap) {
        // Named by the current time in milliseconds, so each capture gets its own file.
        File file = new File(fileDir, System.currentTimeMillis() + ".png");
        files.add(file);
        BitmapUtils.saveBitmap(bitmap, file);
        postFiles();
    }

    private void saveFile(Bitmap bitmap, String path) {
        // The name comes from the MD5 of the source path, so picking the same image again writes
        // the same file name. This overload does not upload; getImgFromAblum uploads once after
        // its loop.
        String md5String = MD5.md5String(path);
        File file = new File(fileDir, md5String + ".png");
        files.add(file);
        BitmapUtils.saveBitmap(bitmap, file);
    }

    private void getImgFromAblum(Intent data, int width, int height) {
        if (data != null) {
            //返回多张照片
            images = data.getParcelableArrayListExtra("extra_result_items");
            // Picks are capped so the grid holds at most four photos. Example: with two photos
            // ([A,B,P]) and three picked, itemCount drops to 2, and the second insert removes P,
            // leaving [A,B,C,D].
            int itemCount = images.size();
            int alreadyImgs = bitmaps.size() - 1;
            boolean flag = false;
            if (itemCount + alreadyImgs > 4) {
                flag = true;
                itemCount = 4 - alreadyImgs;
            }
            for (int i = 0; i < itemCount; i++) {
                String path;
                if (Integer.valueOf(Build.VERSION.SDK) >= 19) {
                    path = images.get(i).path;
                } else {
                    path = images.get(i).path;
                }
                //压缩获取的图像
                Bitmap smallBitmap = PictureUtils.getSmallBitmap(path, width, height);
                bitmaps.add(bitmaps.size() - 1, smallBitmap);
                // Without the cap, the placeholder goes when this photo is the fourth. Example:
                // one photo plus three picked removes it at i = 2.
                if (!flag) {
                    if (alreadyImgs + i == 3)
                        bitmaps.remove(bitmaps.size() - 1);
                } else {
                    if (i == itemCount - 1)
                        bitmaps.remove(bitmaps.size() - 1);
                }
                mAdapter.notifyDataSetChanged();
                //保存图片
                saveFile(smallBitmap, path);
            }
            // One upload request carries every file saved in this loop.
            postFiles();
        }
    }

    //上传文件
    private void postFiles() {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Only files that have not been sent yet go into this request. A file is marked as
        // published when the request is built, and unmarked again if the request fails.
        files.removeAll(publishedFiles);
        if (files != null && !files.isEmpty()) {
            for (File file : files) {
                // Each file becomes a part named "photos" under its own file name.
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part part = MultipartBody.Part.createFormData("photos", file.getName(), requestBody);
                parts.add(part);
                publishedFiles.add(file);
            }
            // A copy of this batch, so the error handler can find exactly these files even if
            // files changes before the reply.
            final List<File> sentFiles = new ArrayList<>(files);
            CaseApiHelper caseApiHelper = new CaseApiHelper();
            caseApiHelper.uploadImgs(parts)
                    .subscribe(new BaseObserver<List<MultiImgsResEntity.DataBean>>(this, true) {
                        @Override
                        protected void onErrorMsg(String msg) {
                            // These files are unmarked and moved to the end of files, so the next
                            // postFiles call sends them again.
                            publishedFiles.removeAll(sentFiles);
                            files.removeAll(sentFiles);
                            files.addAll(sentFiles);
                        }

                        @Override
                        public void onNext(List<MultiImgsResEntity.DataBean> dataBean) {
                            Toasts.showSingleShort("上传完成");
                            for (int i = 0; i < dataBean.size(); i++) {
                                // Every returned path is kept, in reply order.
                                imgPaths.add(dataBean.get(i).getPath());
                            }
                        }
                    });
        }
    }

    //权限申请的结果回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // EasyPermissions turns the result into onPermissionsGranted or onPermissionsDenied, and
        // reruns the annotated method after a grant.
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
                // The denied request code is stored under "request_code_permission" before the
                // dialog is shown.
                App.mPref.put("request_code_permission", 1010L);
                PermissionUtil.showMissingPermissionDialog(this, "相机");
                break;
            case 1014:
                App.mPref.put("request_code_permission", 1014L);
                PermissionUtil.showMissingPermissionDialog(this, "录音");
                break;
        }
    }

    /**
     * 用于接受案件的地址，选择地址完成后返回地址并显示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressCallback(EventBusObject.Address address) {
        // Publishing requires this address to be non-empty.
        caseAddress = address.getAddress();
        addressTv.setText(caseAddress);
    }

    //案件类型选择返回后，切换到对应的tab并选中对应的描述
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCaseTypeCallback(EventBusObject.CaseType caseType) {
        int pos = caseType.getPos();
        int index = caseType.getIndex();
        // Selecting a tab that is not current fires the listener, which first rebuilds it with
        // index -1. The explicit call then rebuilds it again and applies index, so the chosen
        // tag's click is not undone.
        titleBl.getTabAt(pos).select();
        addCommenDes(pos, index);
    }

    /**
     * 用于获取消纳场，排放企业，工地的id以及车牌号
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSiteId(EventBusObject.CaseEntity caseEntity) {
        int type = caseEntity.getType();
        int id = caseEntity.getId();
        String name = caseEntity.getName();
        // Type 1 sets the site, 2 the disposal record, 3 the plate and 4 the company; any other
        // type changes nothing.
        switch (type) {
            case 1:
                siteId = caseEntity.getId();
                siteInfoTv.setText(name);
                break;
            case 2:
                consumptiveId = caseEntity.getId();
                consumptiveInfoTv.setText(name);
                break;
            case 3:
                vehicleNo = caseEntity.getVehicleNo();
                vehicleInfoTv.setText(vehicleNo);
                break;
            case 4:
                companyId = caseEntity.getId();
                companyInfoTv.setText(name);
                break;
        }
    }

    /**
     * 此eventBus用于监听地图中回调回来的经纬度数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCaseLatlng(EventBusObject.CaseLatlng caseLatlng) {
        double lat = caseLatlng.getLat();
        double lng = caseLatlng.getLng();
        // Replaces any earlier location. The grid is requested here only if a type is already
        // chosen; otherwise itemClick requests it later.
        targetLatlng = new LatLng(lat, lng);
        //获取网格信息
        if (eventTypeId > 0)
            getCaseGrid();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static context held by VoiceUtils and ends the voice subscription, so neither
        // reaches this activity after it is destroyed.
        VoiceUtils.mContext = null;
        if (voiceSubscription != null) {
            voiceSubscription.unsubscribe();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }
}
