/*
 * Runs the case-publishing screen. It loads every event type from the server, splits the types
 * into top-level tabs and child description chips, and lets the user pick one chip, a location, a
 * priority and up to four photos before sending the case. Photos come from the camera or the
 * gallery, are saved as PNGs in an external cache folder, and are uploaded as soon as they are
 * added. The publish request carries the server paths those uploads return. Other screens report
 * back through EventBus callbacks, voice text arrives over an RxBus subscription, and publishing
 * needs uploaded images, an address, a priority and a grid, which in turn needs coordinates and a
 * selected chip.
 */
package prinenor.com.trafficlaw.ui.publishcase.activity;

import am.widget.wraplayout.WrapLayout;

import android.Manifest;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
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
 * Serves as the image adapter's add-photo listener (cameraStart, openAblum) and as the
 * EasyPermissions callback target. Throughout the class, request code 1010 means camera permission
 * and 1014 means audio permission.
 */
public class PublicCaseActivity extends BaseActivity implements PublishCaseRvAdapter.AddImgListener, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.site_info_ll)
    LinearLayout siteInfoLl;
    @BindView(R.id.vehicle_info_ll)
    LinearLayout vehicleInfoLl;
    @BindView(R.id.case_rank_tv)
    TextView caseRankTv;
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
    @BindView(R.id.grid_tv)
    TextView gridTv;
    @BindView(R.id.case_type_tv)
    TextView caseTypeTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.site_info_tv)
    TextView siteInfoTv;
    @BindView(R.id.vehicle_info_tv)
    TextView vehicleInfoTv;
    @BindView(R.id.publish_case_rv)
    RecyclerView publishCaseRv;

    /**
     * Adapter data: the picked photos followed by the add-photo icon. The icon stays as the last
     * entry while there are fewer than four photos and is removed once the grid holds four.
     */
    private List<Bitmap> bitmaps;
    /**
     * Local PNG files waiting to be uploaded; before each upload, postFiles drops the entries that
     * are already in publishedFiles.
     */
    private List<File> files;
    private PublishCaseRvAdapter mAdapter;
    private final static int CAMERA_PIC_REQUEST = 1012;
    private final static int REQUEST_CODE_PICK_IMAGE = 1013;
    @BindView(R.id.title_left_text)
    TextView titleLeftText;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.title_bl)
    TabLayout titleBl;
    @BindView(R.id.common_description_wl)
    WrapLayout commonDesWl;
    @BindView(R.id.img_des_et)
    EditText imgDesEt;
    @BindView(R.id.selected_img)
    ImageView selectedImg;

    /**
     * firstData holds the tab entries in server order, so tab position N maps to firstData.get(N).
     * companyData and consumptiveData hold entries whose names contain the company or dump-site
     * keyword. secData holds every remaining entry, the children.
     */
    private List<CaseTypeResEntity.DataBean> firstData, companyData, consumptiveData, secData;
    /**
     * Maps a top-level type name to its child entries; the key is the name, not the id.
     */
    private HashMap<String, List<CaseTypeResEntity.DataBean>> hashMap;
    /**
     * Caches the chip views built for each tab position, so switching tabs re-adds the same views
     * and they keep their selected state.
     */
    private HashMap<Integer, List<TextView>> tvHashMap;

    private CaseTypeResEntity caseTypeResEntity;
    private CharSequence caseTypeStr;
    private String caseInfo;
    private String caseRank;
    private CaseApiHelper caseApiHelper;
    /**
     * Files already put into an upload request; a batch is removed from here again if its request
     * fails.
     */
    private List<File> publishedFiles = new ArrayList<>();

    /**
     * Mirrors the description field: chip names appended as "#name", plus any typed or dictated
     * text. The watcher in initEt keeps it in step with the field.
     */
    private String caseTypeDesc = "";
    /**
     * Every chip view from every tab; itemClick walks this list to deselect all chips except the
     * tapped one, so at most one chip stays selected.
     */
    private List<TextView> allTvs = new ArrayList<>();

    @BindView(R.id.case_address_ll)
    LinearLayout caseAddressLl;
    @BindView(R.id.case_rank_ll)
    LinearLayout caseRankLl;
    @BindView(R.id.voice_img)
    FrameLayout voiceImgFl;
    /**
     * RxBus stream for dictated text. It is non-null after the first recording subscribes, which
     * keeps later recordings from adding a second subscriber.
     */
    private Observable<String> observable;
    /**
     * -1 means not chosen. eventTypeId is set by selecting a chip, gridId by a successful grid
     * lookup, and eventPriority by the rank dialog (0 to 3).
     */
    private int eventTypeId = -1, gridId = -1,
            eventPriority = -1;
    /**
     * Server paths of uploaded images, appended by postFiles on success; publishing is refused
     * while this list is empty.
     */
    private List<String> imgPaths = new ArrayList<>();
    private String caseAddress;
    private String vehicleNo = "";
    private int siteId = 0;
    private String eventDesc = "";
    private int companyId = 0;
    private int consumptiveId = 0;
    /**
     * Coordinates chosen on the address screen and delivered through onCaseLatlng; both the grid
     * lookup and the publish request use them.
     */
    private LatLng targetLatlng;
    private File fileDir;
    /**
     * Target size the adapter passes to openAblum, kept until the gallery result arrives so the
     * picked images can be downscaled to it.
     */
    private int mReqWidth;
    private int mReqHeight;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_the_case;
    }

    @Override
    protected void initPresenter() {

    }

    /**
     * Registers with EventBus first so the callbacks further down can receive results from screens
     * opened later; onDestroy unregisters.
     */
    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        initTitle();
        initRv();
        initEt();
        initFileDir();
    }

    private void initTitle() {
        titleCenterText.setText("发布案件");
        titleRightText.setText("发布");
        titleRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        titleRightText.setVisibility(View.VISIBLE);
        separateLine.setVisibility(View.VISIBLE);
    }

    /**
     * Four-column grid that starts with only the add-photo icon. Later additions edit this list
     * and then call notifyDataSetChanged instead of setting new data.
     */
    private void initRv() {
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mAdapter = new PublishCaseRvAdapter(R.layout.item_publish_case_img, this);
        RecyclerViewUtil.init(manager, publishCaseRv, mAdapter, false);
        publishCaseRv.setNestedScrollingEnabled(false);

        Bitmap cameraImg = BitmapFactory.decodeResource(getResources(), R.mipmap.reportcase_addphotos_icon);
        bitmaps = new ArrayList<>();
        files = new ArrayList<>();
        bitmaps.add(cameraImg);
        mAdapter.setNewData(bitmaps);
    }

    private void initEt() {
        // Every edit, including the setText calls from updateUi and from voice input, replaces
        // caseTypeDesc with the field's full text, so typed text and chip tags share one string.
        imgDesEt.addTextChangedListener(new TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable s) {
                String et = s.toString();
                caseTypeDesc = et;
            }
        });
    }

    private void initFileDir() {
        // Photos are written to a publish-case-imgs folder under the app's external cache, which
        // is created if it is missing.
        fileDir = new File(getExternalCacheDir().getPath() + File.separator + "publish-case-imgs");
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void doBusiness(Context mContext) {

        // The helper has to exist before any grid lookup or publish, so it is created here ahead
        // of the type request.
        caseApiHelper = new CaseApiHelper();
        getHttpData();
    }

    private void getHttpData() {
        // Fetches every event type and hands the list to handleData, which builds the tabs. The
        // error callback here does nothing, so a failure leaves the tab bar empty.
        Subscription subscribe = caseApiHelper.getAllTypeEvents()
                .subscribe(new BaseObserver<List<CaseTypeResEntity.DataBean>>(this, true) {
                    @Override
                    protected void onErrorMsg(String msg) {

                    }

                    @Override
                    public void onNext(List<CaseTypeResEntity.DataBean> bs) {
                        handleData(bs);
                    }
                });
        rxManager.add(subscribe);
    }

    /**
     * Works in three passes: classify the entries, strip the non-children, then group the children
     * by parent id. Example: A(id 5, parent 0), B(id 9, parent 5) and C(id 12, parent 5) give one
     * tab, A, and hashMap {A: [B, C]}.
     */
    private void handleData(List<CaseTypeResEntity.DataBean> dataBeans) {
        /**
         * 获取一级标题
         * 当 parentId 为 0 且 EventTypeName 中不包含 "企业" 和 "消纳点" 为第一级
         */
        firstData = new ArrayList<>();
        companyData = new ArrayList<>();
        consumptiveData = new ArrayList<>();
        // An entry whose name contains the company or dump-site keyword never becomes a tab, even
        // with parent 0; it goes into its own list instead.
        for (CaseTypeResEntity.DataBean data : dataBeans) {
            //将第一级数据保存起来
            if (data.getParentId() == 0 && !data.getEventTypeName().contains("企业") && !data.getEventTypeName().contains("消纳点")) {

                firstData.add(data);
                titleBl.addTab(titleBl.newTab().setText(data.getEventTypeName()));
            }

            /**
             * 企业数据的处理
             */
            if (data.getEventTypeName().contains("企业")) {
                companyData.add(data);
            }
            /**
             * 消纳点
             */
            if (data.getEventTypeName().contains("消纳点")) {
                consumptiveData.add(data);
            }
        }
        /**
         * 集合准备,上面已经获取到一级数据，如何
         * 获取二级数据集合
         */
        hashMap = new HashMap<>();
        tvHashMap = new HashMap<>();
        // secData is the same list object as dataBeans once the top-level, company and consumptive
        // entries are removed. itemClick finds a view's entry in secData through the entry stored
        // as the view's tag.
        dataBeans.removeAll(firstData);
        dataBeans.removeAll(companyData);
        dataBeans.removeAll(consumptiveData);
        secData = dataBeans;
        /**
         * 二级数据
         */

        //遍历第一集合
        for (CaseTypeResEntity.DataBean first : firstData) {
            //获取一级数据的id,与二级数据的parentId对应
            int eventTypeId = first.getEventTypeId();
            String eventTypeName = first.getEventTypeName();
            List<CaseTypeResEntity.DataBean> two = new ArrayList<>();
            //遍历二级数据，找到一级数据id与其父id一致的
            for (CaseTypeResEntity.DataBean second : dataBeans) {
                int parentId = second.getParentId();
                // Children are matched by parent id. An entry whose parent is not a tab, for
                // example a child of a company entry, appears in no chip list but stays in
                // secData.
                if (parentId > 0 && parentId == eventTypeId) {
                    two.add(second);
                }
            }
            hashMap.put(eventTypeName, two);
        }
        // Shows the first tab's chips right away, before any tab event fires. If firstData is
        // empty, firstData.get(0) in addCommenDes throws.
        addCommenDes(0, -1);
        // The listener is attached after the tabs are added, so adding the tabs does not trigger
        // it.
        titleBl.addOnTabSelectedListener(new OnTabSelectedHelper() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                caseTypeStr = tab.getText();
                addCommenDes(tab.getPosition(), -1);

            }
        });
    }

    /**
     * Redraws the chip area for one tab: it clears the layout, then addTv either builds the tab's
     * chips or re-adds the cached ones. A tvPos of -1 clicks no chip; any other value clicks that
     * chip as if it were tapped. The site or vehicle info row is switched by a keyword in the tab
     * name, and a name containing neither keyword leaves both rows as they were.
     */
    private void addCommenDes(int position, int tvPos) {
        commonDesWl.removeAllViews();
        caseTypeStr = firstData.get(position).getEventTypeName();
        List<CaseTypeResEntity.DataBean> dataBeanList = hashMap.get(caseTypeStr);
        addTv(dataBeanList, position, tvPos);

        if (caseTypeStr.toString().contains("工地")) {
            if (siteInfoLl.getVisibility() == View.GONE) {
                siteInfoLl.setVisibility(View.VISIBLE);
            }
            if (vehicleInfoLl.getVisibility() == View.VISIBLE) {
                vehicleInfoLl.setVisibility(View.GONE);
            }
        }

        if (caseTypeStr.toString().contains("车辆")) {
            if (vehicleInfoLl.getVisibility() == View.GONE) {
                vehicleInfoLl.setVisibility(View.VISIBLE);
            }
            if (siteInfoLl.getVisibility() == View.VISIBLE) {
                siteInfoLl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Asks the server which grid contains targetLatlng for the selected type. The observer is
     * built first but only subscribed once both coordinates and a type exist, so an early call
     * does nothing. A null result resets gridId to -1, which blocks publishing.
     */
    private void getCaseGrid() {
        BaseObserver<CaseGridResEntity.DataBean> observer = new BaseObserver<CaseGridResEntity.DataBean>(this, true) {
            @Override
            protected void onErrorMsg(String msg) {

            }

            @Override
            public void onNext(CaseGridResEntity.DataBean caseGridResEntity) {
                /**
                 * 获取案件所在网格
                 */
                if (caseGridResEntity != null) {
                    Toasts.showSingleShort("网格获取成功");
                    gridId = caseGridResEntity.getId();
                    String cloudName = caseGridResEntity.getCloudName();
                    gridTv.setText(cloudName);
                } else {
                    gridId = -1;
                    gridTv.setText("");
                    Toasts.showSingleShort("选择案件位置不在任何一个网格内");
                }

            }
        };
        // eventTypeId <= 0 covers -1 (no chip selected) as well as any non-positive id.
        if (targetLatlng == null || eventTypeId <= 0) return;
        Subscription subscribe = caseApiHelper.getCaseGrid(targetLatlng.longitude, targetLatlng.latitude, eventTypeId)
                .subscribe(observer);
        rxManager.add(subscribe);

    }

    /**
     * The first call for a position creates one chip per child entry, tags each chip with its
     * entry for itemClick to read, and records it in both the per-tab cache and allTvs. Later
     * calls re-add the cached views, so each entry gets a single view. A tvPos passed on the first
     * visit to a tab is not clicked, because only the cached branch handles it.
     */
    private void addTv(List<CaseTypeResEntity.DataBean> dataBeanList, int pos, int tvPos) {
        List<TextView> textViewList = tvHashMap.get(pos);
        if (textViewList == null) {
            List<TextView> tvs = new ArrayList<>();
            for (CaseTypeResEntity.DataBean dataBean : dataBeanList) {
                TextView tv = getTv(dataBean.getEventTypeName());
                tv.setTag(dataBean);
                tvs.add(tv);
                allTvs.add(tv);
                commonDesWl.addView(tv);
            }
            tvHashMap.put(pos, tvs);
        } else {
            if (tvPos != -1) {
                // The click runs before the views are re-added and goes through the same itemClick
                // path as a tap; tvPos must be a valid index into this tab's chips.
                TextView textView = textViewList.get(tvPos);
                textView.performClick();
            }

            for (TextView tv : textViewList) {
                commonDesWl.addView(tv);
            }

        }
    }

    /**
     * Builds one chip with grey text, a selector background so that setSelected drives its look,
     * and 10dp/5dp padding. The name is captured so the click handler can pass it to itemClick.
     */
    private TextView getTv(final String str) {
        final TextView textView = new TextView(this);
        textView.setText(str);
        textView.setTextColor(getResources().getColor(R.color.color_6d737f));
        textView.setBackgroundResource(R.drawable.commen_desc_tv_selector);
        textView.setPadding(DimenUtils.dpToPxInt(10), DimenUtils.dpToPxInt(5), DimenUtils.dpToPxInt(10), DimenUtils.dpToPxInt(5));
        textView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                itemClick((TextView) v, str);
            }
        });
        return textView;
    }

    /**
     * Keeps at most one chip selected: every other chip is deselected and its "#name" tag is
     * stripped from caseTypeDesc, then the tapped chip is toggled. Example: with desc "#A",
     * tapping B gives "#B", and tapping B again gives "". Selecting sets caseInfo, eventTypeId and
     * the type label and starts a grid lookup; deselecting clears them together with the grid.
     */
    private void itemClick(TextView textView, String str) {
        //先设置其他的所有为false
        int selectPos = 0;
        int size = allTvs.size();
        for (int i = 0; i < size; i++) {
            TextView textView1 = allTvs.get(i);
            if (!textView1.equals(textView)) {
                textView1.setSelected(false);
                textView1.setTextColor(getResources().getColor(R.color.color_6d737f));
                // String.replace removes every occurrence, including typed text that happens to
                // match "#name".
                caseTypeDesc = caseTypeDesc.replace("#" + textView1.getText(), "");
            } else {
                selectPos = secData.indexOf(textView1.getTag());
            }
        }


        //对点击的设置
        if (textView.isSelected()) {
            // The tapped chip was already selected, so this tap turns it off.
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
            Toasts.showSingleShort("添加描述" + str);
            caseTypeDesc += "#" + str;
            textView.setSelected(true);
            textView.setTextColor(Color.WHITE);
            itemDetailLl.setVisibility(View.VISIBLE);

            caseInfo = str;
            int i = secData.indexOf(textView.getTag());
            // The entry stored as the view's tag gives its index in secData.
            CaseTypeResEntity.DataBean dataBean = secData.get(i);
            eventTypeId = dataBean.getEventTypeId();
            caseTypeTv.setText(str);
            // getCaseGrid does nothing until coordinates exist; when they arrive, onCaseLatlng
            // runs the lookup itself.
            getCaseGrid();
        }


        // selectPos is the index in secData of the tapped view's entry. It stays 0 if the view is
        // not found in allTvs, so the details then come from secData.get(0).
        updateUi(selectPos);
    }

    /**
     * Writes caseTypeDesc back into the field, which the watcher copies back unchanged, and fills
     * the detail panel from secData entry pos. An auto-close or auto-check flag of 1 shows the yes
     * label; any other value shows no.
     */
    private void updateUi(int pos) {
        //更新输入框
        imgDesEt.setText(caseTypeDesc);
        //更新详情信息
        CaseTypeResEntity.DataBean currentEvent = secData.get(pos);
        int isAutoClose = currentEvent.getIsAutoClose();
        int isAutoCheck = currentEvent.getIsAutoCheck();
        String s1 = isAutoClose == 1 ? "是" : "否";
        String s2 = isAutoCheck == 1 ? "是" : "否";
        titleTv.setText(caseTypeDesc);
        scoreTv.setText("得分：" + currentEvent.getMaxScore());
        timeLimitTv.setText("时限：" + currentEvent.getMaxDealTime());
        automaticClosingTv.setText("自动结案：" + s1);
        automaticReviewTv.setText("自动核查：" + s2);
        responsibilityTv.setText("责任：" + currentEvent.getTag());


    }

    /**
     * The desc_detail_ll and case_type_ll rows open the same type screen with the same data, and
     * its choice comes back through onCaseTypeCallback. The address, site and vehicle screens
     * answer through the other EventBus callbacks.
     */
    @OnClick({R.id.title_left_text, R.id.title_right_text, R.id.case_address_ll, R.id.grid_ll, R.id.site_info_ll, R.id.vehicle_info_ll, R.id.case_rank_ll, R.id.desc_detail_ll, R.id.case_type_ll, R.id.voice_img})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.voice_img:
                recordVoicePerRequest();
                break;
            case R.id.desc_detail_ll:
                // firstData is always built as an ArrayList, which is Serializable, so the cast
                // holds.
                bundle.putSerializable("FIRST_DATA", (Serializable) firstData);
                bundle.putSerializable("SECOND_DATA", hashMap);
                startActivity(CaseTypeActivity.class, bundle);
                break;
            case R.id.case_address_ll:
                startActivity(CaseAddressActivity.class);
                break;
            case R.id.grid_ll:
                // Without a grid there is no grid to list people for, so the screen is not opened.
                if (gridId == -1) {
                    Toasts.showSingleShort("未选择所在网格");
                    break;
                }
                Intent intent = new Intent(this, PeopleInGridActivity.class);
                Bundle bundleGridPeople = new Bundle();
                bundleGridPeople.putInt("grid_id", gridId);
                intent.putExtras(bundleGridPeople);
                startActivity(intent);
                break;
            case R.id.site_info_ll:
                bundle.putString("TYPE", "SITE");
                startActivity(CaseInfoActivity.class, bundle);
                break;
            case R.id.vehicle_info_ll:
                bundle.putString("TYPE", "VEHICLE");
                startActivity(CaseInfoActivity.class, bundle);
                break;
            case R.id.case_type_ll:
                bundle.putSerializable("FIRST_DATA", (Serializable) firstData);
                bundle.putSerializable("SECOND_DATA", hashMap);
                startActivity(CaseTypeActivity.class, bundle);
                break;
            case R.id.case_rank_ll:
                // The index of the tapped item becomes eventPriority, from 0 to 3, and the item's
                // label is shown in the rank row.
                AlertDialog.Builder normal_dialog = new AlertDialog.Builder(this);
                normal_dialog.setTitle("案件等级");
                String[] rank = {"普通", "低", "高", "紧急"};
                normal_dialog.setItems(rank, new DialogInterface.OnClickListener() {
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
                            default:
                                break;
                        }
                    }
                });
                normal_dialog.show();
                break;
            case R.id.title_left_text:
                finish();
                break;
            case R.id.title_right_text:
                executivePublish();
                break;
        }

    }

    /**
     * Checks images, address, priority and grid in that order and stops at the first missing one
     * with a toast. The grid check asks for a type because a grid is only looked up after a type
     * chip is selected. The description is read from the field at the moment of sending.
     */
    private void executivePublish() {
        LatLng latLng = targetLatlng;
        if (imgPaths.isEmpty()) {
            Toasts.showSingleShort("请上传图片");
            return;
        } else if (TextUtils.isEmpty(caseAddress)) {
            Toasts.showSingleShort("请选择案件位置");
            return;
        } else if (eventPriority < 0) {
            Toasts.showSingleShort("请选择案件等级");
            return;
        } else if (gridId < 0) {
            Toasts.showSingleShort("请选择案件类型");
            return;
        }

        /**
         * 进行上传服务器
         */
        eventDesc = imgDesEt.getText().toString();
        // The coordinates sent are targetLatlng, chosen on the address screen and used for the
        // grid lookup.
        CasePulishReqEntity reportCasePublishReqEntity = new CasePulishReqEntity(eventTypeId, eventPriority,
                gridId, caseAddress, latLng.longitude, latLng.latitude, imgPaths, vehicleNo,
                siteId, eventDesc, companyId, consumptiveId);
        BaseObserver<AvaterUploadResponseEntity> baseObserver = new BaseObserver<AvaterUploadResponseEntity>(this, true) {
            @Override
            protected void onErrorMsg(String msg) {

            }

            @Override
            public void onNext(AvaterUploadResponseEntity avaterUploadResponseEntity) {
                // An empty message is treated as success; any other message is shown as it is.
                if ("".equals(avaterUploadResponseEntity.getMessage())) {
                    Toasts.showSingleShort("发布成功");
                } else {
                    Toasts.showSingleShort(avaterUploadResponseEntity.getMessage());
                }
            }
        };

        Subscription subscribe = caseApiHelper.casePublish(reportCasePublishReqEntity)
                .subscribe(baseObserver);
        rxManager.add(subscribe);

    }

    /**
     * Camera path of the adapter listener; it goes through the permission check first.
     */
    @Override
    public void cameraStart() {
        cameraPermissionRequest();
    }

    @AfterPermissionGranted(1010)
    private void cameraPermissionRequest() {
        String[] perms = {Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            startCamera();
        } else {
            EasyPermissions.requestPermissions(this, "拍照需要相机权限", 1010, perms);
        }
    }

    /**
     * Same pattern as the camera check: once the audio permission is granted, EasyPermissions
     * calls this method again for code 1014.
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
     * Starts recognition, then subscribes once to the RxBus tag that carries recognized text. Each
     * result is appended to caseTypeDesc and written into the field on the main thread.
     */
    private void startRecordVoice() {
        VoiceUtils.voiceRecognition(this);
        if (observable == null) {
            observable = RxBus.$().register("tag_text_for_voice");
            rxManager.add(observable.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String s) {
                            String s1 = s.toString();
                            caseTypeDesc += s1;
                            imgDesEt.setText(caseTypeDesc);
                        }
                    }));
        }
    }

    private void startCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle the capture intent, nothing happens.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // No output Uri is given, so the camera returns a thumbnail bitmap in the "data"
            // extra, which onActivityResult reads.
            startActivityForResult(takePictureIntent, CAMERA_PIC_REQUEST);
        }
    }

    /**
     * EXTRA_ALLOW_MULTIPLE lets the picker return several images through ClipData.
     */
    @Override
    public void openAblum(int width, int height) {
        mReqWidth = width;
        mReqHeight = height;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * Only RESULT_OK results are handled, so cancelled photos and picks are ignored. Codes 1010
     * and 1014 rerun the matching permission flow.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1010:
                    cameraPermissionRequest();
                    break;
                case CAMERA_PIC_REQUEST:
                    Bundle extras = data.getExtras();
                    Bitmap bitmap = (Bitmap) extras.getParcelable("data");
                    // The thumbnail is saved and its upload started before it is added to the
                    // grid.
                    saveFile(bitmap);
                    // The photo is inserted before the add-photo placeholder so the icon stays
                    // last until four photos fill the grid.
                    bitmaps.add(bitmaps.size() - 1, bitmap);
                    // Example: starting from the icon alone and adding four photos one at a time,
                    // after the fourth the list is [p1, p2, p3, p4, icon], size 5, so the icon is
                    // removed.
                    if (bitmaps.size() > 4) {
                        bitmaps.remove(bitmaps.size() - 1);
                    }

                    mAdapter.notifyDataSetChanged();
                    break;
                case 1014:
                    recordVoicePerRequest();
                    break;
                case REQUEST_CODE_PICK_IMAGE:
                    getImgFromAblum(data, mReqWidth, mReqHeight);
                    break;
            }
        }
    }

    /**
     * Camera photos are named by the current time in milliseconds and uploaded right away by
     * postFiles.
     */
    private void saveFile(Bitmap bitmap) {
        File file = new File(fileDir, System.currentTimeMillis() + ".png");
        files.add(file);
        BitmapUtils.saveBitmap(bitmap, file);
        postFiles();
    }

    /**
     * Gallery images are named by the MD5 of their source path, so picking the same image twice
     * gives the same file name. This overload does not upload; getImgFromAblum calls postFiles
     * once after its loop.
     */
    private void saveFile(Bitmap bitmap, String filepath) {

        String s = MD5.md5String(filepath);
        File file = new File(fileDir, s + ".png");
        files.add(file);
        BitmapUtils.saveBitmap(bitmap, file);
    }

    private void getImgFromAblum(Intent data, int width, int height) {
        if (data != null) {
            ClipData clipData = data.getClipData();
            // A result carrying just a single data Uri is wrapped in a ClipData of its own.
            if (clipData == null && data.getData() != null) {
                clipData = ClipData.newRawUri(null, data.getData());
            }
            if (clipData == null) {
                Toasts.showSingleShort("只能从相册中选取照片");
            } else {
                int itemCount = clipData.getItemCount();
                int alreadyImgs = bitmaps.size() - 1;
                boolean tooMore = false;
                //已选择的图片过多，将获取剩下的几张
                if (itemCount + alreadyImgs > 4) {
                    tooMore = true;
                    itemCount = 4 - alreadyImgs;
                }
                for (int i = 0; i < itemCount; i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    Uri uri = item.getUri();
                    String path;
                    // Build.VERSION.SDK is the API level as a string; paths are resolved by one
                    // helper from API 19 up and by another below it.
                    if (Integer.valueOf(Build.VERSION.SDK) >= 19) {
                        path = PictureUtils.getPath_above19(this, uri);
                    } else {
                        path = PictureUtils.getFilePath_below19(this, uri);
                    }
                    // A skipped item still uses up one of the allowed loop slots.
                    if (path == null) continue;
                    Bitmap smallBitmap = PictureUtils.getSmallBitmap(path, width, height);
                    bitmaps.add(bitmaps.size() - 1, smallBitmap);

                    // When the grid fills up, the trailing add-photo placeholder is dropped. If
                    // the selection was not trimmed, only the item that brings the grid to four
                    // images drops it. If it was trimmed, the last allowed item drops it.
                    if (!tooMore) {
                        // Example: with alreadyImgs 1 and three picked, at i 2 the sum is 3,
                        // meaning this is the fourth image, so the icon goes.
                        if (alreadyImgs + i == 3) {
                            bitmaps.remove(bitmaps.size() - 1);
                        }
                    } else {
                        if (i == itemCount - 1) {
                            bitmaps.remove(bitmaps.size() - 1);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    saveFile(smallBitmap, path);
                }
                postFiles();
            }
        }
    }

    /**
     * Sends all pending files as "photos" parts in one multipart request; on success, each
     * returned path is appended to imgPaths in response order.
     */
    private void postFiles() {
        // create part for file (photo, video, ...)
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Only files not yet sent go into this request. Each one is recorded in publishedFiles as
        // its part is built, and the record is cleared if the upload fails, so only a failed file
        // is sent again by a later call.
        files.removeAll(publishedFiles);
        if (files != null && !files.isEmpty()) {
            // A copy of the batch, so the error handler can put back exactly these files even if
            // files changes in the meantime.
            final List<File> sending = new ArrayList<>(files);
            for (File file : files) {
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);

                MultipartBody.Part body =
                        MultipartBody.Part.createFormData("photos", file.getName(), requestFile);
                parts.add(body);
                publishedFiles.add(file);
            }
            CaseApiHelper caseApiHelper = new CaseApiHelper();
            caseApiHelper.uploadImgs(parts)
                    .subscribe(new BaseObserver<List<MultiImgsResEntity.DataBean>>(this, true) {
                        @Override
                        protected void onErrorMsg(String msg) {
                            // On failure the batch is removed from publishedFiles and moved to the
                            // end of files, where removeAll before addAll avoids duplicates, so
                            // the next postFiles sends it again.
                            publishedFiles.removeAll(sending);
                            files.removeAll(sending);
                            files.addAll(sending);
                        }

                        @Override
                        public void onNext(List<MultiImgsResEntity.DataBean> bs) {
                            Toasts.showSingleShort("上传完成");
                            for (int i = 0; i < bs.size(); i++) {
                                imgPaths.add(bs.get(i).getPath());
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

    /**
     * On denial, the request code is stored in preferences under request_code_permission and a
     * dialog naming the missing permission is shown.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 1010:
                App.mPref.put("request_code_permission", (long) 1010);
                PermissionUtil.showMissingPermissionDialog(this, "相机");
                break;
            case 1014:
                App.mPref.put("request_code_permission", (long) 1014);
                PermissionUtil.showMissingPermissionDialog(this, "录音");
                break;
        }

    }

    /**
     * 从EventBus中获取发送来的信息
     *
     * @param address
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressCallback(EventBusObject.Address address) {

        // Only the address text is taken here; the coordinates arrive separately through
        // onCaseLatlng.
        caseAddress = address.getAddress();
        addressTv.setText(caseAddress);
    }

    /**
     * Applies a choice made on the type screen: pos is the tab and tvPos the chip index.
     * tab.select() fires the tab listener, which redraws with tvPos -1; the second addCommenDes
     * then redraws again and clicks the chip. If the tab was already selected, no listener fires
     * and only the second call runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCaseTypeCallback(EventBusObject.CaseType caseType) {
        int pos = caseType.getPos();
        int tvPos = caseType.getIndex();
        TabLayout.Tab tab = titleBl.getTabAt(pos);
        tab.select();
        addCommenDes(pos, tvPos);
    }

    /**
     * 获取工地编号
     *
     * @param siteEntity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSiteId(EventBusObject.CaseEntity siteEntity) {
        // Type 1 carries a site (id and name) and type 3 a vehicle number; any other type is
        // ignored.
        int type = siteEntity.getType();
        siteEntity.getId();
        String name = siteEntity.getName();
        switch (type) {
            case 1:
                siteId = siteEntity.getId();
                siteInfoTv.setText(name);
                break;
            case 3:
                vehicleNo = siteEntity.getVehicleNo();
                vehicleInfoTv.setText(vehicleNo);
                break;
        }
    }

    /**
     * Stores the coordinates and, if a type chip is already selected, looks up the grid now;
     * otherwise itemClick does the lookup when a chip is selected. LatLng takes latitude first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCaseLatlng(EventBusObject.CaseLatlng latlng) {
        double lat = latlng.getLat();
        double lng = latlng.getLng();
        targetLatlng = new LatLng(lat, lng);
        if (eventTypeId > 0) {
            getCaseGrid();
        }
    }

    /**
     * Clears the static context held by VoiceUtils and unregisters from EventBus, matching the
     * register in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        VoiceUtils.mContext = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Divider under the title bar, made visible by initTitle.
     */
    @BindView(R.id.separate_line)
    View separateLine;
    /**
     * Detail panel that itemClick shows when a chip is selected and hides when it is deselected.
     */
    @BindView(R.id.item_detail_ll)
    LinearLayout itemDetailLl;
}
