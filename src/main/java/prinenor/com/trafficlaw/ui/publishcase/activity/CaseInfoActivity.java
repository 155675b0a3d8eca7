/*
 * Lets the user pick one record of a kind chosen by the caller (site, unload point, vehicle or
 * company), fill the form from it and post the choice back over EventBus. initData reads the kind
 * into type, and initView relabels or hides rows for it; initView and doBusiness both compare type
 * without a null check, so a KEY_TYPE value must be supplied first. doBusiness preloads the full
 * candidate list for sites and unload points, while vehicles and companies are fetched per search.
 * Typing in nameEt narrows sitesList into sourceList, which the dropdown shows. Clicking an entry
 * copies its fields into the form and keeps id, name and vehicleNo, and the save button sends them
 * in a CaseEntity.
 */
package prinenor.com.trafficlaw.ui.publishcase.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.eventbus.EventBusObject;
import prinenor.com.trafficlaw.data.network.model.data_case.CaseApiHelper;
import prinenor.com.trafficlaw.data.network.model.responseEntity.AllSitesResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.AllVehiclesResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CaseInfoUniversal;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetEnterprisesResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetUnloadResponseEntity;
import prinenor.com.trafficlaw.data.network.rx.BaseObserver;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.ui.publishcase.adapter.SearchListRvAdapter;
import prinenor.com.trafficlaw.utils.RecyclerViewUtil;
import prinenor.com.trafficlaw.utils.TextWatcherHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

public class CaseInfoActivity extends BaseActivity {


    @BindView(R.id.title_left_text)
    TextView titleLeftText;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.separate_line)
    View separateLine;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.type_et)
    EditText typeEt;
    @BindView(R.id.area_tv)
    TextView areaTv;
    @BindView(R.id.area_ll)
    LinearLayout areaLl;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.start_time_ll)
    LinearLayout startTimeLl;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;
    @BindView(R.id.end_time_ll)
    LinearLayout endTimeLl;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.select_area_tv)
    TextView selectAreaTv;
    @BindView(R.id.select_start_tv)
    TextView selectStartTv;
    @BindView(R.id.select_end_tv)
    TextView selectEndTv;
    @BindView(R.id.driving_license_number_et)
    EditText driveLicenseNumEt;
    @BindView(R.id.road_permit_number_et)
    EditText roadPermitNumEt;
    @BindView(R.id.list_rv)
    RecyclerView listRv;
    @BindView(R.id.type_ll)
    LinearLayout typeLl;
    @BindView(R.id.phone_ll)
    LinearLayout phoneLl;

    private CaseApiHelper caseApiHelper;
    /**
     * Holds one of the KEY_SITE, KEY_UNLOAD, KEY_VEHICLE or KEY_COMPANY values; every branch in
     * this class compares against those four.
     */
    private String type;
    private String vehicleNo;
    /**
     * id, name and vehicleNo are written only by a dropdown item click and read only by the save
     * button; before any click, id is 0 and the strings are null.
     */
    private int id;
    private String name;
    /**
     * KEY_TYPE is the bundle key, and the other four constants are the values it may carry.
     */
    public static final String KEY_TYPE = "TYPE";
    public static final String KEY_SITE = "SITE";
    public static final String KEY_UNLOAD = "UNLOAD";
    public static final String KEY_VEHICLE = "VEHICLE";
    public static final String KEY_COMPANY = "COMPANY";

    /**
     * sitesList is the full set of candidates last loaded, which an empty search restores, and
     * sourceList is the subset on screen. Adapter positions index sourceList, so the two must stay
     * in step.
     */
    private List<CaseInfoUniversal> sitesList = new ArrayList<>();
    private SearchListRvAdapter searchListRvAdapter;
    private List<CaseInfoUniversal> sourceList=new ArrayList<>();
    /**
     * Passed as the argument to getUnload; nothing in this class assigns it, so the request gets
     * the field's default value.
     */
    private String unloadName;


    @Override
    public void initData(Bundle datas) {
        // A null bundle leaves type null.
        if (datas != null) {
            type = datas.getString(KEY_TYPE, "");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_case_info;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initView() {
        // initTitle writes the site title first and initContentView overwrites it for other kinds,
        // so this order matters.
        initTitle();
        initContentView();
        initRv();
        initEt();
    }

    private void initTitle() {
        titleCenterText.setText("工地信息");
        titleRightText.setText("保存");
        titleRightText.setTextColor(getResources().getColor(R.color.color_3a62ac));
        titleRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleRightText.setVisibility(View.VISIBLE);
        separateLine.setVisibility(View.VISIBLE);
    }

    //根据传来的类型设置不同的内容
    private void initContentView() {
        // KEY_SITE has no branch here and keeps the layout's own labels plus the site title from
        // initTitle.
        if (type.equals(KEY_UNLOAD)) {
            titleCenterText.setText("消纳点信息");
            nameTv.setText("消纳点名称");
            typeTv.setText("消纳点类型");
            startTimeTv.setText("核准消纳开始时间");
            endTimeTv.setText("核准消纳结束时间");
            phoneTv.setText("消纳点负责人电话");
        } else if (type.equals(KEY_VEHICLE)) {
            // For vehicles only the name and area rows stay visible; the time and phone rows are
            // hidden even though their labels are rewritten below.
            typeLl.setVisibility(View.GONE);
            startTimeLl.setVisibility(View.GONE);
            endTimeLl.setVisibility(View.GONE);
            phoneLl.setVisibility(View.GONE);
            titleCenterText.setText("车辆信息");
            nameTv.setText("车牌号");
            typeTv.setText("车辆类型");
            areaTv.setText("所属企业");
            selectStartTv.setVisibility(View.GONE);
            selectEndTv.setVisibility(View.GONE);
            driveLicenseNumEt.setVisibility(View.VISIBLE);
            roadPermitNumEt.setVisibility(View.VISIBLE);
            startTimeTv.setText("行车证号");
            endTimeTv.setText("道路许可证号");
            phoneTv.setText("车辆颜色");
        } else if (type.equals(KEY_COMPANY)) {
            titleCenterText.setText("企业信息");
            nameTv.setText("企业名称");
            areaTv.setText("所属区域");
            phoneTv.setText("联系人电话");
            typeLl.setVisibility(View.GONE);
            startTimeLl.setVisibility(View.GONE);
            endTimeLl.setVisibility(View.GONE);
            selectStartTv.setVisibility(View.GONE);
            selectEndTv.setVisibility(View.GONE);
            driveLicenseNumEt.setVisibility(View.GONE);
            roadPermitNumEt.setVisibility(View.GONE);
        }
    }

    /**
     * The click handler reads sourceList.get(position), so it relies on the adapter always being
     * given sourceList and not some other list.
     */
    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        searchListRvAdapter = new SearchListRvAdapter(R.layout.item_search_list);
        RecyclerViewUtil.init(layoutManager, listRv, searchListRvAdapter, true);
        searchListRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CaseInfoUniversal dataBean = sourceList.get(position);
                listRv.setVisibility(View.GONE);
                nameEt.setText("" + dataBean.getOne());
                // Only the codes 1 and 2 have a label; any other value leaves whatever typeEt
                // already showed.
                if (dataBean.getTwo() == 1) {
                    typeEt.setText("核准工地");
                } else if (dataBean.getTwo() == 2) {
                    typeEt.setText("临时工地");
                }
                if (dataBean.getThree() == null) {
                    selectAreaTv.setText("");
                } else {
                    // Drops every occurrence of the fixed province prefix, so only the rest of the
                    // area name is shown.
                    selectAreaTv.setText("" + dataBean.getThree().replace("湖北省", ""));
                }
                if (dataBean.getFour() != null) {
                    // replace swaps every T, turning a value shaped like yyyy-MM-ddTHH:mm:ss into
                    // yyyy-MM-dd HH:mm:ss for display.
                    selectStartTv.setText("" + dataBean.getFour().replace("T", " "));
                }
                if (dataBean.getFive() != null) {
                    selectEndTv.setText("" + dataBean.getFive().replace("T", " "));
                }
                if (dataBean.getSix() == null) {
                    phoneEt.setText("");
                } else {
                    phoneEt.setText("" + dataBean.getSix());
                }
                // These three values are what the save button sends, so they must come from the
                // same clicked item.
                id = dataBean.getSeven();
                name = dataBean.getOne();
                vehicleNo = dataBean.getEight();
            }
        });
    }

    private void initEt() {
        nameEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reopens the dropdown with whatever sourceList holds now; no request is made.
                searchListRvAdapter.setNewData(sourceList);
                listRv.setVisibility(View.VISIBLE);

            }
        });
        nameEt.addTextChangedListener(new TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String searchStr = s.toString().trim();
                // An empty search first restores the full list. The dispatch below still runs: for
                // sites and unload points contains("") matches every item, and for vehicles and
                // companies an empty query goes to the server.
                if (TextUtils.isEmpty(searchStr)) {
                    sourceList.clear();
                    sourceList.addAll(sitesList);
                    searchListRvAdapter.setNewData(sourceList);
                    listRv.setVisibility(View.VISIBLE);
                }
                // Sites and unload points are filtered locally from the preloaded sitesList, while
                // vehicles and companies are queried remotely on every text change.
                if (type.equals(KEY_SITE)) {
                    filterList(searchStr);
                } else if (type.equals(KEY_VEHICLE)) {
                    getAllVehicles(searchStr);
                } else if (type.equals(KEY_UNLOAD)) {
                    filterListForUnload(searchStr);
                } else if (type.equals(KEY_COMPANY)) {
                    getAllCompanies(searchStr);
                }
            }
        });
    }


    private void getAllCompanies(final String searchStr) {
        BaseObserver<List<GetEnterprisesResponseEntity.DataBean>> baseObserver = new BaseObserver<List<GetEnterprisesResponseEntity.DataBean>>(this, false) {
            @Override
            protected void onErrorMsg(String msg) {

            }

            @Override
            public void onNext(List<GetEnterprisesResponseEntity.DataBean> dataBeans) {
                // A response for text no longer in the field is dropped. Otherwise it replaces
                // sitesList, which is what an empty search restores, and sourceList.
                if (!searchStr.equals(nameEt.getText().toString().trim())) {
                    return;
                }
                sitesList.clear();
                sitesList.addAll(dataBeans);
                sourceList.clear();
                sourceList.addAll(dataBeans);
                searchListRvAdapter.setNewData(sourceList);
            }
        };
        // The subscription goes into rxManager like every other request in this class.
        Subscription subscribe = caseApiHelper.getEnterprises(searchStr)
                .subscribe(baseObserver);
        rxManager.add(subscribe);
    }


    //筛选消纳点列表
    private void filterListForUnload(String searchStr) {
        // Keeps items whose getOne text contains searchStr as a case-sensitive substring, in
        // original order; for example "ab" matches "xabc" but not "AB".
        List<CaseInfoUniversal> filtedList = new ArrayList<>();
        for (CaseInfoUniversal dataBean : sitesList) {
            if (dataBean.getOne().contains(searchStr)) {
                filtedList.add(dataBean);
            }
        }
        sourceList.clear();
        sourceList.addAll(filtedList);
        searchListRvAdapter.setNewData(sourceList);
    }

    /**
     * Same matching as filterListForUnload, applied to the preloaded sites.
     */
    private void filterList(String searchStr) {
        List<CaseInfoUniversal> filtedList = new ArrayList<>();
        for (CaseInfoUniversal dataBean : sitesList) {
            if (dataBean.getOne().contains(searchStr)) {
                filtedList.add(dataBean);
            }
        }
        sourceList.clear();
        sourceList.addAll(filtedList);
        searchListRvAdapter.setNewData(sourceList);
    }

    @Override
    public void doBusiness(Context mContext) {
        // caseApiHelper is created here, so no request method, including those triggered by
        // typing, may run before doBusiness.
        caseApiHelper = new CaseApiHelper();
        getHttpData();
    }

    /**
     * 根据类型，请求列表
     */
    private void getHttpData() {
        // Vehicles and companies load nothing up front; their candidates arrive only through
        // searches in the text watcher.
        if (type.equals(KEY_SITE)) {
            getAllsites();
        } else if (type.equals(KEY_UNLOAD)) {
            getComsumptivePoints();
        } else if (type.equals(KEY_VEHICLE)) {

        } else if (type.equals(KEY_COMPANY)) {

        }
    }

    private void getComsumptivePoints() {
        Subscription subscribe = caseApiHelper.getUnload(unloadName)
                .subscribe(new BaseObserver<List<GetUnloadResponseEntity.DataBean>>(this, true) {
                    @Override
                    protected void onErrorMsg(String msg) {

                    }

                    @Override
                    public void onNext(List<GetUnloadResponseEntity.DataBean> dataBeans) {
                        // Appends without clearing and without refreshing the adapter; the items
                        // appear once the user clicks the name field or types.
                        sitesList.addAll(dataBeans);
                        sourceList.addAll(dataBeans);
                    }
                });
        rxManager.add(subscribe);
    }



    private void getAllVehicles(final String vehicleNo) {
        BaseObserver<List<AllVehiclesResEntity.DataBean>> baseObserver = new BaseObserver<List<AllVehiclesResEntity.DataBean>>(this, false) {
            @Override
            protected void onErrorMsg(String msg) {

            }

            @Override
            public void onNext(List<AllVehiclesResEntity.DataBean> dataBeans) {
                // Drops a stale reply: after typing "A1" and then "A12", the reply for "A1" no
                // longer matches the field and is ignored.
                if (!vehicleNo.equals(nameEt.getText().toString().trim())) {
                    return;
                }
                sitesList.clear();
                sitesList.addAll(dataBeans);
                sourceList.clear();
                sourceList.addAll(dataBeans);
                searchListRvAdapter.setNewData(sourceList);
            }
        };
        Subscription subscribe = caseApiHelper.getAllVehicles(vehicleNo)
                .subscribe(baseObserver);
        rxManager.add(subscribe);
    }

    /**
     * Like getComsumptivePoints, fills both lists once at start-up, without showing them.
     */
    private void getAllsites() {
        Subscription subscribe = caseApiHelper.getAllSites()
                .subscribe(new BaseObserver<List<AllSitesResEntity.DataBean>>(this, true) {
                    @Override
                    protected void onErrorMsg(String msg) {

                    }

                    @Override
                    public void onNext(List<AllSitesResEntity.DataBean> dataBeans) {
                        sitesList.addAll(dataBeans);
                        sourceList.addAll(dataBeans);
                    }
                });
        rxManager.add(subscribe);
    }


    @OnClick({R.id.title_left_text, R.id.title_right_text, R.id.area_ll, R.id.start_time_ll, R.id.end_time_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_text:
                finish();
                break;
            case R.id.title_right_text:
                // The numeric type tells the receiver which kind was chosen: 1 site, 2 unload
                // point, 3 vehicle, 4 company. Vehicles send only vehicleNo, the others send id
                // and name.
                EventBusObject.CaseEntity caseEntity = new EventBusObject.CaseEntity();
                if (type.equals(KEY_SITE)) {
                    caseEntity.setId(id);
                    caseEntity.setName(name);
                    caseEntity.setType(1);
                } else if (type.equals(KEY_UNLOAD)) {
                    caseEntity.setId(id);
                    caseEntity.setName(name);
                    caseEntity.setType(2);
                } else if (type.equals(KEY_VEHICLE)) {
                    caseEntity.setType(3);
                    caseEntity.setVehicleNo(vehicleNo);
                } else if (type.equals(KEY_COMPANY)) {
                    caseEntity.setId(id);
                    caseEntity.setName(name);
                    caseEntity.setType(4);
                }
                // Posted before finish so the receiving screen gets the selection as this one
                // closes.
                EventBus.getDefault().post(caseEntity);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open dropdown first and leaves the screen only on a second press.
        if (listRv.getVisibility() == View.VISIBLE) {
            listRv.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}
