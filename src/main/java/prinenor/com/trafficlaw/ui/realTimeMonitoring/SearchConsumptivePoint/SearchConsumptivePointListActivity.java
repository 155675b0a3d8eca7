/*
 * Shows a paged list of 消纳点 and lets the user narrow it by typed or spoken name, by area or by
 * type, keeping a search history in BaseApplication.mPref under "records". Three loaders share one
 * adapter and one paging state. getSitesListFromServer sends the unfiltered request,
 * getSitesListFromSearch sends a name query, and getSitesListFromAll sends the area and type
 * filters. Each loader sets mPageIndex to the page it asks for and advances it after a reply that
 * carries a list, so loadMore can continue whichever query inputStr, departmentId, departmentName,
 * enterpriseId and statusId describe. The area and type pickers are started for a result, and each
 * reply starts a new page-1 load; voice input needs the record-audio permission and feeds
 * recognized text back through RxBus.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchConsumptivePoint;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinenor.commonlibrary.base.BaseApplication;
import com.prinenor.commonlibrary.utils.DimenUtils;
import com.prinenor.commonlibrary.utils.toast.Toasts;
import com.tencent.bugly.beta.Beta;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.config.Constants;
import prinenor.com.trafficlaw.data.network.model.data_check_consumptive_point.CheckConsumptiveApiHelper;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetConsumptivePointListRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetConsumptivePointListRequestEntityTwo;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetConsumptivePointListResponseEntity;
import prinenor.com.trafficlaw.data.network.rx.BaseObserver;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.ui.base.RxBus;
import prinenor.com.trafficlaw.ui.home.HomeActivityTwo;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.SearchCarAreaActivity;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchConsumptivePoint.adpter.ConsumptivePointListAdapter;
import prinenor.com.trafficlaw.utils.ErrorDiagnosisUtil;
import prinenor.com.trafficlaw.utils.PermissionUtil;
import prinenor.com.trafficlaw.utils.VoiceUtils;
import prinenor.com.trafficlaw.widget.OffsetDecoration;
import prinenor.com.trafficlaw.widget.SearchListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 搜索消纳点
 */
public class SearchConsumptivePointListActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Views bound by ButterKnife.bind in onCreate. The area, type, button_sure, search_voice_btn,
     * check_site_back and search_history_clean views are also click targets routed to
     * onViewClicked(View).
     */
    @BindView(R.id.check_site_back)
    TextView checkSiteBack;
    @BindView(R.id.area)
    LinearLayout area;
    @BindView(R.id.area_img)
    ImageView areaImg;
    @BindView(R.id.area_text)
    TextView areaText;
    @BindView(R.id.type)
    LinearLayout type;
    @BindView(R.id.type_img)
    ImageView typeImg;
    @BindView(R.id.type_text)
    TextView typeText;
    @BindView(R.id.button_sure)
    TextView buttonSure;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.search_btn)
    EditText searchBtn;
    @BindView(R.id.search_voice_btn)
    ImageView searchVoiceBtn;
    @BindView(R.id.search_listview)
    SearchListView searchListview;
    @BindView(R.id.work_site_count)
    TextView workSiteCount;
    @BindView(R.id.search_consumptive_point_sv)
    ScrollView searchConsumptivePointSv;
    @BindView(R.id.search_history_clean)
    TextView searchHistoryClean;
    @BindView(R.id.search_history)
    TextView searchHistory;

    /**
     * Next page to request. Each loader sets it to the page it sends and increments it after a
     * reply with a non-null list, so once page 1 arrives it is 2 and loadMore asks for page 2. The
     * stale-reply checks in the onNext callbacks compare against it.
     */
    private int mPageIndex = 1;
    /**
     * Bundle key from which initData restores the consumptiveType list.
     */
    public static final String CONSUMPTIVE_TYPE_FLAG = "consumptive_type_flag";
    /**
     * Page size sent with every request. A returned page shorter than this ends paging; for
     * example, 7 rows on a page stops further load-more calls.
     */
    private int pageSize = 10;
    /**
     * Latest reply; its total fills workSiteCount.
     */
    private GetConsumptivePointListResponseEntity.DataBean data;
    /**
     * RxBus stream of recognized voice text, registered on the first voice search; null means it
     * is not registered yet.
     */
    private Observable<String> observable;
    /**
     * Subscription on that stream, released in onDestroy.
     */
    private Subscription voiceSubscription;
    /**
     * Unload types sent by the default and name loaders; 确定 resets it to 1, 2 and 3.
     */
    private List<Integer> consumptiveType = new ArrayList<>();//类型
    /**
     * Holds only the page most recently received, not every row shown. onLoadMoreRequested checks
     * its size, and the loaders treat a non-null value as a previous list being on screen.
     */
    private List<GetConsumptivePointListResponseEntity.DataBean.UnLoadModelBean> consumptiveList;
    /**
     * Initial backing list handed to the adapter; later replies replace it through setNewData or
     * extend it through addData.
     */
    private List<GetConsumptivePointListResponseEntity.DataBean.UnLoadModelBean> consumptiveListBean;
    private ConsumptivePointListAdapter adapter;
    /**
     * True while a load-more request is in flight, so onNext appends instead of clearing the
     * adapter. loadMore sets it and a reply with a list resets it.
     */
    private boolean isPull;
    /**
     * Used as the adapter's empty view when page 1 fails or returns no list; tapping it reloads
     * page 1 of the default query.
     */
    private View errorView;//默认failView

    /**
     * A copy of the search box's text, taken when 确定 is pressed or a history entry is picked, and
     * cleared when an area or type filter is chosen. loadMore pages the query it holds.
     */
    private Editable inputStr;//输入查询的信息
    /**
     * Area filter. loadMore treats -1 here together with a null departmentName and empty
     * enterpriseId and statusId as the no-filter case.
     */
    private int departmentId;
    private String departmentName;
    private ArrayList enterpriseId = new ArrayList();
    /**
     * Type ids from the type picker, sent by getSitesListFromAll. A picker reply replaces the
     * whole list.
     */
    private ArrayList statusId = new ArrayList();//返回类型id
    private long index = 0;
    /**
     * Type count reported by the picker, shown as 类型(n) and saved in prefs.
     */
    private long index_status = 0;
    /**
     * Search history loaded from the prefs key "records". The history ArrayAdapter uses this same
     * list object, so changes to it appear after notifyDataSetChanged.
     */
    private List<String> list = new ArrayList<String>();
    /**
     * Created again by queryData each time the search box gains focus.
     */
    private BaseAdapter baseAdapter;
    /**
     * Center point for the name and filter requests, filled in initView from the stored location.
     */
    private GetConsumptivePointListRequestEntity.CenrtPointBean cenrtPointBean= new GetConsumptivePointListRequestEntity.CenrtPointBean();
    /**
     * Center point sent with the default request in getSitesListFromServer.
     */
    private GetConsumptivePointListRequestEntityTwo.CenrtPointBean cenrtPointBeanTwo= new GetConsumptivePointListRequestEntityTwo.CenrtPointBean();
    /**
     * Both branches reload the history from prefs and clear the area and type filters. Only a
     * restored state also brings back consumptiveType from CONSUMPTIVE_TYPE_FLAG.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            list = (List<String>)BaseApplication.mPref.get("records");
            departmentId = -1;
            departmentName = null;
            enterpriseId.clear();
            statusId.clear();
        } else {
            consumptiveType = (List<Integer>) savedInstanceState.getSerializable(CONSUMPTIVE_TYPE_FLAG);
            list = (List<String>)BaseApplication.mPref.get("records");
            departmentId = -1;
            departmentName = null;
            enterpriseId.clear();
            statusId.clear();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_consumptive_point_list;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initView() {

        // Stored coordinates are strings that fall back to the Constants values when absent, and
        // they are parsed to doubles for the center point.
        String lat = BaseApplication.mPref.get("location_lat", Constants.WUHAN_LAT);
        String lng = BaseApplication.mPref.get("location_long", Constants.WUHAN_LNG);

        cenrtPointBean.setLat(Double.valueOf(lat));
        cenrtPointBean.setLon(Double.valueOf(lng));

    }

    @Override
    public void doBusiness(Context mContext) {
        Beta.checkUpgrade(false, false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Fresh holders, so the adapter has a list before any reply arrives.
        data = new GetConsumptivePointListResponseEntity.DataBean();
        consumptiveListBean = new ArrayList<>();

        // Puts 5 dp, converted to pixels, between rows.
        int spacing = DimenUtils.dpToPxInt(5);
        recyclerView.addItemDecoration(new OffsetDecoration(spacing));
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        // Inflated against the RecyclerView's parent only for its layout parameters. attachToRoot
        // is false, so setEmptyView does the attaching.
        errorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries page 1 of the default query. A null status sends no type list.
                getSitesListFromServer(1, null);
            }
        });

        // Runs after the layout manager is set because initAdapter ties the load-more listener to
        // recyclerView and installs the adapter.
        initAdapter();

        // Focus drives the history panel: gaining focus rebinds the history and shows the panel,
        // and losing focus hides it. Other handlers close the panel by calling clearFocus.
        searchBtn.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    queryData("");
                    searchConsumptivePointSv.setVisibility(View.VISIBLE);
                    searchListview.setVisibility(View.VISIBLE);
                    searchHistory.setVisibility(View.VISIBLE);
                    searchHistoryClean.setVisibility(View.VISIBLE);
                } else {
                    searchConsumptivePointSv.setVisibility(View.GONE);
                    searchListview.setVisibility(View.GONE);
                    searchHistory.setVisibility(View.GONE);
                    searchHistoryClean.setVisibility(View.GONE);
                }
            }
        });

        searchListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The picked entry's text is read from the row's android.R.id.text1 view.
                TextView textView = (TextView) view.findViewById(android.R.id.text1);
                String name = textView.getText().toString();
                searchBtn.setText(name);
                // Setting inputStr makes later loadMore calls page this name search.
                inputStr = Editable.Factory.getInstance().newEditable(name);
                // Clearing focus hides the history panel through the focus listener.
                searchBtn.clearFocus();
                // Searches with the current consumptiveType. Unlike the 确定 path, it does not reset
                // the types to 1, 2 and 3 first.
                getSitesListFromSearch(1, consumptiveType, name);
                Toast.makeText(SearchConsumptivePointListActivity.this, name, Toast.LENGTH_SHORT).show();
            }
        });

        // The first load asks for page 1 (mPageIndex starts at 1) of the default query, using the
        // restored or empty type list.
        if (BaseApplication.mPref.get("condition_jump", false)) {
            getSitesListFromServer(mPageIndex, consumptiveType);
        } else {
            getSitesListFromServer(mPageIndex, consumptiveType);
        }
    }

    /**
     * Builds the list adapter over consumptiveListBean, adds its load-more and row-click handlers,
     * and attaches it to recyclerView.
     */
    private void initAdapter() {
        adapter = new ConsumptivePointListAdapter(R.layout.item_search_consumptive_point_list, consumptiveListBean);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A last page shorter than pageSize ends paging. A null list, meaning nothing has
                // loaded yet, or a full page asks for the next page.
                if (consumptiveList != null && consumptiveList.size() < pageSize) {
                    adapter.loadMoreEnd();
                } else {
                    loadMore();
                }
            }
        }, recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ConsumptivePointDetailActivity.class);
                Bundle bundle = new Bundle();

                // The clicked row's model supplies the id and type that are passed to
                // ConsumptivePointDetailActivity under consumptive_id and consumptive_type.
                GetConsumptivePointListResponseEntity.DataBean.UnLoadModelBean unLoadModelBean = (GetConsumptivePointListResponseEntity.DataBean.UnLoadModelBean) adapter.getData().get(position);

                int consumptiveId = unLoadModelBean.getUnLoadId();
                int consumptiveType = unLoadModelBean.getType();

                bundle.putInt("consumptive_id",consumptiveId);
                bundle.putInt("consumptive_type",consumptiveType);

                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        recyclerView.setAdapter(adapter);
    }

    /**
     * 加载消纳点--默认
     *
     * @param pageIndex
     * @param status
     */
    private void getSitesListFromServer(final int pageIndex, @Nullable List<Integer> status) {
        // The loading dialog is dismissed in onErrorMsg, or in onNext once the reply is applied.
        showDialog(R.string.loading, 1);
        CheckConsumptiveApiHelper checkConsumptiveApiHelper = new CheckConsumptiveApiHelper();
        // Records the page being requested, so that replies for older later pages can be told
        // apart.
        mPageIndex = pageIndex;
        GetConsumptivePointListRequestEntityTwo m = new GetConsumptivePointListRequestEntityTwo();
        m.setPageIndex(pageIndex);
        m.setPageSize(pageSize);
        m.setCenrtPoint(cenrtPointBeanTwo);
        if (status != null) m.setUnloadTypes(status);
        // HomeActivityTwo.chaxiaonadian is sent as the permission flag, as in every loader here.
        m.setIsPermission(HomeActivityTwo.chaxiaonadian);
        rxManager.add(checkConsumptiveApiHelper.getConsumptiveListTwo(m).subscribe(new BaseObserver<GetConsumptivePointListResponseEntity.DataBean>() {
            @Override
            protected void onErrorMsg(String msg) {
                dismissDialog();
                // A failed first page shows the retry view. A failed later page marks the
                // load-more footer as failed.
                if (pageIndex == 1) {
                    adapter.setEmptyView(errorView);
                } else if (pageIndex > 1) {
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onNext(GetConsumptivePointListResponseEntity.DataBean consumptiveRequestResponseEntity) {
                // A later page (N > 1) that a newer request replaced is dropped; page-1 replies are
                // always applied, so the current one is never lost.
                if (pageIndex > 1 && pageIndex != mPageIndex) {
                    return;
                }
                dismissDialog();
                // A new query, as opposed to a load-more, clears the rows on screen first, so page
                // 1 of a new query never mixes with old rows. The very first load skips this
                // because consumptiveList is still null.
                if (consumptiveList != null && !isPull) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
                // From here on consumptiveList holds just this page.
                consumptiveList = consumptiveRequestResponseEntity.getUnLoadModel();
                data = consumptiveRequestResponseEntity;
                //设置site数量

                if (data != null) {
                    int count = data.getTotal();
                    // The reply's total across all pages, not the number of rows shown.
                    workSiteCount.setText(count + "");
                }

                // A reply without a list shows the retry view on page 1, or a failed footer on
                // later pages, and mPageIndex is left unchanged.
                if (consumptiveList == null) {
                    if (pageIndex == 1) {
                        adapter.setEmptyView(errorView);
                    } else if (pageIndex > 1) {
                        adapter.loadMoreFail();
                        isPull = false;
                    }
                } else {
                    if (pageIndex == 1) {
                        adapter.setNewData(consumptiveList);
                        // A first page under pageSize, for example 4 rows, ends paging at once.
                        if (consumptiveList.size() < pageSize) {
                            adapter.loadMoreEnd();
                        }
                    } else if (pageIndex > 1) {
                        // Later pages are appended to the rows already shown.
                        adapter.addData(consumptiveList);
                        adapter.loadMoreComplete();
                    }
                    // Advanced only when a list arrived. Because mPageIndex was set to pageIndex
                    // before the request, a reply for page N leaves it at N+1.
                    mPageIndex++;

                    isPull = false;

                    // Hides the soft keyboard once results are shown.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    }
                }
            }
        }));
    }

    /**
     * 加载消纳点--搜索
     *
     * @param pageIndex
     * @param status
     * @param consumptivePointName
     */
    private void getSitesListFromSearch(final int pageIndex, List<Integer> status, String consumptivePointName) {
        showDialog(R.string.loading, 1);
        CheckConsumptiveApiHelper checkConsumptiveApiHelper = new CheckConsumptiveApiHelper();
        mPageIndex = pageIndex;
        GetConsumptivePointListRequestEntity m = new GetConsumptivePointListRequestEntity();
        m.setPageIndex(pageIndex);
        m.setPageSize(pageSize);
        if (BaseApplication.mPref.getInt("tenant_id", -1) == 102) {
            m.setDepartmentId(3);
            m.setDepartmentName("武汉市");
        } else if (BaseApplication.mPref.getInt("tenant_id", -1) == 213) {
            m.setDepartmentId(1893);
            m.setDepartmentName("宜昌市");
        }
        m.setUnloadTypes(status);
        // The name is sent as given; the 确定 path passes the untrimmed box text.
        m.setUnLoadName(consumptivePointName);
        m.setCenrtPoint(cenrtPointBean);
        m.setIsPermission(HomeActivityTwo.chaxiaonadian);
        rxManager.add(checkConsumptiveApiHelper.getConsumptiveList(m).subscribe(new BaseObserver<GetConsumptivePointListResponseEntity.DataBean>() {
            @Override
            protected void onErrorMsg(String msg) {
                dismissDialog();
                if (pageIndex == 1) {
                    adapter.setEmptyView(errorView);
                } else if (pageIndex > 1) {
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onNext(GetConsumptivePointListResponseEntity.DataBean consumptiveRequestResponseEntity) {
                // A later page (N > 1) that a newer request replaced is dropped; page-1 replies are
                // always applied, so the current one is never lost.
                if (pageIndex > 1 && pageIndex != mPageIndex) {
                    return;
                }
                // Reply handling matches getSitesListFromServer: clear unless paging, fill or
                // append, then advance mPageIndex.
                dismissDialog();
                if (consumptiveList != null && !isPull) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
                consumptiveList = consumptiveRequestResponseEntity.getUnLoadModel();
                data = consumptiveRequestResponseEntity;
                //设置site数量

                if (data != null) {
                    int count = data.getTotal();
                    workSiteCount.setText(count + "");
                }

                if (consumptiveList == null) {
                    if (pageIndex == 1) {
                        adapter.setEmptyView(errorView);
                    } else if (pageIndex > 1) {
                        adapter.loadMoreFail();
                        isPull = false;
                    }
                } else {
                    if (pageIndex == 1) {
                        adapter.setNewData(consumptiveList);
                        if (consumptiveList.size() < pageSize) {
                            adapter.loadMoreEnd();
                        }
                    } else if (pageIndex > 1) {
                        adapter.addData(consumptiveList);
                        adapter.loadMoreComplete();
                    }
                    mPageIndex++;

                    isPull = false;
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    }
                }
            }
        }));
    }

    /**
     * 加载消纳点--所有
     *
     * @param pageIndex
     * @param status
     * @param departmentId
     * @param departmentName
     */
    private void getSitesListFromAll(final int pageIndex, List<Integer> status, int departmentId, String departmentName) {
        showDialog(R.string.loading, 1);
        CheckConsumptiveApiHelper checkConsumptiveApiHelper = new CheckConsumptiveApiHelper();
        mPageIndex = pageIndex;
        GetConsumptivePointListRequestEntity m = new GetConsumptivePointListRequestEntity();

        m.setPageSize(pageSize);
        m.setPageIndex(pageIndex);
        m.setDepartmentName(departmentName);
        m.setDepartmentId(departmentId);
        m.setUnloadTypes(status);
        m.setCenrtPoint(cenrtPointBean);
        m.setIsPermission(HomeActivityTwo.chaxiaonadian);
        rxManager.add(checkConsumptiveApiHelper.getConsumptiveList(m).subscribe(new BaseObserver<GetConsumptivePointListResponseEntity.DataBean>() {
            @Override
            protected void onErrorMsg(String msg) {
                dismissDialog();
                if (pageIndex == 1) {
                    adapter.setEmptyView(errorView);
                } else if (pageIndex > 1) {
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onNext(GetConsumptivePointListResponseEntity.DataBean consumptiveRequestResponseEntity) {
                // A later page (N > 1) that a newer request replaced is dropped; page-1 replies are
                // always applied, so the current one is never lost.
                if (pageIndex > 1 && pageIndex != mPageIndex) {
                    return;
                }
                // Same reply handling as the other two loaders.
                dismissDialog();
                if (consumptiveList != null && !isPull) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }

                consumptiveList = consumptiveRequestResponseEntity.getUnLoadModel();
                data = consumptiveRequestResponseEntity;

                //设置site数量
                if (data != null) {
                    int count = data.getTotal();
                    workSiteCount.setText(count + "");
                }

                if (consumptiveList == null) {
                    if (pageIndex == 1) {
                        adapter.setEmptyView(errorView);
                    } else if (pageIndex > 1) {
                        adapter.loadMoreFail();
                        isPull = false;
                    }
                } else {
                    if (pageIndex == 1) {
                        adapter.setNewData(consumptiveList);
                        if (consumptiveList.size() < pageSize) {
                            adapter.loadMoreEnd();
                        }
                    } else if (pageIndex > 1) {
                        adapter.addData(consumptiveList);
                        adapter.loadMoreComplete();
                    }
                    mPageIndex++;

                    isPull = false;
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    }
                }
            }
        }));
    }

    /**
     * Chooses the query to continue. A non-empty inputStr pages the name search. Otherwise it runs
     * the default query when no area or type is set, or else the filter query with statusId. Each
     * one resumes at mPageIndex, the page after the last one received.
     */
    private void loadMore() {
        // Set before the request so its onNext appends rather than clears.
        isPull = true;
        if (inputStr != null && inputStr.length() > 0) {
            getSitesListFromSearch(mPageIndex, consumptiveType, inputStr.toString());
        } else {
            if (departmentId == -1 && departmentName == null && enterpriseId.size() == 0 && statusId.size() == 0) {
                getSitesListFromServer(mPageIndex, consumptiveType);
            } else {
                getSitesListFromAll(mPageIndex, statusId, departmentId, departmentName);
            }
        }
    }

    /**
     * Routes clicks for the bound views. 确定 starts a new page-1 query, and the area and type
     * pickers return through onActivityResult.
     */
    @OnClick({R.id.search_voice_btn, R.id.check_site_back,R.id.search_history_clean, R.id.area, R.id.button_sure, R.id.type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_voice_btn:
                //语音搜索
                recordPermission();
                break;
            case R.id.check_site_back:
                finish();
                break;

            case R.id.area:

                Intent intent_area = new Intent(this, SearchCarAreaActivity.class);
                // onActivityResult matches request code 12345 for the area reply.
                startActivityForResult(intent_area, 12345);
                break;

            case R.id.type://旁边箭头
                Intent intent_status = new Intent(this, SearchConsumptivePointTypeActivity.class);
                // onActivityResult matches request code 34567 for the type reply.
                startActivityForResult(intent_status, 34567);
                break;

            case R.id.button_sure://确定
                // Resets both filter labels to their unselected look, since 确定 replaces any area
                // or type filter with a name query or the default query.
                areaText.setTextColor(getResources().getColor(R.color.color_7b7d87));
                areaImg.setImageResource(R.mipmap.seacrh_area_n);
                areaText.setText("区域");

                typeImg.setImageResource(R.mipmap.sousuogongdi_leixing_n);
                typeText.setTextColor(getResources().getColor(R.color.color_7b7d87));
                typeText.setText("类型");

                // Copies the text so that later edits to the box do not change what loadMore
                // pages.
                inputStr = Editable.Factory.getInstance().newEditable(searchBtn.getText());
                mPageIndex = 1;
                if (inputStr.length() == 0) {
                    //都没条件
                    departmentId = -1;
                    departmentName = null;
                    enterpriseId.clear();
                    statusId.clear();

                    consumptiveType.clear();
                    // Types are reset to 1, 2 and 3 in both branches.
                    Collections.addAll(consumptiveType,1,2,3);

                    getSitesListFromServer(mPageIndex, consumptiveType);
                } else {
                    //有联想词---列表无条件
                    boolean hasData = hasData(searchBtn.getText().toString().trim());
                    if (!hasData) {
                        insertData(searchBtn.getText().toString().trim());
                        // Drops the oldest entry once the history holds more than 10. For example,
                        // 10 entries plus one new entry removes index 0.
                        if (list.size() > 10) {
                            deleteData();
                        }
                    }

                    consumptiveType.clear();
                    Collections.addAll(consumptiveType,1,2,3);

                    getSitesListFromSearch(mPageIndex, consumptiveType, inputStr.toString());
                }
                //隐藏搜索历史
                searchConsumptivePointSv.setVisibility(View.GONE);
                searchListview.setVisibility(View.GONE);
                searchHistory.setVisibility(View.GONE);
                searchHistoryClean.setVisibility(View.GONE);
                searchBtn.clearFocus();
                break;
            case R.id.search_history_clean:
                // Clears the shared list in place so the bound ArrayAdapter sees it empty, then
                // saves the empty list.
                if (list != null) {
                    list.clear();
                    BaseApplication.mPref.put("records", list);
                    baseAdapter.notifyDataSetChanged();
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the two pickers by request code, and a null Intent changes nothing. Each reply
        // sets inputStr to null, so loadMore stops paging the name search, and then starts a
        // page-1 filter query.
        switch (requestCode) {
            case 12345://区域
                if (data != null) {
                    // statusId can be null after a type reply that lacked the list extra; in that
                    // case it is replaced with types 1 to 5 before the area query.
                    if (statusId == null) {
                        statusId = new ArrayList<Integer>() {{
                            add(1);
                            add(2);
                            add(3);
                            add(4);
                            add(5);
                        }};
                    }
                    departmentName = data.getStringExtra("chosed_area_name");
                    // Falls back to -1 when the picker sent no id.
                    departmentId = data.getIntExtra("chosed_area_id", -1);
                    inputStr = null;

                    areaText.setText(departmentName);
                    areaText.setTextColor(getResources().getColor(R.color.color_3179e2));
                    areaImg.setImageResource(R.mipmap.seacrh_area_s);
                    getSitesListFromAll(1, statusId, departmentId, departmentName);
                }
                break;
            case 34567://类型
                if (data != null) {
                    index_status = data.getLongExtra("chosed_status_count_consumptive", 0);
                    // Replaces statusId with the picker's list, which is null if the extra is
                    // absent.
                    statusId = data.getIntegerArrayListExtra("chosed_status_consumptive");
                    inputStr = null;

                    //记录条件状态
                    BaseApplication.mPref.put("all_status_history", statusId);
                    BaseApplication.mPref.put("all_status_history_index", index_status);

                    typeImg.setImageResource(R.mipmap.sousuogongdi_leixing_s);
                    typeText.setTextColor(getResources().getColor(R.color.color_3179e2));
                    typeText.setText("类型(" + index_status + ")");

                    // With no area chosen yet, the tenant's default department fills in so the
                    // filter query still carries one: 102 gives 3 / 武汉市 and 213 gives 1893 / 宜昌市.
                    // Other tenants keep -1 and null.
                    if (BaseApplication.mPref.getInt("tenant_id", -1) == 102) {
                        if (departmentName == null) {
                            departmentName = "武汉市";
                        }
                        if (departmentId == -1) {
                            departmentId = 3;
                        }
                    } else if (BaseApplication.mPref.getInt("tenant_id", -1) == 213) {
                        if (departmentName == null) {
                            departmentName = "宜昌市";
                        }
                        if (departmentId == -1) {
                            departmentId = 1893;
                        }
                    }


                    //都有条件
                    getSitesListFromAll(1, statusId, departmentId, departmentName);
                }
                break;
        }
        // Passes the result on to BaseActivity after it has been handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The first back press closes the history panel, and the next one finishes the activity.
        if (searchListview.getVisibility() == View.VISIBLE) {
            searchConsumptivePointSv.setVisibility(View.GONE);
            searchListview.setVisibility(View.GONE);
            searchHistory.setVisibility(View.GONE);
            searchHistoryClean.setVisibility(View.GONE);
            searchBtn.clearFocus();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the static VoiceUtils.mContext so it no longer points at this activity, and
        // releases the voice subscription.
        super.onDestroy();
        VoiceUtils.mContext = null;
        if (voiceSubscription != null) {
            voiceSubscription.unsubscribe();
        }
    }

    /**
     * Uses List.contains, an exact match, and returns false when no history was loaded.
     */
    private boolean hasData(String tempName) {
        if (list != null && list.contains(tempName)) {
            return true;
        }
        return false;
    }

    // 添加数据
    private void insertData(String tempName) {
        // Appends to the end and creates the list if prefs held none. queryData saves it to
        // "records" the next time the box gains focus.
        if (list != null) {
            list.add(tempName);
        } else {
            list = new ArrayList<>();
            list.add(tempName);
        }
    }

    // 删除方法
    private void deleteData() {
        // Removes the oldest entry, index 0, because insertData appends; the caller checks the
        // size first.
        list.remove(0);
    }

    // 查询方法
    private void queryData(String tempName) {
        // Binds the whole history list to a new ArrayAdapter on the list view and writes the list
        // back to "records". Nothing happens when no history exists.
        if (list != null) {

            // 创建adapter
            baseAdapter = new ArrayAdapter<String>(this, R.layout.item_search_history_list, list);
            // 绑定适配器
            searchListview.setAdapter(baseAdapter);
            // 刷新适配器
            baseAdapter.notifyDataSetChanged();
            BaseApplication.mPref.put("records", list);
        }
    }

    @OnClick(R.id.type)
    public void onViewClicked() {
    }

    /**
     * 1014 links this request, onRequestPermissionsResult and both callbacks. Once the permission
     * is granted, onPermissionsGranted starts recognition.
     */
    private void recordPermission() {
        // Same permission name as Manifest.permission.RECORD_AUDIO.
        String[] perms = {"android.permission.RECORD_AUDIO"};
        if (EasyPermissions.hasPermissions(this, perms)) {
            VoiceUtils.voiceRecognition(SearchConsumptivePointListActivity.this);

            // The first voice search registers on "tag_text_for_voice"; it is released at
            // onDestroy. Recognized text replaces the box contents but does not start a search.
            if (observable == null) {
                observable = RxBus.$().register("tag_text_for_voice");
                voiceSubscription = observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        if (searchBtn != null)
                            searchBtn.setText(s);
                    }
                });
            }
        } else {
            // Asks with a rationale text under request code 1014. The answer comes back through
            // onRequestPermissionsResult.
            EasyPermissions.requestPermissions(this, "需要录音权限才可以进行语音搜索", 1014, perms);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1014:
                EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 1014:
                // Calling recordPermission again finds the permission held, so it starts voice
                // search and registers the text stream.
                recordPermission();
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 1014:
                // tipsName gets 录音 only when ErrorDiagnosisUtil.recordPermissionCheck returns
                // false. Either way the request code is saved in prefs and the missing-permission
                // dialog is shown with that name.
                String tipsName = "";
                boolean record = ErrorDiagnosisUtil.recordPermissionCheck(this);
                if (!record) {
                    tipsName += "录音";
                    Toasts.showSingleShort("录音权限获取失败");
                }
                BaseApplication.mPref.putInt("record_request_code_permission", 1014);
                PermissionUtil.showMissingPermissionDialog(this, tipsName);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the @BindView fields and @OnClick handlers to this activity's views once
        // super.onCreate has returned.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
