/*
 * Lets the user pick enterprises from a server-loaded list and returns the chosen ids to the
 * calling activity. doBusiness builds the adapter, loads the list, and adds a delayed text filter.
 * Voice input feeds the same filter by writing recognized text into the search box. Every
 * selection path (a row tap, select-all, or a restored selection) keeps the bean's select flag, a
 * removable chip in wrapEnterprise, the ids in enterprise_id and enterpriseId, and the counter
 * index in step. Each path then writes the map and count to BaseApplication.mPref under
 * "all_enterprise" and "all_enterprise_index", so the next load can restore them.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar;

import am.widget.wraplayout.WrapLayout;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinenor.commonlibrary.base.BaseApplication;
import com.prinenor.commonlibrary.utils.AsyncExecutor;
import com.prinenor.commonlibrary.utils.DimenUtils;
import com.prinenor.commonlibrary.utils.log.LogUtils;
import com.prinenor.commonlibrary.utils.toast.Toasts;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.data_check_car.CheckCarApiHelper;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetEnterpriseListRequestEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.EnterpriseListEntity;
import prinenor.com.trafficlaw.data.network.rx.BaseObserver;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.ui.base.RxBus;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.adapter.EnterpriseListAdapter;
import prinenor.com.trafficlaw.utils.ErrorDiagnosisUtil;
import prinenor.com.trafficlaw.utils.PermissionUtil;
import prinenor.com.trafficlaw.utils.TitleUtil;
import prinenor.com.trafficlaw.utils.VoiceUtils;
import prinenor.com.trafficlaw.widget.OffsetDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * @func all company choosed activity
 */

public class SearchCarCompanyActivity extends BaseActivity implements View.OnClickListener, EnterpriseListAdapter.OnItemClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Inflated in doBusiness; a click on it reloads the enterprise list with the current platId
     * and platAppKey.
     */
    private View errorView;
    // the adapter to set data
    private EnterpriseListAdapter adapter = null;
    //enterprise list entity to set data
    private List<EnterpriseListEntity.DataBean> mDataBeen;
    //full enterprise list from the last load
    private List<EnterpriseListEntity.DataBean> allDataBeen = new ArrayList<>();
    //to get the size of the slected company
    private long index = 0L;
    // selected
    private boolean isSelectAll = false;
    //title util
    private TitleUtil mTitleUtil;
    //conditions
    private HashMap<Integer, TextView> conditions = new HashMap<>();
    //  the plat sign
    public static final String CURRENT_PLAT = "current_plat";
    //  the vehicle status flag
    public static final String VEHICLE_STATUS_FLAG = "vehicle_status_flag";
    // vehicle key
    public static final String PLAT_APP_KEY = "plat_app_key";
    // plat id
    private int platId;
    /**
     * Passed along with platId on every call to getEnterprisesListFromServer; no shown code
     * assigns it.
     */
    private String platAppKey;
    //enterprise id
    private ArrayList<Integer> enterpriseId = new ArrayList<>();
    //enterprise id  map
    private HashMap<Integer, Integer> enterprise_id = new HashMap<>();
    //linear layou manager
    private LinearLayoutManager manager;
    //if search
    private boolean search;
    /**
     * Stream of recognized voice text from the RxBus tag "tag_text_for_voice"; it is registered
     * again each time voice search opens.
     */
    private Observable<String> observable;
    /**
     * Kept so the previous voice subscription can be cancelled before a new one is made and again
     * in onDestroy, leaving at most one subscriber writing into the search box.
     */
    private Subscription voiceSubscription;
    //bind view

    @BindView(R.id.wrap_enterprise)
    WrapLayout wrapEnterprise;
    /**
     * Wraps the chip layout; hidden whenever the count drops to 0 and shown again as soon as a
     * chip is added.
     */
    @BindView(R.id.company_sv)
    ScrollView companySv;
    /**
     * Select-all indicator; the _s image is set together with isSelectAll = true and the _n image
     * with isSelectAll = false.
     */
    @BindView(R.id.choose_all_img)
    ImageView chooseAllImg;
    /**
     * Shows index as text; refreshed after every selection change.
     */
    @BindView(R.id.chosed_count)
    TextView chosedCount;
    @BindView(R.id.chosed)
    TextView chosed;
    @BindView(R.id.separate_line)
    View separateLine;
    @BindView(R.id.choose_all_ll)
    LinearLayout chooseAllLl;
    @BindView(R.id.recycler_view_enterprise)
    RecyclerView recyclerViewEnterprise;
    @BindView(R.id.title_back_iv)
    FrameLayout titleBackIv;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.title_root)
    RelativeLayout titleRoot;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.title_left_text)
    TextView titleLeftText;
    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.right_image)
    ImageView rightImage;
    /**
     * Search text field; its text changes drive the delayed filter, and voice results are written
     * into it.
     */
    @BindView(R.id.search_btn)
    EditText searchBtn;
    @BindView(R.id.search_voice_btn)
    ImageView searchVoiceBtn;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_car_company;
    }


    @Override
    protected void initPresenter() {

    }

    @Override
    public void initView() {
        //init title
        titleLeftText.setVisibility(View.VISIBLE);
        titleLeftText.setOnClickListener(this);
        // init word
        titleCenterText.setText("选择企业");
        // Chips wrap into rows with a spacing of 20 both across and down, and each row is centred.
        wrapEnterprise.setHorizontalSpacing(20);
        wrapEnterprise.setVerticalSpacing(20);
        wrapEnterprise.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Start-up sequence: the adapter must exist before the load starts, because the load's onNext
     * fills it and restores chips through it.
     */
    @Override
    public void doBusiness(Context mContext) {
        // This value is passed to every reload, including the retry from errorView.
        platId = 6;
        // Start with an empty list so mDataBeen is not null before the first response arrives.
        mDataBeen = new ArrayList<>();
        //set error view
        errorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) recyclerViewEnterprise.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getEnterprisesListFromServer(platId, platAppKey);
            }
        });
        initAdapter();
        getEnterprisesListFromServer(platId, platAppKey);
        adapter.setOnItemClickListener(this);
        //watch the edit text about search
        searchBtn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Clearing the box turns search off and reloads the full list from the server. Any
            // text cancels the pending delayRun. Every change then posts delayRun again, so the
            // filter runs once, 1000 ms after the last change. For example, typing "a" at t=0 and
            // "b" at t=300 cancels the first post and runs a single filter at t=1300 with "ab".
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    search = false;
                    getEnterprisesListFromServer(platId, platAppKey);
                } else {
                    // delayRun is set by its field initializer, so this check passes once the
                    // activity is built.
                    if (delayRun != null) {
                        search = true;
                        //每次editText有变化的时候，则移除上次发出的延迟线程
                        AsyncExecutor.handler.removeCallbacks(delayRun);
                    }
                }
                //延迟1000ms，如果不再输入字符，则执行该线程的run方法
                AsyncExecutor.handler.postDelayed(delayRun, 1000);
            }

        });
    }


    /**
     * Reads the box when it fires, not the text that triggered it, and trims it. An empty box
     * therefore filters with "", which every name contains, so all rows stay.
     */
    private Runnable delayRun = new Runnable() {

        @Override
        public void run() {
            String keyword = searchBtn.getText().toString().trim();
            searchEnterprise(keyword);
        }

    };

    // make real time search
    private void searchEnterprise(String key) {
        //for循环遍历所有数据
        mDataBeen = new ArrayList<>(allDataBeen);
        // Copying allDataBeen first makes each search start from the last full load, so shortening
        // the keyword brings back rows a longer one removed. Matching is a case-sensitive
        // substring test via String.contains.
        int size = mDataBeen.size();
        // Filters a fresh copy of the full list in place, so a non-matching row is removed from
        // mDataBeen but kept in allDataBeen. After each
        // removal, size and i both step back so the row that shifted into slot i is checked next.
        // For example, with [A, B, C] and key "C", A is removed at i=0, the list becomes [B, C],
        // and i=0 is checked again, this time against B.
        for (int i = 0; i < size; i++) {
            String name = mDataBeen.get(i).getEnterpriseName();
            if (!name.contains(key)) {
                mDataBeen.remove(i);
                size--;
                i--;
            }
        }
        // The copy holds the same bean objects as allDataBeen, so select flags set while filtered
        // still show when the full list returns.
        adapter.notifyDataSetChanged();
        adapter.notifyAdapter(mDataBeen, false);
    }


    /**
     * Vertical list with a 1 dp OffsetDecoration between rows; setHasFixedSize tells RecyclerView
     * that content changes do not alter its own size.
     */
    private void initAdapter() {
        adapter = new EnterpriseListAdapter(this);
        manager = new LinearLayoutManager(SearchCarCompanyActivity.this);
        recyclerViewEnterprise.setLayoutManager(manager);
        recyclerViewEnterprise.addItemDecoration(new OffsetDecoration(DimenUtils.dpToPxInt(1.0F)));
        recyclerViewEnterprise.setHasFixedSize(true);
        recyclerViewEnterprise.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void initData(Bundle bundle) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onViewClicked for the ids listed in @OnClick.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.title_left_text, R.id.sure, R.id.choose_all_ll, R.id.search_btn, R.id.search_voice_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_text:
                finish();
                break;
            case R.id.sure:
                // The selection counts as empty when the map prints as "{}", meaning it has no
                // entries.
                if (!enterprise_id.toString().equals("{}")) {
                    LogUtils.e(enterprise_id.toString());
                    enterpriseId.clear();
                    // enterpriseId is rebuilt from the map values (each key equals its value). The
                    // result follows HashMap iteration order rather than the order of the clicks,
                    // and it holds no duplicates.
                    Iterator<Map.Entry<Integer, Integer>> iter = enterprise_id.entrySet().iterator();
                    while (iter.hasNext()) {
                        Map.Entry<Integer, Integer> entry = iter.next();
                        Integer val = entry.getValue();
                        enterpriseId.add(val);
                        LogUtils.e(enterpriseId);
                    }
                    //set data from activity
                    Intent intent = new Intent();
                    intent.putIntegerArrayListExtra("chosed_company", enterpriseId);
                    LogUtils.e(Long.valueOf(index));
                    intent.putExtra("chosed_company_count", index);
                    // The caller recognises this result by code 321; the count goes out as a long
                    // extra under "chosed_company_count".
                    setResult(321, intent);
                    finish();
                } else {
                    Toasts.showSingleShort("请选择企业");
                }
                break;
            case R.id.choose_all_ll://choose all
                selectAllMain();
                break;
            // Typing is handled by the TextWatcher, so a tap on the field itself needs no action.
            case R.id.search_btn:
                break;
            case R.id.search_voice_btn:
                // Voice search starts only after the record-audio permission check.
                recordPermission();
                break;
        }
    }

    /**
     * Toggles select-all. Selecting first clears all chips and ids so nothing already chosen is
     * added twice. It then adds one chip and id for each row now in the adapter; after a search
     * these are only the matching rows. Deselecting clears flags, chips, ids and the count. Both
     * branches persist the state and refresh the list and counter.
     */
    private void selectAllMain() {//the select all method
        if (adapter != null) {
            if (!isSelectAll) {
                companySv.setVisibility(View.GONE);
                wrapEnterprise.removeAllViews();
                enterprise_id.clear();
                enterpriseId.clear();
                // The chip bean comes from mDataBeen at the same position, which assumes mDataBeen
                // and the adapter's list line up row for row.
                int j = adapter.getmDataBeen().size();
                for (int i = 0; i < j; i++) {
                    adapter.getmDataBeen().get(i).setSelect(true);
                    final TextView textView = new TextView(SearchCarCompanyActivity.this);
                    //set the background color
                    textView.setBackgroundResource(R.color.color_eeeff4);
                    //the text color
                    textView.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    //set the text size
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.seven_text_size));
                    //set the padding
                    textView.setPadding(10, 10, 10, 10);

                    Drawable drawable = getResources().getDrawable(R.mipmap.search_cancel_choosecompany);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(null, null, drawable, null);
                    textView.setText(adapter.getmDataBeen().get(i).getEnterpriseName());
                    final EnterpriseListEntity.DataBean selectAllDataBean = mDataBeen.get(i);
                    textView.setOnClickListener(new View.OnClickListener() {
                        // A chip tap undoes one selection. It removes the chip, lowers the count,
                        // and drops the id from both collections. It clears the select-all state
                        // and writes the new map and count to mPref.
                        @Override
                        public void onClick(View view) {
                            wrapEnterprise.removeView(textView);
                            index--;
                            if (index == 0) {
                                companySv.setVisibility(View.GONE);
                            }
                            for (int k = 0; k < mDataBeen.size(); k++) {
                                if (mDataBeen.get(k).getEnterpriseName() == textView.getText()) {
                                    mDataBeen.get(k).setSelect(false);
                                }
                            }
                            // indexOf finds the first match, and because x is an int, remove(x)
                            // removes by position, not by value.
                            int x = enterpriseId.indexOf(selectAllDataBean.getEnterpriseId());//find the location
                            enterpriseId.remove(x);
                            LogUtils.e(enterpriseId);
                            chooseAllImg.setImageResource(R.mipmap.search_company_choose_n);
                            isSelectAll = false;
                            chosedCount.setText(String.valueOf(index));
                            adapter.notifyDataSetChanged();
                            // Integer.valueOf makes this call remove(Object), so the key is
                            // dropped instead of treating the id as a position.
                            enterprise_id.remove(Integer.valueOf(selectAllDataBean.getEnterpriseId()));
                            BaseApplication.mPref.put("all_enterprise", enterprise_id);
                            BaseApplication.mPref.put("all_enterprise_index", index);
                        }
                    });
                    // Visibility is set inside the loop, so an empty adapter list leaves companySv
                    // hidden.
                    companySv.setVisibility(View.VISIBLE);
                    wrapEnterprise.addView(textView);
                    // Maps the id to its chip so that a later row tap can find and remove the same
                    // chip.
                    conditions.put(adapter.getmDataBeen().get(i).getEnterpriseId(), textView);
                    // Key and value are both the id, so the map works as a set and ignores a
                    // repeated id.
                    enterprise_id.put(adapter.getmDataBeen().get(i).getEnterpriseId(), adapter.getmDataBeen().get(i).getEnterpriseId());
                    enterpriseId.add(adapter.getmDataBeen().get(i).getEnterpriseId());
                    LogUtils.e(enterpriseId);
                }
                // The count is set to the number of rows selected here, for example 5 rows gives
                // 5, whatever the count was before.
                index = adapter.getmDataBeen().size();
                chooseAllImg.setImageResource(R.mipmap.search_company_choose_s);
                isSelectAll = true;
                BaseApplication.mPref.put("all_enterprise", enterprise_id);
                BaseApplication.mPref.put("all_enterprise_index", index);
            } else {
                // Clears only the select flags of the rows currently in the adapter; the chips,
                // both id collections and the count are then reset as a whole.
                int j = adapter.getmDataBeen().size();
                for (int i = 0; i < j; i++) {
                    adapter.getmDataBeen().get(i).setSelect(false);
                }
                index = 0L;
                chooseAllImg.setImageResource(R.mipmap.search_company_choose_n);
                isSelectAll = false;
                wrapEnterprise.removeAllViews();
                companySv.setVisibility(View.GONE);
                enterprise_id.clear();
                enterpriseId.clear();
                BaseApplication.mPref.put("all_enterprise", enterprise_id);
                BaseApplication.mPref.put("all_enterprise_index", index);
            }
            adapter.notifyDataSetChanged();
            chosedCount.setText(String.valueOf(index));
        }
    }

    /**
     * Shows a loading dialog and requests the list with a fixed app key; neither argument goes
     * into the request. The subscription is added to rxManager from BaseActivity. On error only
     * the dialog is dismissed, so the list on screen stays as it was.
     */
    private void getEnterprisesListFromServer(int TypeId, String appKey) {
        //show dialog
        showDialog(R.string.loading, 1);
        CheckCarApiHelper checkCarApiHelper = new CheckCarApiHelper();
        GetEnterpriseListRequestEntity getEnterpriseListRequestEntity = new GetEnterpriseListRequestEntity();
        getEnterpriseListRequestEntity.setApp_Key("wh_ztc");
        rxManager.add(checkCarApiHelper.getEnterpriseList(getEnterpriseListRequestEntity)
                .subscribe(new BaseObserver<List<EnterpriseListEntity.DataBean>>() {
                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(final List<EnterpriseListEntity.DataBean> dataBeen) {
                        dismissDialog();
                        wrapEnterprise.removeAllViews();
                        companySv.setVisibility(View.GONE);
                        // Both fields now point at the same list object; searchEnterprise copies
                        // allDataBeen before removing rows, so filtering never shrinks it.
                        mDataBeen = dataBeen;
                        allDataBeen = dataBeen;
                        if (dataBeen != null) {
                            adapter.getmDataBeen().clear();
                            adapter.notifyDataSetChanged();
                            adapter.notifyAdapter(dataBeen, false);
                            // The stored count is read back as saved, not recounted from the ids
                            // that still match a row.
                            if ((HashMap) BaseApplication.mPref.get("all_enterprise") != null) {
                                enterprise_id = (HashMap<Integer, Integer>) BaseApplication.mPref.get("all_enterprise");
                                index = BaseApplication.mPref.get("all_enterprise_index", 0L);
                                if (!enterprise_id.toString().equals("{}")) {
                                    enterpriseId.clear();
                                    Iterator iter = enterprise_id.entrySet().iterator();
                                    while (iter.hasNext()) {
                                        Map.Entry entry = (Map.Entry) iter.next();
                                        if (adapter == null) {
                                            return;
                                        }
                                        // Every stored id goes into enterpriseId, even one with no
                                        // matching row; such an id gets no chip and no select
                                        // flag.
                                        enterpriseId.add((Integer) entry.getValue());
                                        int val = (Integer) entry.getValue();
                                        int j = adapter.getmDataBeen().size();
                                        // Linear scan over the rows for the stored id; a match
                                        // sets its flag and adds a chip wired like the chips made
                                        // by a row tap.
                                        for (int i = 0; i < j; i++) {
                                            if (adapter.getmDataBeen().get(i).getEnterpriseId() == val) {
                                                adapter.getmDataBeen().get(i).setSelect(true);
                                                final TextView textView = new TextView(SearchCarCompanyActivity.this.getBaseContext());
                                                //set the background color
                                                textView.setBackgroundResource(R.color.color_eeeff4);
                                                //the text color
                                                textView.setTextColor(getResources().getColor(R.color.color_7b7d87));
                                                //set the text size
                                                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.seven_text_size));
                                                //set the padding
                                                textView.setPadding(10, 10, 10, 10);

                                                Drawable drawable = getResources().getDrawable(R.mipmap.search_cancel_choosecompany);
                                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                                textView.setCompoundDrawables(null, null, drawable, null);
                                                textView.setText(adapter.getmDataBeen().get(i).getEnterpriseName());
                                                final EnterpriseListEntity.DataBean onNextDataBean = dataBeen.get(i);
                                                textView.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        wrapEnterprise.removeView(textView);
                                                        index--;
                                                        if (index == 0) {
                                                            companySv.setVisibility(View.GONE);
                                                        }
                                                        for (int k = 0; k < mDataBeen.size(); k++) {
                                                            if (mDataBeen.get(k).getEnterpriseName() == textView.getText()) {
                                                                mDataBeen.get(k).setSelect(false);
                                                            }
                                                        }
                                                        int x = enterpriseId.indexOf(onNextDataBean.getEnterpriseId());//find the location
                                                        enterpriseId.remove(x);
                                                        LogUtils.e(enterpriseId);
                                                        // The cast makes this remove(Object), so the key is
                                                        // dropped rather than treating the id as a position.
                                                        enterprise_id.remove((Integer) onNextDataBean.getEnterpriseId());
                                                        chosedCount.setText(String.valueOf(index));
                                                        adapter.notifyDataSetChanged();
                                                        BaseApplication.mPref.put("all_enterprise", enterprise_id);
                                                        BaseApplication.mPref.put("all_enterprise_index", index);
                                                    }
                                                });
                                                wrapEnterprise.addView(textView);
                                                companySv.setVisibility(View.VISIBLE);
                                                conditions.put(adapter.getmDataBeen().get(i).getEnterpriseId(), textView);
                                                chosedCount.setText(String.valueOf(index));
                                                enterprise_id.put(adapter.getmDataBeen().get(i).getEnterpriseId(), adapter.getmDataBeen().get(i).getEnterpriseId());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }));
    }

    /**
     * Toggles one row. Selecting raises the count, builds a chip, and records the id in the map,
     * conditions and enterpriseId. Deselecting finds the chip through conditions and removes it
     * along with the id. Both paths persist the map and count, then refresh the counter and the
     * list.
     */
    @Override
    public void onItemClickListener(final int pos, final List<EnterpriseListEntity.DataBean> dataBeen) {
        final EnterpriseListEntity.DataBean data_Bean = dataBeen.get(pos);
        boolean isSelect = data_Bean.isSelect();
        if (!isSelect) {
            index++;
            data_Bean.setSelect(true);
            final TextView textView = new TextView(SearchCarCompanyActivity.this);
            textView.setBackgroundResource(R.color.color_eeeff4);
            textView.setTextColor(getResources().getColor(R.color.color_7b7d87));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.seven_text_size));
            textView.setPadding(10, 10, 10, 10);
            Drawable drawable = getResources().getDrawable(R.mipmap.search_cancel_choosecompany);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
            textView.setText(dataBeen.get(pos).getEnterpriseName());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    wrapEnterprise.removeView(textView);
                    index--;
                    if (index == 0) {
                        companySv.setVisibility(View.GONE);
                    }
                    data_Bean.setSelect(false);
                    isSelectAll = false;
                    chooseAllImg.setImageResource(R.mipmap.search_company_choose_n);
                    chosedCount.setText(String.valueOf(index));
                    enterprise_id.remove(Integer.valueOf(data_Bean.getEnterpriseId()));
                    LogUtils.e(enterprise_id);
                    adapter.notifyDataSetChanged();
                    int x = enterpriseId.indexOf(data_Bean.getEnterpriseId());
                    enterpriseId.remove(x);
                    BaseApplication.mPref.put("all_enterprise", enterprise_id);
                    BaseApplication.mPref.put("all_enterprise_index", index);
                }
            });
            enterprise_id.put(dataBeen.get(pos).getEnterpriseId(), dataBeen.get(pos).getEnterpriseId());
            LogUtils.e(enterprise_id);
            conditions.put(dataBeen.get(pos).getEnterpriseId(), textView);
            wrapEnterprise.addView(textView);
            companySv.setVisibility(View.VISIBLE);
            // The compare uses the size of the list passed in, which after a search is the
            // filtered list. For example, with 2 rows shown and none selected before, picking both
            // makes index 2, which equals 2, so select-all turns on.
            if (index == (long) dataBeen.size()) {
                isSelectAll = true;
                chooseAllImg.setImageResource(R.mipmap.search_company_choose_s);
            }
            BaseApplication.mPref.put("all_enterprise", enterprise_id);
            BaseApplication.mPref.put("all_enterprise_index", index);
            enterpriseId.add(data_Bean.getEnterpriseId());
            LogUtils.e(enterpriseId);
        } else {
            index--;
            data_Bean.setSelect(false);
            isSelectAll = false;
            chooseAllImg.setImageResource(R.mipmap.search_company_choose_n);
            // The chip is found by enterprise id in conditions, which keeps the last chip stored
            // for each id.
            wrapEnterprise.removeView(conditions.get(data_Bean.getEnterpriseId()));
            if (index == 0) {
                companySv.setVisibility(View.GONE);
            }
            enterprise_id.remove(Integer.valueOf(dataBeen.get(pos).getEnterpriseId()));
            LogUtils.e(enterprise_id);
            BaseApplication.mPref.put("all_enterprise", enterprise_id);
            BaseApplication.mPref.put("all_enterprise_index", index);
            // indexOf then remove(int) removes the first occurrence by position, not an element
            // equal to x.
            int x = enterpriseId.indexOf(data_Bean.getEnterpriseId());//find the location
            enterpriseId.remove(x);
            LogUtils.e(enterpriseId);
        }
        chosedCount.setText(String.valueOf(index));
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears the static context held by VoiceUtils, and cancels a pending delayRun so it cannot
     * filter after the views are gone. It also stops the voice subscription.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        VoiceUtils.mContext = null;
        AsyncExecutor.handler.removeCallbacks(delayRun);
        if (voiceSubscription != null) {
            voiceSubscription.unsubscribe();
        }
    }

    @AfterPermissionGranted(1014)
    private void recordPermission() {//query record permission
        if (EasyPermissions.hasPermissions(this, Manifest.permission.RECORD_AUDIO)) {
            open_voice_tip();
        } else {
            EasyPermissions.requestPermissions(this, "需要录音权限才可以进行语音搜索", 1014, Manifest.permission.RECORD_AUDIO);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1014:
                // Passing the result to EasyPermissions leads to onPermissionsGranted or
                // onPermissionsDenied and to the annotated recordPermission.
                EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
                break;
            default:
                break;
        }
    }

    /**
     * Starts recognition, then listens for its text on the RxBus. Writing the text into searchBtn
     * fires the TextWatcher, so the spoken words are filtered 1000 ms later like typed ones.
     */
    private void open_voice_tip() {
        VoiceUtils.voiceRecognition(this);
        observable = RxBus.$().register("tag_text_for_voice");
        // Cancelling first stops repeated voice searches from stacking subscribers that would each
        // write into the box.
        if (voiceSubscription != null) {
            voiceSubscription.unsubscribe();
        }
        voiceSubscription = observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                searchBtn.setText(s);
            }
        });
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 1014:
                // recordPermission() is rerun by @AfterPermissionGranted(1014), which opens voice search.
                break;
            default:
                break;
        }
    }

    /**
     * The toast appears only when ErrorDiagnosisUtil's record check returns false. Otherwise tag
     * stays empty for the dialog. The request code is stored under
     * "record_request_code_permission" before the missing-permission dialog is shown.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        String tag = "";
        switch (requestCode) {
            case 1014:
                if (!ErrorDiagnosisUtil.recordPermissionCheck(this)) {
                    tag = "录音";
                    Toasts.showSingleShort("录音权限获取失败");
                }
                BaseApplication.mPref.putInt("record_request_code_permission", 1014);
                PermissionUtil.showMissingPermissionDialog(this, tag);
                break;
            default:
                break;
        }
    }
}
