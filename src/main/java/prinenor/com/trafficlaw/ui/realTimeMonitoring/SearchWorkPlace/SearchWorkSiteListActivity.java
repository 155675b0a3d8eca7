/*
 * Shows a paged list of work sites and lets the user narrow it by name, by area or by site type.
 * Each page comes from one of three loaders: unfiltered, name search, or area-and-type filter. All
 * three share mPageIndex, isPull, siteList and the adapter, and apply a reply the same way:
 * replace the list on page 1, append on later pages. loadMore picks which loader continues from
 * inputStr and the filter fields. Focusing the search box shows a search history saved in
 * preferences under "records". The voice button asks for the recording permission and then fills
 * the box from an RxBus channel.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchWorkPlace;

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
import com.prinenor.commonlibrary.frame.network.exception.ApiException;
import com.prinenor.commonlibrary.frame.network.listener.HttpOnNextListener;
import com.prinenor.commonlibrary.utils.DimenUtils;
import com.prinenor.commonlibrary.utils.toast.Toasts;
import com.google.gson.Gson;
import com.tencent.bugly.beta.Beta;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.config.Constants;
import prinenor.com.trafficlaw.data.network.model.data_check_site.CheckSiteApiHelper;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetSiteListRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetSiteListRequestEntityTwo;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CarListEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetSiteListResponseEntity;
import prinenor.com.trafficlaw.data.network.rx.BaseObserver;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.ui.base.RxBus;
import prinenor.com.trafficlaw.ui.home.HomeActivityTwo;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.SearchCarAreaActivity;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchWorkPlace.adapter.WorkSiteListAdapter;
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

public class SearchWorkSiteListActivity extends BaseActivity implements HttpOnNextListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.search_btn)
    EditText searchBtn;
    @BindView(R.id.search_voice_btn)
    ImageView searchVoiceBtn;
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
    @BindView(R.id.search_history)
    TextView searchHistory;
    @BindView(R.id.search_history_clean)
    TextView searchHistoryClean;
    @BindView(R.id.search_listview)
    SearchListView searchListview;
    @BindView(R.id.work_site_count)
    TextView workSiteCount;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.search_work_site_list_sv)
    ScrollView searchWorkSiteListSv;
    @BindView(R.id.check_site_back)
    TextView checkSiteBack;

    private int platId;
    private String platAppKey;
    /**
     * Stays null until the first voice search with the permission granted, so the RxBus channel is
     * registered only once per activity.
     */
    private Observable<String> observable;
    /**
     * Subscription to the voice channel; it is released in onDestroy.
     */
    private Subscription voiceSubscription;
    /**
     * Bundle key under which initData reads back the saved siteType list.
     */
    public static final String SITE_TYPE_FLAG = "site_type_flag";
    /**
     * Next page to request. Each loader sets it to the page it asks for, and a successful reply
     * advances it by one, so loadMore asks for the following page.
     */
    private int mPageIndex = 1;
    /**
     * Page size sent with every request. A page with fewer items than this ends load-more.
     */
    private int pageSize = 10;
    private GetSiteListResponseEntity.DataBean data;
    /**
     * Items of the last page received. It is null until the first reply; the load-more listener
     * uses its size to tell whether more pages remain.
     */
    private List<GetSiteListResponseEntity.DataBean.SiteModelBean> siteList;
    private WorkSiteListAdapter adapter;
    /**
     * Empty list the adapter is created with, before the first reply replaces its data.
     */
    private List<GetSiteListResponseEntity.DataBean.SiteModelBean> siteListBean;
    /**
     * Current search term. When it is null or empty, loadMore uses the unfiltered or filtered
     * loaders instead of the name search.
     */
    private Editable inputStr;
    /**
     * True while a load-more request is pending, so its reply appends instead of clearing the
     * shown items. It is reset after each successful reply.
     */
    private boolean isPull;
    /**
     * Site types sent by the unfiltered and name-search loaders. The confirm button resets it to 1
     * through 5.
     */
    private List<Integer> siteType = new ArrayList<>();
    private ArrayList enterpriseId = new ArrayList();
    /**
     * Type ids chosen on the type screen; getSitesListFromAll sends them as the site types.
     */
    private ArrayList statusId = new ArrayList();
    /**
     * A value of -1 together with a null departmentName means no area is chosen; loadMore checks
     * for this pair.
     */
    private int departmentId;
    private String departmentName;
    private long index = 0;
    /**
     * Number of chosen types, shown in the type label and saved to preferences.
     */
    private long index_status = 0;
    private List<Integer> companyId = new ArrayList<>();
    private List<Integer> staId = new ArrayList<>();
    private int statusType;
    private BaseAdapter baseAdapter;
    /**
     * Search history, oldest entry first. It is shown by queryData and saved to preferences under
     * "records".
     */
    private List<String> list = new ArrayList<>();
    private View errorView;
    /**
     * Centre point for the name-search and area/type requests, filled in initView from the stored
     * location.
     */
    private GetSiteListRequestEntity.CenrtPointBean cenrtPointBean = new GetSiteListRequestEntity.CenrtPointBean();
    private GetSiteListRequestEntityTwo.CenrtPointBean cenrtPointBeanTwo = new GetSiteListRequestEntityTwo.CenrtPointBean();
    /**
     * Time range passed unchanged to the detail screen when a site is opened.
     */
    private String startTime = "2000-01-01 00:00:00";
    private String endTime = "2000-01-01 00:00:00";

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both branches reset the area, enterprise and status filters. A restored state also
        // brings back the site types from the bundle and the history list from preferences.
        if (null == savedInstanceState) {
            departmentId = -1;
            departmentName = null;
            enterpriseId.clear();
            statusId.clear();
        } else {
            siteType = (List<Integer>) savedInstanceState.getSerializable(SITE_TYPE_FLAG);
            list = (List<String>) BaseApplication.mPref.get("records");
            departmentId = -1;
            departmentName = null;
            enterpriseId.clear();
            statusId.clear();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_work_site_list;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initView() {
        //工地中心点位置
        String lat = BaseApplication.mPref.get("location_lat", Constants.WUHAN_LAT);
        String lng = BaseApplication.mPref.get("location_long", Constants.WUHAN_LNG);
        // Double.valueOf throws NumberFormatException if the stored text is not a number; when no
        // location is stored, the Constants defaults are used.
        cenrtPointBean.setLat(Double.valueOf(lat));
        cenrtPointBean.setLon(Double.valueOf(lng));
    }

    @Override
    public void doBusiness(Context mContext) {
        Beta.checkUpgrade(false, false);
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        data = new GetSiteListResponseEntity.DataBean();
        siteListBean = new ArrayList<>();
        int recyclerViewSpace = DimenUtils.dpToPxInt(5);
        recyclerView.addItemDecoration(new OffsetDecoration(recyclerViewSpace));
        recyclerView.setLayoutManager(mManager);
        recyclerView.setHasFixedSize(true);
        // The error view is inflated against the RecyclerView's parent without being attached,
        // because the adapter shows it as its empty view.
        errorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) recyclerView.getParent(), false);
        // Tapping the error view reloads page 1 of the unfiltered list. The status is null, so no
        // site types are set on that request.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSitesListFromServer(1, null);
            }
        });
        initAdapter();
        // While the box has focus, queryData rebuilds the history list and saves it, and the
        // history panel is shown; losing focus hides the whole panel.
        searchBtn.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    queryData("");
                    searchWorkSiteListSv.setVisibility(View.VISIBLE);
                    searchListview.setVisibility(View.VISIBLE);
                    searchHistory.setVisibility(View.VISIBLE);
                    searchHistoryClean.setVisibility(View.VISIBLE);
                } else {
                    searchWorkSiteListSv.setVisibility(View.GONE);
                    searchListview.setVisibility(View.GONE);
                    searchHistory.setVisibility(View.GONE);
                    searchHistoryClean.setVisibility(View.GONE);
                }
            }
        });

        // Picking a history entry puts it in the box and sets inputStr, so later load-more pages
        // continue the name search. Clearing focus hides the history panel before page 1 of that
        // search is requested.
        searchListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView textView = view.findViewById(android.R.id.text1);
                String tempName = textView.getText().toString();
                searchBtn.setText(tempName);
                inputStr = Editable.Factory.getInstance().newEditable(tempName);
                searchBtn.clearFocus();
                getSitesListFromSearch(1, siteType, tempName);
                Toast.makeText(SearchWorkSiteListActivity.this, tempName, Toast.LENGTH_SHORT).show();
            }
        });

        if (BaseApplication.mPref.get("condition_jump", false)) {
            getSitesListFromServer(mPageIndex, siteType);
        } else {
            getSitesListFromServer(mPageIndex, siteType);
        }
    }

    private void initAdapter() {
        // The adapter shares one load-more and one item-click handler, whichever loader filled it.
        adapter = new WorkSiteListAdapter(R.layout.item_search_work_site_list, siteListBean);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // If the last page had fewer than pageSize items, no further page is requested.
                // For example, 7 items on the last page ends loading, while 10 items lead to a
                // request for page mPageIndex.
                if (null != siteList && siteList.size() < pageSize) {
                    adapter.loadMoreEnd();
                } else {
                    loadMore();
                }
            }
        }, recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's current data at the tapped position, and its
                // id and type open the detail screen.
                final GetSiteListResponseEntity.DataBean.SiteModelBean siteModelBean = (GetSiteListResponseEntity.DataBean.SiteModelBean) adapter.getData().get(position);
                int siteModelBeanSiteId = siteModelBean.getSiteId();
                int siteType = siteModelBean.getSiteType();
                WorkSiteDetailActivity.startWorkSiteDetailActivity(SearchWorkSiteListActivity.this, siteModelBeanSiteId, siteType,3,startTime,endTime);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Unfiltered loader. It uses the second request entity and the getSiteListTwo endpoint, and
     * sends no name or area.
     */
    private void getSitesListFromServer(int pageIndex, @Nullable List<Integer> status) {
        showDialog(R.string.loading, 1);
        CheckSiteApiHelper mApiHelper = new CheckSiteApiHelper();
        // Setting mPageIndex before the call lets the reply handlers and the stale-reply check
        // compare against the page that is now current.
        mPageIndex = pageIndex;
        GetSiteListRequestEntityTwo requestEntity = new GetSiteListRequestEntityTwo();
        requestEntity.setPageIndex(pageIndex);
        requestEntity.setPageSize(pageSize);
        requestEntity.setCenrtPoint(cenrtPointBeanTwo);
        // A null status, as sent from the error view, leaves the site types unset on the request.
        if (status != null) {
            requestEntity.setSiteTypes(status);
        }
        requestEntity.setIsPermission(HomeActivityTwo.chagongdi);
        rxManager.add(mApiHelper.getSiteListTwo(requestEntity).
                subscribe(new BaseObserver<GetSiteListResponseEntity.DataBean>() {
                    @Override
                    protected void onErrorMsg(String errorCode) {
                        // On failure, page 1 shows the error view, and a later page marks
                        // load-more as failed so the adapter can offer a retry. mPageIndex does
                        // not advance.
                        dismissDialog();
                        if (mPageIndex == 1) {
                            adapter.setEmptyView(errorView);
                        } else if (mPageIndex > 1) {
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onNext(GetSiteListResponseEntity.DataBean dataBean) {
                        // A later page (N > 1) that a newer request replaced is dropped; page-1
                        // replies are always applied, so the current one is never lost.
                        if (pageIndex > 1 && pageIndex != mPageIndex) {
                            return;
                        }
                        dismissDialog();
                        // 搜索后的数据 下拉/上拉 清空已有数据
                        if (null != siteList) {
                            // Once any reply has arrived, a non-load-more reply clears the shown
                            // items first, so a new search or filter does not mix with the old
                            // results.
                            if (!isPull) {
                                adapter.getData().clear();
                                adapter.notifyDataSetChanged();
                            }
                        }
                        // Stored for the load-more listener, which checks its size before asking
                        // for another page.
                        siteList = dataBean.getSiteModel();
                        data = dataBean;
                        int count = 0;
                        // The count label shows the server's total number of sites, not the number
                        // of items loaded so far.
                        if (data != null) {
                            count = data.getTotalSite();
                            workSiteCount.setText("" + count);
                        }
                        // A null list shows the error view on page 1. On a later page load-more
                        // fails so it can be retried, and the page index does not move.
                        if (siteList == null) {
                            if (mPageIndex == 1) {
                                adapter.setEmptyView(errorView);
                            } else if (mPageIndex > 1) {
                                adapter.loadMoreFail();
                                isPull = false;
                            }
                        } else {
                            // Page 1 replaces the adapter data and later pages append. Either way,
                            // mPageIndex then advances, so a reply with 10 items for page 1 leaves
                            // mPageIndex at 2.
                            if (mPageIndex == 1) {
                                // first request
                                adapter.setNewData(siteList);
                                // A first page shorter than pageSize, for example 4 items, means
                                // no more pages, so load-more is ended straight away.
                                if (siteList.size() < pageSize) {
                                    adapter.loadMoreEnd();
                                }
                            } else if (mPageIndex > 1) {
                                adapter.addData(siteList);
                                adapter.loadMoreComplete();
                            }
                            mPageIndex++;
                            isPull = false;
                            // The soft keyboard is hidden once results arrive.
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm != null) {
                                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                            }
                        }
                    }
                }));
    }

    /**
     * Name-search loader. It sends the site name, the site types and the centre point to
     * getSiteList.
     */
    private void getSitesListFromSearch(int pageIndex, List<Integer> status, String inputStr) {
        showDialog(R.string.loading, 1);
        CheckSiteApiHelper mApiHelper = new CheckSiteApiHelper();
        mPageIndex = pageIndex;
        GetSiteListRequestEntity requestEntity = new GetSiteListRequestEntity();
        requestEntity.setPageIndex(pageIndex);
        requestEntity.setPageSize(pageSize);
        // The department is set only when the stored tenant_id is 102 or 213; for any other
        // tenant, no department is sent.
        if (BaseApplication.mPref.getInt("tenant_id", -1) == 102) {
            requestEntity.setDepartmentId(3);
            requestEntity.setDepartmentName("武汉市");
        } else if (BaseApplication.mPref.getInt("tenant_id", -1) == 213) {
            requestEntity.setDepartmentId(1893);
            requestEntity.setDepartmentName("宜昌市");
        }
        requestEntity.setSiteTypes(status);
        requestEntity.setSiteName(inputStr);
        requestEntity.setCenrtPoint(cenrtPointBean);
        requestEntity.setIsPermission(HomeActivityTwo.chagongdi);
        // The reply handling matches getSitesListFromServer: stale later pages are dropped, the
        // list is replaced on page 1 and appended after that, and mPageIndex advances on success.
        rxManager.add(mApiHelper.getSiteList(requestEntity).
                subscribe(new BaseObserver<GetSiteListResponseEntity.DataBean>() {
                    @Override
                    protected void onErrorMsg(String errorCode) {
                        dismissDialog();
                        if (mPageIndex == 1) {
                            adapter.setEmptyView(errorView);
                        } else if (mPageIndex > 1) {
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onNext(GetSiteListResponseEntity.DataBean dataBean) {
                        // A later page (N > 1) that a newer request replaced is dropped; page-1
                        // replies are always applied, so the current one is never lost.
                        if (pageIndex > 1 && pageIndex != mPageIndex) {
                            return;
                        }
                        dismissDialog();
                        // 搜索后的数据 下拉/上拉 清空已有数据
                        if (null != siteList) {
                            if (!isPull) {
                                adapter.getData().clear();
                                adapter.notifyDataSetChanged();
                            }
                        }
                        siteList = dataBean.getSiteModel();
                        data = dataBean;
                        int count = 0;
                        if (data != null) {
                            count = data.getTotalSite();
                            workSiteCount.setText("" + count);
                        }
                        if (siteList == null) {
                            if (mPageIndex == 1) {
                                adapter.setEmptyView(errorView);
                            } else if (mPageIndex > 1) {
                                adapter.loadMoreFail();
                                isPull = false;
                            }
                        } else {
                            if (mPageIndex == 1) {
                                adapter.setNewData(siteList);
                                if (siteList.size() < pageSize) {
                                    adapter.loadMoreEnd();
                                }
                            } else if (mPageIndex > 1) {
                                adapter.addData(siteList);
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
     * Area-and-type loader. It sends the chosen department and statusId as site types. It is
     * called from both pickers' results and from loadMore when a filter is set.
     */
    private void getSitesListFromAll(int pageIndex, List<Integer> status, int departmentId, String departmentName) {
        showDialog(R.string.loading, 1);
        CheckSiteApiHelper mApiHelper = new CheckSiteApiHelper();
        mPageIndex = pageIndex;
        GetSiteListRequestEntity requestEntity = new GetSiteListRequestEntity();
        requestEntity.setPageSize(pageSize);
        requestEntity.setPageIndex(pageIndex);
        requestEntity.setDepartmentName(departmentName);
        requestEntity.setDepartmentId(departmentId);
        requestEntity.setSiteTypes(status);
        requestEntity.setCenrtPoint(cenrtPointBean);
        requestEntity.setIsPermission(HomeActivityTwo.chagongdi);
        // The reply and error handling match the other two loaders, so the load-more listener and
        // the paging work the same for filtered results.
        rxManager.add(mApiHelper.getSiteList(requestEntity).
                subscribe(new BaseObserver<GetSiteListResponseEntity.DataBean>() {
                    @Override
                    protected void onErrorMsg(String errorCode) {
                        dismissDialog();
                        if (mPageIndex == 1) {
                            adapter.setEmptyView(errorView);
                        } else if (mPageIndex > 1) {
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onNext(GetSiteListResponseEntity.DataBean dataBean) {
                        // A later page (N > 1) that a newer request replaced is dropped; page-1
                        // replies are always applied, so the current one is never lost.
                        if (pageIndex > 1 && pageIndex != mPageIndex) {
                            return;
                        }
                        dismissDialog();
                        // 搜索后的数据 下拉/上拉 清空已有数据
                        if (null != siteList) {
                            if (!isPull) {
                                adapter.getData().clear();
                                adapter.notifyDataSetChanged();
                            }
                        }
                        siteList = dataBean.getSiteModel();
                        data = dataBean;
                        int count = 0;
                        if (data != null) {
                            count = data.getTotalSite();
                            workSiteCount.setText("" + count);
                        }
                        if (siteList == null) {
                            if (mPageIndex == 1) {
                                adapter.setEmptyView(errorView);
                            } else if (mPageIndex > 1) {
                                adapter.loadMoreFail();
                                isPull = false;
                            }
                        } else {
                            if (mPageIndex == 1) {
                                adapter.setNewData(siteList);
                                if (siteList.size() < pageSize) {
                                    adapter.loadMoreEnd();
                                }
                            } else if (mPageIndex > 1) {
                                adapter.addData(siteList);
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
     * isPull is set first so the reply appends rather than clears. The loader is chosen in this
     * order: a non-empty search term, then no filter at all, then the area/type filter.
     */
    private void loadMore() {
        isPull = true;
        if (inputStr != null && inputStr.length() > 0) {
            getSitesListFromSearch(mPageIndex, siteType, inputStr.toString());
        } else if (departmentId == -1 && departmentName == null && enterpriseId.size() == 0 && statusId.size() == 0) {
            getSitesListFromServer(mPageIndex, siteType);
        } else {
            getSitesListFromAll(mPageIndex, statusId, departmentId, departmentName);
        }
    }

    /**
     * Callback of HttpOnNextListener. It closes the loading dialog, and only the vehicle-list path
     * gets further handling.
     */
    @Override
    public void onNext(String resulte, String mothead) {
        dismissDialog();
        if (mothead.equals("/api/AppReports/GetVehicleList")) {
            Gson gson = new Gson();
            CarListEntity entity = gson.fromJson(resulte, CarListEntity.class);
        }

    }

    @Override
    public void onError(ApiException e, String mothead) {
        dismissDialog();
        if (mothead.equals("/api/AppReports/GetVehicleList")) {

        }
    }

    @OnClick({R.id.button_sure, R.id.search_history_clean, R.id.search_voice_btn, R.id.area, R.id.type, R.id.check_site_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Voice search first checks the recording permission; see recordPermission.
            case R.id.search_voice_btn:
                recordPermission();

                break;
            // Confirm resets both filter labels to their default text, colour and icon, and starts
            // again at page 1.
            case R.id.button_sure:
                areaText.setTextColor(getResources().getColor(R.color.color_7b7d87));
                areaImg.setImageResource(R.mipmap.seacrh_area_n);
                areaText.setText("区域");
                typeImg.setImageResource(R.mipmap.sousuogongdi_leixing_n);
                typeText.setTextColor(getResources().getColor(R.color.color_7b7d87));
                typeText.setText("类型");
                // The box text is copied into inputStr, so later load-more calls follow this
                // search.
                inputStr = Editable.Factory.getInstance().newEditable(searchBtn.getText());
                mPageIndex = 1;
                // Empty text clears every filter and reloads the unfiltered list with all five
                // site types.
                if (inputStr.length() == 0) {
                    departmentId = -1;
                    departmentName = null;
                    enterpriseId.clear();
                    statusId.clear();
                    siteType.clear();
                    Collections.addAll(siteType, 1, 2, 3, 4, 5);
                    getSitesListFromServer(mPageIndex, siteType);
                } else {
                    // Only new terms go into history. Once an 11th entry is added, index 0, the
                    // oldest, is removed, since new terms are appended at the end.
                    boolean hasData = hasData(searchBtn.getText().toString().trim());
                    if (!hasData) {
                        insertData(searchBtn.getText().toString().trim());
                        if (list.size() > 10) {
                            deleteData();
                        }
                    }
                    // A name search always resets the site types to 1 through 5, so any earlier
                    // type choice is not carried into it.
                    siteType.clear();
                    Collections.addAll(siteType, 1, 2, 3, 4, 5);
                    getSitesListFromSearch(mPageIndex, siteType, inputStr.toString());
                }
                // The history panel is hidden and focus is cleared, so the focus listener does not
                // show the panel again.
                searchWorkSiteListSv.setVisibility(View.GONE);
                searchListview.setVisibility(View.GONE);
                searchHistory.setVisibility(View.GONE);
                searchHistoryClean.setVisibility(View.GONE);
                searchBtn.clearFocus();
                break;
            case R.id.search_history_clean:
                // The list is cleared in place and saved empty, so the adapter built over it in
                // queryData shows nothing.
                if (list != null) {
                    list.clear();
                    BaseApplication.mPref.put("records", list);
                    baseAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.area:
                // 区域 chos Area
                Intent intent_area = new Intent(this, SearchCarAreaActivity.class);
                // The request code 12345 is matched in onActivityResult to read the chosen area.
                startActivityForResult(intent_area, 12345);
                break;
            case R.id.check_site_back:
                finish();
                break;
            case R.id.type:
                // 工地类型 chos type
                Intent intent_status = new Intent(this, SearchWorkSiteTypeActivity.class);
                // The request code 23456 is matched in onActivityResult to read the chosen types
                // and their count.
                startActivityForResult(intent_status, 23456);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 12345:
                // A null intent, such as when the picker is left without a choice, leaves every
                // filter and the list unchanged.
                if (data != null) {
                    // 把所有状态 设为默认
                    if (statusId == null) {
                        statusId = new ArrayList<Integer>() {
                            {
                                add(1);
                                add(2);
                                add(3);
                                add(4);
                                add(5);
                            }
                        };
                    }
                    // Missing extras give a null name and an id of -1, the same values that mean
                    // no area is chosen.
                    departmentName = data.getStringExtra("chosed_area_name");
                    departmentId = data.getIntExtra("chosed_area_id", -1);
                    areaText.setText(departmentName);
                    areaText.setTextColor(getResources().getColor(R.color.color_3179e2));
                    areaImg.setImageResource(R.mipmap.seacrh_area_s);
                    // Clearing inputStr moves load-more off the name search and onto
                    // getSitesListFromAll.
                    inputStr = null;
                    getSitesListFromAll(1, statusId, departmentId, departmentName);
                }
                break;
            case 23456:
                if (data != null) {
                    // The count defaults to 0 when the picker does not supply it; it feeds the
                    // label text.
                    index_status = data.getLongExtra("chosed_status_count_site", 0);
                    statusId = data.getIntegerArrayListExtra("chosed_status_site");
                    // The chosen types and their count are saved to preferences under the
                    // "all_status_history" keys.
                    BaseApplication.mPref.put("all_status_history", statusId);
                    BaseApplication.mPref.put("all_status_history_index", index_status);
                    typeImg.setImageResource(R.mipmap.sousuogongdi_leixing_s);
                    typeText.setTextColor(getResources().getColor(R.color.color_3179e2));
                    typeText.setText("类型(" + index_status + ")");
                    inputStr = null;
                    // For tenant 102 or 213, a missing area falls back to the same department that
                    // the name search sends for that tenant. An area already chosen is kept.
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
                    // Each new filter restarts at page 1, so the old results are cleared and
                    // replaced.
                    getSitesListFromAll(1, statusId, departmentId, departmentName);
                }
                break;
            default:
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The value 0 is View.VISIBLE. While the history panel is open, back closes it instead of
        // leaving the screen.
        if (0 == searchListview.getVisibility()) {
            searchWorkSiteListSv.setVisibility(View.GONE);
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
        super.onDestroy();
        // The static context in VoiceUtils is cleared and the voice subscription is released, so
        // neither outlives the activity.
        VoiceUtils.mContext = null;
        if (voiceSubscription != null) {
            voiceSubscription.unsubscribe();
        }
    }

    /**
     * Returns false when there is no history list; the match is exact, so the caller passes
     * trimmed text.
     */
    private boolean hasData(String tempName) {
        return null != list && list.contains(tempName);
    }

    /**
     * New terms are appended at the end, which keeps the oldest term at index 0 for deleteData.
     */
    private void insertData(String tempName) {
        if (list != null) {
            list.add(tempName);
        } else {
            list = new ArrayList<>();
            list.add(tempName);
        }
    }

    /**
     * Removes the oldest term. It is only called after the list has grown past 10, so index 0
     * always exists.
     */
    private void deleteData() {
        list.remove(0);
    }

    /**
     * Builds a new adapter over the history list itself, so later in-place changes show up after
     * notifyDataSetChanged. The list is also saved under "records".
     */
    private void queryData(String tempName) {
        if (list != null) {
            baseAdapter = new ArrayAdapter<String>(this, R.layout.item_search_history_list, list);
            searchListview.setAdapter(baseAdapter);
            baseAdapter.notifyDataSetChanged();
            BaseApplication.mPref.put("records", list);
        }
    }

    @OnClick(R.id.check_site_back)
    public void onViewClicked() {
    }

    /**
     * 1014 is the request code shared with the permission callbacks below. The first call
     * registers an observer on "tag_text_for_voice", released at onDestroy. Recognized text
     * replaces the field's text but does not start a search.
     */
    private void recordPermission() {
        String perm = "android.permission.RECORD_AUDIO";
        if (EasyPermissions.hasPermissions(this, perm)) {
            VoiceUtils.voiceRecognition(this);
            if (observable == null) {
                observable = RxBus.$().register("tag_text_for_voice");
                voiceSubscription = observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        searchBtn.setText(s);
                    }
                });
            }
        } else {
            EasyPermissions.requestPermissions(this, "需要录音权限才可以进行语音搜索", 1014, perm);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only requests with code 1014 are handed to EasyPermissions, which then calls
        // onPermissionsGranted or onPermissionsDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1014:
                EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 1014:
                // After a grant, recordPermission runs again, which now takes the granted branch
                // and starts recognition.
                recordPermission();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 1014:
                // The permission label passed to the dialog stays empty when ErrorDiagnosisUtil
                // reports that recording is available.
                boolean permissionsState = ErrorDiagnosisUtil.recordPermissionCheck(this);
                String permissions = "";
                if (!permissionsState) {
                    Toasts.showSingleShort("录音权限获取失败");
                    permissions = "录音";
                }
                // The request code is saved to preferences before the missing-permission dialog is
                // shown.
                BaseApplication.mPref.putInt("record_request_code_permission", 1014);
                PermissionUtil.showMissingPermissionDialog(this, permissions);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity's views.
        ButterKnife.bind(this);
    }

}
