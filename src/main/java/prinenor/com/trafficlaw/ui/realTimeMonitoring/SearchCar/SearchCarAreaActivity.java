/*
 * Lets the user pick either a city or one of the areas the server returns, and hands the choice
 * back to the calling screen through setResult. doBusiness sets up the list, initAdapter builds
 * the header (current city button, hot-city buttons, area grid), and getCityListFromServer fills
 * the area grid through MyAdapter. Selection state lives in two places that must agree: the fields
 * intent_code, intent_name, intent_id and isSelected, and the BaseApplication.mPref keys
 * area_click_position, chosed_area_* and city_for_back_*. The confirm button reads both to build
 * the result, and the stored keys let a later visit show the previous choice. Typing or voice
 * input in the search field filters the city rows after a 1000 ms delay.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinenor.commonlibrary.base.BaseApplication;
import com.prinenor.commonlibrary.utils.AppUtils;
import com.prinenor.commonlibrary.utils.AsyncExecutor;
import com.prinenor.commonlibrary.utils.DimenUtils;
import com.prinenor.commonlibrary.utils.log.LogUtils;
import com.prinenor.commonlibrary.utils.toast.Toasts;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.data_check_car.CheckCarApiHelper;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetCityListRequestEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.AreaEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CityEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CityNameAndCodeEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.DepartmentNameAndIdEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetCityListResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.IdAndNameEntity;
import prinenor.com.trafficlaw.data.network.rx.BaseObserver;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.ui.base.RxBus;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.adapter.AreaListAdapter;
import prinenor.com.trafficlaw.utils.ErrorDiagnosisUtil;
import prinenor.com.trafficlaw.utils.PermissionUtil;
import prinenor.com.trafficlaw.utils.TitleUtil;
import prinenor.com.trafficlaw.utils.VoiceUtils;
import prinenor.com.trafficlaw.widget.OffsetDecoration;
import prinenor.com.trafficlaw.widget.listlinear.LinearLayoutAdapter;
import prinenor.com.trafficlaw.widget.listlinear.ListLinearLayout;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Implements EasyPermissions.PermissionCallbacks so that EasyPermissions can report the outcome of
 * the record-audio request back to onPermissionsGranted or onPermissionsDenied.
 */
public class SearchCarAreaActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Used to request RECORD_AUDIO and to pick that request out in the three permission callbacks.
     * It is also stored in prefs when the permission is denied.
     */
    private static final int REQUEST_CODE_VOICE_RECORDER = 1014;
    @BindView(R.id.right_image)
    ImageView rightImage;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.separate_line)
    View separateLine;
    @BindView(R.id.title_left_text)
    TextView titleLeftText;
    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.title_root)
    RelativeLayout titleRoot;
    @BindView(R.id.search_btn)
    EditText searchBtn;
    @BindView(R.id.search_voice_btn)
    ImageView searchVoiceBtn;
    @BindView(R.id.rl_keyword)
    RelativeLayout rlKeyword;
    @BindView(R.id.title_back_iv)
    FrameLayout titleBackIv;
    private CityEntity.DataBean cityEntity;
    private String chosedCityName;
    private String chosedCityCode;
    /**
     * Backs the city rows. It is created in doBusiness and handed to AreaListAdapter by reference.
     * searchCity removes non-matching entries from it in place, so a filter narrows it for good
     * until the list is reloaded.
     */
    private List<CityEntity.DataBean> cityBean;
    private AreaListAdapter areaListAdapter;
    private List<AreaEntity.DataBean> areaBeen;
    private TitleUtil mTitleUtil;
    /**
     * intent_code, intent_name and intent_id hold the selection returned on confirm. City-row
     * clicks, area clicks, MyAdapter.getView when it redraws the saved area, and the confirm
     * handler all write them.
     */
    private String intent_code;
    private String intent_name;
    private int intent_id;
    private MyAdapter myAdapter;
    private Button hotCity_bei_jing;
    private Button hotCity_chang_sha;
    private Button hotCity_chen_zhou;
    private Button hotCity_hu_he_hao_te;
    private Button hotCity_wu_han;
    private Button hotCity_shen_zhen;
    private Button hotCity_country;
    private String locationCityName;
    private String locationCityCode;
    private ListLinearLayout locationArea;
    private View headerView;
    private Button locationCity;
    private int provinceCount = 0;
    private int cityCount = 0;
    private int areaCount = 0;
    private String hotCityName;
    private String hotCityCode;
    private String cityName;
    private String cityCode;
    private View errorView;
    private int areaId;
    private String areaName;
    private String areaCode;
    /**
     * Four parallel collections filled in one loop from the server reply. Index i in each
     * describes the same area, and that index is also the area's position in MyAdapter.
     */
    private List<String> areaList = new ArrayList<>();
    private List<String> codeList = new ArrayList<>();
    private List<Integer> idList = new ArrayList<>();
    private List<IdAndNameEntity> idAndNameEntities = new ArrayList<>();
    /**
     * True means the result is a city and is sent as chosed_city* extras. False means it is an
     * area and is sent as chosed_area* extras. A city-row click sets it to true and an area click
     * sets it to false.
     */
    private boolean isSelected = false;
    private Observable<String> observable;
    /**
     * Subscription to the voice-text RxBus tag, created once in recordPermission and released in
     * onDestroy.
     */
    private Subscription voiceSubscription;


    /**
     * Posted 1000 ms after each edit of the search field, so one filter runs per pause in typing,
     * using the trimmed text.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            searchCity(searchBtn.getText().toString().trim());
        }
    };
    /**
     * Walks cityBean by index and removes each entry whose name does not contain str. After a
     * removal, size and i are decremented so the element that shifted into slot i is checked next.
     * With names [A, B, C] and str "B": A is removed at i=0, B stays, then C is removed, leaving
     * [B]. An empty str matches every name, so nothing is removed.
     */
    private void searchCity(String str){
        int size = cityBean.size();
        for(int i=0;i<size;i++){
            if(!cityBean.get(i).getName().contains(str)){
                cityBean.remove(i);
                size--;
                i--;
            }
        }
        // The matches are copied into a separate list before the adapter's own list is cleared on
        // the next line, so they are still there to be added back.
        List<CityEntity.DataBean> matched = new ArrayList<>(cityBean);
        areaListAdapter.getData().clear();;
        areaListAdapter.addData(matched);
        areaListAdapter.notifyDataSetChanged();
        // Position 0 holds the header view added in getCityListFromServer, so 1 is the first city
        // row.
        recyclerView.smoothScrollToPosition(1);
    }
    private CityNameAndCodeEntity cityNameAndCodeEntity;
    private DepartmentNameAndIdEntity departmentNameAndIdEntity;
    /**
     * Chooses result code 21 instead of 54321 when the screen closes on confirm.
     */
    private boolean isFromHome = false;//是否从车辆监控的home页面跳进来的

    @Override
    public void initData(Bundle savedInstanceState) {
         // Only a restored state bundle can set this flag. On a fresh start savedInstanceState is
         // null, so isFromHome stays false.
         if(savedInstanceState!=null){
             if(savedInstanceState.getBoolean("is_from_search_car_home")){
                 isFromHome = true;
             }
         }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_car_area;
    }

    @Override
    protected void initPresenter() {
       
    }

    @Override
    public void initView() {
        // The left title text closes the screen and the right one (确定) confirms. Both are routed
        // through onViewClicked.
        titleLeftText.setVisibility(View.VISIBLE);
        titleCenterText.setText("选择区域");
        titleRightText.setVisibility(View.VISIBLE);
        titleRightText.setText("确定");
        titleRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
        // initAdapter writes into cityNameAndCodeEntity, so this method has to run before it.
        titleRightText.setTextColor(ContextCompat.getColor(this, R.color.color_3179e2));
        //将城市名称和编码实例化
        cityNameAndCodeEntity = new CityNameAndCodeEntity();
        //将企业名称和id实例化
        departmentNameAndIdEntity = new DepartmentNameAndIdEntity();
    }


    @Override
    public void doBusiness(Context mContext) {
        //系统默认的一个LayoutManager，是以线性方式来排列每个Item，类似于ListView的效果
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The RecyclerView ends up with the second manager, which is set further down and is
        // vertical by default like this one.
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        cityBean = new ArrayList<>();

        // Leaves a 1 dp gap between rows.
        int widthOffset = DimenUtils.dpToPxInt(1);
        OffsetDecoration decoration = new OffsetDecoration( widthOffset);
        recyclerView.addItemDecoration(decoration);
        //使用设置一个布局管理器
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        // Inflated against the list's parent to get the right layout params but not attached to
        // it. Tapping it fetches the list again.
        errorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCityListFromServer();
            }
        });
        // initAdapter has to run first, because the fetch uses areaListAdapter, headerView,
        // myAdapter and locationArea, which are all created there.
        initAdapter();
        getCityListFromServer();
        searchBtn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field reloads the full list from the server. Any other edit cancels
                // the pending filter run so that only the latest text is filtered: typing 长 and
                // then 长沙 within one second runs one search, for 长沙.
                if(s.length()==0){
                    getCityListFromServer();
                }else{
                    if(delayRun!=null){
                        AsyncExecutor.handler.removeCallbacks(delayRun);
                    }
                }
                // Reached on both branches, so an empty field also schedules searchCity with an
                // empty string, which matches every row.
                AsyncExecutor.handler.postDelayed(delayRun,1000);
            }
        });
    }

    private void initAdapter() {
        // Inflated with no parent, so full-width LayoutParams are set explicitly before it becomes
        // the list header.
        headerView = getLayoutInflater().inflate(R.layout.rv_header_1, null);
        headerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        areaListAdapter = new AreaListAdapter(R.layout.item_search_area, cityBean);
        recyclerView.setAdapter(areaListAdapter);
        // A city-row click makes that city the selection. It resets area_click_position to -1 so
        // no area is redrawn as chosen, highlights the header city button with the name, records
        // the city in prefs through getAreaFromCity, sets intent_code and intent_name, and marks
        // the result as a city.
        areaListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击列表的时候，将记录当前地址的记录值置为-1，防止与区域相混淆
                BaseApplication.mPref.putInt("area_click_position", -1);
                cityEntity = (CityEntity.DataBean) adapter.getData().get(position);
                chosedCityName = cityEntity.getName();
                chosedCityCode = cityEntity.getCode();
                locationCity.setText(chosedCityName);
                locationCity.setTextColor(getResources().getColor(R.color.color_ffffff));
                locationCity.setBackgroundResource(R.drawable.search_area_bg_touch);
                cityNameAndCodeEntity.setCode(chosedCityCode);
                cityNameAndCodeEntity.setName(chosedCityName);
                getAreaFromCity(chosedCityCode,chosedCityName);
                intent_code = cityNameAndCodeEntity.getCode();
                intent_name = cityNameAndCodeEntity.getName();
                isSelected = true;
                recyclerView.smoothScrollToPosition(0);
            }
        });
        locationCity = (Button) headerView.findViewById(R.id.location_city);//地理位置的所在城市
        // Picks the city the header shows. If a city was saved and an area position is stored, the
        // saved city is shown and MyAdapter highlights that area. If a city was saved but no area
        // position is stored, the city button itself is drawn as selected. With no saved city, the
        // geolocated city from location_city and location_city_code is used.
        if (!"".equals(BaseApplication.mPref.get("city_for_back_name", "")) && !"".equals(BaseApplication.mPref.get("city_for_back_code", "")) && BaseApplication.mPref.getInt("area_click_position", -1) != -1) {
            locationCityName = BaseApplication.mPref.get("city_for_back_name", "");//选择的城市名字
            locationCityCode = BaseApplication.mPref.get("city_for_back_code", "");//选择的城市code
            LogUtils.e("------------------------------>" + locationCityCode + locationCityName);
        } else if (!"".equals(BaseApplication.mPref.get("city_for_back_name", "")) && !"".equals(BaseApplication.mPref.get("city_for_back_code", "")) && BaseApplication.mPref.getInt("area_click_position", -1) == -1) {
            locationCityName = BaseApplication.mPref.get("city_for_back_name", "");//选择的城市名字
            locationCityCode = BaseApplication.mPref.get("city_for_back_code", "");//选择的城市code
            LogUtils.e(locationCityCode + locationCityName);
            locationCity.setTextColor(getResources().getColor(R.color.color_ffffff));
            locationCity.setBackgroundResource(R.drawable.search_area_bg_touch);
            BaseApplication.mPref.putInt("area_click_position", -1);
        } else {
            locationCityName = BaseApplication.mPref.get("location_city", "");//地理位置的城市名字
            locationCityCode = BaseApplication.mPref.get("location_city_code", "");//地理位置以上所在城市的code
            LogUtils.e(locationCityCode + locationCityName);
        }
        // Needs cityNameAndCodeEntity from initView.
        cityNameAndCodeEntity.setCode(locationCityCode);
        cityNameAndCodeEntity.setName(locationCityName);

        hotCity_bei_jing = (Button) headerView.findViewById(R.id.bei_jing);
        hotCity_chang_sha = (Button) headerView.findViewById(R.id.chang_sha);
        hotCity_chen_zhou = (Button) headerView.findViewById(R.id.chen_zhou);
        hotCity_hu_he_hao_te = (Button) headerView.findViewById(R.id.hu_he_hao_te);
        hotCity_wu_han = (Button) headerView.findViewById(R.id.wu_han);
        hotCity_shen_zhen = (Button) headerView.findViewById(R.id.shen_zhen);
        hotCity_country = (Button) headerView.findViewById(R.id.country);
        // Each hot-city button gets its own ButtonListener, and the listener tells the buttons
        // apart by view id.
        hotCity_bei_jing.setOnClickListener(new ButtonListener());
        hotCity_chang_sha.setOnClickListener(new ButtonListener());
        hotCity_chen_zhou.setOnClickListener(new ButtonListener());
        hotCity_hu_he_hao_te.setOnClickListener(new ButtonListener());
        hotCity_wu_han.setOnClickListener(new ButtonListener());
        hotCity_shen_zhen.setOnClickListener(new ButtonListener());
        hotCity_country.setOnClickListener(new ButtonListener());

        // Area grid inside the header: three per row with fixed margins and spacing. Its data
        // arrives later from getCityListFromServer.
        locationArea = (ListLinearLayout) headerView.findViewById(R.id.city_area);
        locationArea.setPaddingLeft(DimenUtils.dpToPxInt(25));//左边距
        locationArea.setPaddingRight(DimenUtils.dpToPxInt(25));
        locationArea.setLineSpacing(DimenUtils.dpToPxInt(15));//行间距
        locationArea.setRowSpacing(DimenUtils.dpToPxInt(27));//列间距
        locationArea.setmColumn(3);//每行3个
        locationArea.setItemHeight(56);//控件的高度
        // Created without data. getCityListFromServer supplies idAndNameEntities and attaches this
        // adapter to locationArea.
        myAdapter = new MyAdapter(R.layout.item_linear_layout);//"市区"LinearLayout 的adapter
    }




    @OnClick({R.id.search_voice_btn, R.id.title_right_text, R.id.title_left_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_voice_btn:
                recordPermission();
                break;
            case R.id.title_left_text:
                finish();
                break;
            case R.id.title_right_text://结束并保存到pref
                Intent intent = new Intent();
                // Builds the result from the stored state. If a city is saved and an area position
                // is stored, the saved area is returned. If a city is saved with no area position,
                // the saved city is returned and the result is marked as a city. In any other case
                // the fields set by clicks during this visit are used as they are.
                if (!"".equals(BaseApplication.mPref.get("city_for_back_name", "")) && !"".equals(BaseApplication.mPref.get("city_for_back_code", "")) && BaseApplication.mPref.getInt("area_click_position", -1) != -1) {
                    intent_code = BaseApplication.mPref.get("chosed_area_code", "");
                    intent_name = BaseApplication.mPref.get("chosed_area_name", "");
                    intent_id = BaseApplication.mPref.getInt("chosed_area_id", -1);
                } else if (!"".equals(BaseApplication.mPref.get("city_for_back_name", "")) && !"".equals(BaseApplication.mPref.get("city_for_back_code", "")) && BaseApplication.mPref.getInt("area_click_position", -1) == -1) {
                    intent_name = BaseApplication.mPref.get("city_for_back_name", "");
                    intent_code = BaseApplication.mPref.get("city_for_back_code", "");
                    intent_id = BaseApplication.mPref.getInt("city_for_back_id", -1);
                    isSelected = true;
                }
                // When no name is set or the id reads -1 (the default when the pref key is
                // missing), a toast asks the user to choose and the screen stays open.
                if (intent_name == null || intent_id == -1) {
                    Toasts.showSingleShort("请选择区域");
                    return;
                }
                // A city result is also saved under city_for_back_* so that the next visit shows
                // it. The "city" flag records which kind of value was returned.
                if(isSelected){
                    BaseApplication.mPref.put("city",true);
                    intent.putExtra("chosed_city", intent_code);
                    intent.putExtra("chosed_city_name", intent_name);
                    intent.putExtra("chosed_city_id",intent_id);
                    BaseApplication.mPref.put("city_for_back_code", intent_code);
                    BaseApplication.mPref.put("city_for_back_name", intent_name);
                    BaseApplication.mPref.put("city_for_back_id", intent_id);
                }else{
                    BaseApplication.mPref.put("city",false);
                    intent.putExtra("chosed_area", intent_code);
                    intent.putExtra("chosed_area_name", intent_name);
                    intent.putExtra("chosed_area_id", intent_id);
                }

                // The caller tells the two entry routes apart by result code.
                if(isFromHome){
                    setResult(21,intent);
                    isFromHome = false;
                    finish();
                }else{
                    setResult(54321, intent);
                    finish();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Shows the loading dialog, empties the list, and adds the header only when it has no parent,
     * so a repeat fetch does not add it twice. It then requests the area list with a fixed app
     * key. The subscription is kept in rxManager.
     */
    public void getCityListFromServer() {
        showDialog(R.string.loading, 1);
        areaListAdapter.getData().clear();
        areaListAdapter.notifyDataSetChanged();
        if (headerView.getParent() == null) {
            areaListAdapter.addHeaderView(headerView);
        }
        areaListAdapter.addData(cityBean);
        CheckCarApiHelper checkCarApiHelper = new CheckCarApiHelper();
        GetCityListRequestEntity getCityListRequestEntity = new GetCityListRequestEntity();
        getCityListRequestEntity.setApp_Key("wh_ztc");
        rxManager.add(checkCarApiHelper.getCityList(getCityListRequestEntity).subscribe(new BaseObserver<List<GetCityListResponseEntity.DataBean>>() {
            @Override
            protected void onErrorMsg(String msgStr) {

                dismissDialog();
                Toasts.showSingleShort(msgStr);
            }

            @Override
            public void onNext(final List<GetCityListResponseEntity.DataBean> getCityListResponseEntity) {
                dismissDialog();
                // An empty reply shows 没有权限 but still runs the code below, which clears the grid
                // to nothing.
                if (getCityListResponseEntity.isEmpty()) {
                    Toasts.showSingleShort("没有权限");
                }
                // The collections are cleared before refilling so that repeated fetches, such as
                // after clearing the search field, do not add duplicates.
                if (idAndNameEntities != null && areaList != null && codeList != null && idList != null) {
                    idAndNameEntities.clear();
                    areaList.clear();
                    codeList.clear();
                    idList.clear();
                }
                areaCount = getCityListResponseEntity.size();
                // Writes each entry to the same index in all four collections. For example, the
                // second entry lands at index 1, so tapping the second grid item reads
                // codeList.get(1), areaList.get(1) and idList.get(1).
                for (int i1 = 0; i1 < areaCount; i1++) {
                    IdAndNameEntity idAndNameEntity = new IdAndNameEntity();
                    areaName = getCityListResponseEntity.get(i1).getName();
                    areaCode = getCityListResponseEntity.get(i1).getCode();
                    areaId = getCityListResponseEntity.get(i1).getId();
                    areaList.add(areaName);
                    codeList.add(areaCode);
                    idList.add(areaId);
                    idAndNameEntity.setId(areaId);
                    idAndNameEntity.setName(areaName);
                    idAndNameEntities.add(idAndNameEntity);
                }
                // Setting the adapter again makes locationArea rebuild its children from the new
                // data.
                myAdapter.setData(idAndNameEntities);
                locationArea.setAdapter(myAdapter);

            }

        }));
    }

    /**
     * Only records the city as the one to show on a later visit, under city_for_back_code and
     * city_for_back_name. No request is made, so the dialog is shown and dismissed straight away.
     */
    private void getAreaFromCity(String cityCode, String cityName) {
        showDialog(R.string.loading, 1);
        LogUtils.e(cityCode);
        BaseApplication.mPref.put("city_for_back_code", cityCode);
        BaseApplication.mPref.put("city_for_back_name", cityName);
        dismissDialog();
    }

    /**
     * Every case first clears the stored area position and then passes a fixed name and code to
     * chooseHotCity. 全国 passes an empty code.
     */
    private class ButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bei_jing:
                    BaseApplication.mPref.putInt("area_click_position", -1);
                    hotCityName = "北京市";
                    hotCityCode = "110100";
                    chooseHotCity(hotCityName, hotCityCode);
                    break;
                case R.id.chang_sha:
                    BaseApplication.mPref.putInt("area_click_position", -1);
                    hotCityName = "长沙市";
                    hotCityCode = "430100";
                    chooseHotCity(hotCityName, hotCityCode);
                    break;
                case R.id.chen_zhou:
                    BaseApplication.mPref.putInt("area_click_position", -1);
                    hotCityName = "郴州市";
                    hotCityCode = "431000";
                    chooseHotCity(hotCityName, hotCityCode);
                    break;
                case R.id.hu_he_hao_te:
                    BaseApplication.mPref.putInt("area_click_position", -1);
                    hotCityName = "呼和浩特";
                    hotCityCode = "150100";
                    chooseHotCity(hotCityName, hotCityCode);
                    break;
                case R.id.wu_han:
                    BaseApplication.mPref.putInt("area_click_position", -1);
                    hotCityName = "武汉市";
                    hotCityCode = "420100";
                    chooseHotCity(hotCityName, hotCityCode);
                    break;
                case R.id.shen_zhen:
                    BaseApplication.mPref.putInt("area_click_position", -1);
                    hotCityName = "深圳市";
                    hotCityCode = "440300";
                    chooseHotCity(hotCityName, hotCityCode);
                    break;
                case R.id.country:
                    BaseApplication.mPref.putInt("area_click_position", -1);
                    hotCityName = "全国";
                    hotCityCode = "";
                    chooseHotCity(hotCityName, hotCityCode);
                    break;
            }
        }
    }

    private void chooseHotCity(String hotCityName, String hotCityCode) {
    }

    /**
     * Builds one view per area for locationArea. The item whose position matches the stored
     * area_click_position is drawn as selected, and all other items are drawn plain.
     */
    class MyAdapter extends LinearLayoutAdapter<IdAndNameEntity> {
        public MyAdapter(int layoutId) {
            super(layoutId);
        }

        public MyAdapter(int layoutId, List<IdAndNameEntity> datas) {
            super(layoutId, datas);
        }

        @Override
        public View getView(final int position) {
            LogUtils.e("getView--->" + BaseApplication.mPref.getInt("area_click_position", -1));
            // A new view is inflated on every call and nothing is reused. Every redraw goes
            // through setAdapter.
            View view = View.inflate(AppUtils.getAppContext(), R.layout.item_linear_layout, null);
            final TextView area = (TextView) view.findViewById(R.id.area);
            IdAndNameEntity nameAndCodeEntity = getData().get(position);
            area.setText(nameAndCodeEntity.getName());
            final int clickPosition = BaseApplication.mPref.getInt("area_click_position", -1);
            if (clickPosition != -1) {
                // Redrawing the stored position also copies that area into the intent fields and
                // prefs, so reopening the screen brings back the previous area choice without a
                // tap. For example, a stored position of 2 highlights the third item and loads
                // codeList.get(2). The index is valid because the grid data and the lists come
                // from the same loop.
                if (clickPosition == position) {
                    area.setTextColor(getResources().getColor(R.color.color_ffffff));
                    area.setBackgroundResource(R.drawable.search_area_bg_touch);
                    intent_code = codeList.get(position);
                    intent_name = areaList.get(position);
                    intent_id = idList.get(position);
                    BaseApplication.mPref.put("chosed_area_code", intent_code);
                    BaseApplication.mPref.put("chosed_area_name", intent_name);
                    BaseApplication.mPref.putInt("chosed_area_id", intent_id);
                } else {
                    area.setBackgroundResource(R.drawable.search_area_bg);
                    area.setTextColor(getResources().getColor(R.color.color_7b7d87));
                }
            } else {
                area.setBackgroundResource(R.drawable.search_area_bg);
                area.setTextColor(getResources().getColor(R.color.color_7b7d87));
            }
            // A tap stores the position, then sets the adapter again so that every item is redrawn
            // with the new highlight. It records the area as the selection, draws the city button
            // as unselected, and marks the result as an area.
            area.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseApplication.mPref.putInt("area_click_position", position);
                    myAdapter.setData(idAndNameEntities);
                    locationArea.setAdapter(myAdapter);
                    intent_code = codeList.get(position);
                    intent_name = areaList.get(position);
                    intent_id = idList.get(position);
                    BaseApplication.mPref.put("chosed_area_code", intent_code);
                    BaseApplication.mPref.put("chosed_area_name", intent_name);
                    BaseApplication.mPref.putInt("chosed_area_id", intent_id);
                    locationCity.setBackgroundResource(R.drawable.search_area_bg);
                    locationCity.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isSelected = false;
                }
            });
            return view;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Clears the static context that VoiceUtils holds, drops any pending filter run so it cannot
     * touch this screen's views after destroy, and ends the voice subscription.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
       VoiceUtils.mContext=null;
       AsyncExecutor.handler.removeCallbacks(delayRun);
       if (voiceSubscription != null) {
           voiceSubscription.unsubscribe();
       }

    }

    /**
     * When the permission is granted later, onPermissionsGranted calls this method again. The first
     * call registers on the RxBus tag tag_text_for_voice, released at onDestroy. Recognized speech
     * is written into the search field, which starts the same delayed search as typing.
     */
    private void recordPermission() {
        String permission = Manifest.permission.RECORD_AUDIO;
        // Once permission is granted, recognition starts. The observable guard keeps later taps
        // from registering on the RxBus tag a second time.
        if (EasyPermissions.hasPermissions(this, permission)) {
            VoiceUtils.voiceRecognition(this);
            if (observable == null) {
                observable = RxBus.$().register("tag_text_for_voice");
                // Results are moved to the main thread because setText touches the view. Setting
                // the text fires the search field's TextWatcher.
                voiceSubscription = observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
                    @Override
                    public void call(String voiceStr) {
                        searchBtn.setText(voiceStr);
                    }
                });
            }
        } else {
            EasyPermissions.requestPermissions(this, "需要录音权限才可以进行语音搜索", REQUEST_CODE_VOICE_RECORDER, permission);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the record-audio request is passed on to EasyPermissions, which then calls
        // onPermissionsGranted or onPermissionsDenied.
        switch (requestCode) {
            case REQUEST_CODE_VOICE_RECORDER:
                EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
                break;
            default:break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Some permissions have been granted
        switch (requestCode) {
            case REQUEST_CODE_VOICE_RECORDER:
                // Calls recordPermission again so that recognition starts right after the user
                // allows it.
                recordPermission();
                break;
            default:break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case REQUEST_CODE_VOICE_RECORDER:
                // key stays empty unless recordPermissionCheck returns false. In that case a
                // failure toast is shown and 录音 is passed to the missing-permission dialog. The
                // request code is kept in prefs either way.
                String key = "";
                boolean findNotGranntPermission = ErrorDiagnosisUtil.recordPermissionCheck(this);
                if(!findNotGranntPermission){
                    Toasts.showSingleShort("录音权限获取失败");
                    key = "录音";
                }
                BaseApplication.mPref.putInt("record_request_code_permission",REQUEST_CODE_VOICE_RECORDER);
                PermissionUtil.showMissingPermissionDialog(this,key);
                break;
            default:break;
        }

    }

}
