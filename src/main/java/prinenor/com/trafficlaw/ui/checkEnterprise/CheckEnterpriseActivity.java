/*
 * Shows a paged list of enterprises fetched through CheckEnterpriseApiHelper, with name search, a
 * search history kept under "records" in BaseApplication.mPref, and voice input once RECORD_AUDIO
 * is granted. doBusiness requests page 1 and wires the views. The two fetch methods share one
 * response path that either replaces the adapter's rows or appends a page. mPageIndex, isPull,
 * enterpriseList and inputStr carry paging state between those fetches, the adapter's load-more
 * listener and loadMore, which picks search or full list for the next page. Tapping a row opens
 * EnterpriseDetailActivityTwo with that row's id and name.
 */
package prinenor.com.trafficlaw.ui.checkEnterprise;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinenor.commonlibrary.base.BaseApplication;
import com.prinenor.commonlibrary.utils.DimenUtils;
import com.prinenor.commonlibrary.utils.toast.Toasts;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.data_check_enterprise.CheckEnterpriseApiHelper;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetMainEnterpriseListRequestEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetEnterpriseListResponseEntity;
import prinenor.com.trafficlaw.data.network.rx.BaseObserver;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.ui.base.RxBus;
import prinenor.com.trafficlaw.ui.checkEnterprise.adapter.CheckEnterpriseListAdapter;
import prinenor.com.trafficlaw.ui.home.HomeActivityTwo;
import prinenor.com.trafficlaw.utils.ErrorDiagnosisUtil;
import prinenor.com.trafficlaw.utils.PermissionUtil;
import prinenor.com.trafficlaw.utils.VoiceUtils;
import prinenor.com.trafficlaw.widget.OffsetDecoration;
import prinenor.com.trafficlaw.widget.SearchListView;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Implements EasyPermissions.PermissionCallbacks so that results forwarded from
 * onRequestPermissionsResult reach onPermissionsGranted and onPermissionsDenied.
 */
public class CheckEnterpriseActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.search_btn)
    EditText searchBtn;
    @BindView(R.id.search_voice_btn)
    ImageView searchVoiceBtn;
    @BindView(R.id.search_listview)
    SearchListView searchListview;
    @BindView(R.id.search_history)
    TextView searchHistory;
    @BindView(R.id.search_history_clean)
    TextView searchHistoryClean;
    @BindView(R.id.button_sure)
    TextView buttonSure;
    @BindView(R.id.rl_keyword)
    RelativeLayout rlKeyword;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Initial data handed to the adapter in initAdapter.
     */
    private List<GetEnterpriseListResponseEntity.DataBean.EnterpriseModelBean> enterpriseModelBeen;
    @BindView(R.id.title_back_iv)
    RelativeLayout titleBackIv;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    /**
     * Subscription source for recognized voice text. It is created on first use only, so repeated
     * voice taps do not add duplicate subscribers.
     */
    private Observable<String> observable;
    private BaseAdapter baseAdapter;

    /**
     * Search history, oldest entry first, because insertData appends and deleteData removes index
     * 0.
     */
    private List<String> list = new ArrayList<>();
    private GetEnterpriseListResponseEntity.DataBean data;
    /**
     * Rows of the most recent successful response. The load-more listener compares its size with
     * mPageSize to detect the last page.
     */
    private List<GetEnterpriseListResponseEntity.DataBean.EnterpriseModelBean> enterpriseList;
    private CheckEnterpriseListAdapter adapter;
    private View errorView;

    /**
     * Page to request next. Each fetch sets it to the requested page, and each non-null response
     * increments it; for example, page 1 loads and the next loadMore asks for page 2.
     */
    private int mPageIndex = 1;
    /**
     * A page with fewer rows than this is treated as the last one.
     */
    private int mPageSize = 10;
    /**
     * Fixed start and end strings, sent with time type 3 to the detail screen for every row.
     */
    private String startTime = "2000-01-01 00:00:00";
    private String endTime = "2000-01-01 00:00:00";
    /**
     * Set by the confirm button and by picking a history entry. When it is non-empty, loadMore
     * keeps paging search results instead of the full list.
     */
    private Editable inputStr;
    /**
     * True while a load-more request is pending. It stops the response handler from clearing rows
     * that are already shown, so the new page is appended.
     */
    private boolean isPull;

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_enterprise;
    }

    @Override
    protected void initPresenter() {

    }


    @Override
    public void initView() {
        findViewById(R.id.title_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.title_center_text)).setText(R.string.check_enterprise);

        // Replaces the empty history with whatever list is stored under "records"; the cast is
        // unchecked.
        if (BaseApplication.mPref.get("records") != null) {
            list = (List) BaseApplication.mPref.get("records");
        }

    }

    @Override
    public void doBusiness(Context context) {
        getEnterpriseListFromServer(1);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        // A 0dp offset, so rows get no extra spacing.
        int space = DimenUtils.dpToPxInt(0f);
        recyclerView.addItemDecoration(new OffsetDecoration(space));
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);

        /**
         * 加载失败时显示的视图，点击重试
         */
        errorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) recyclerView.getParent(), false);
        // Tapping the error view retries from page 1 of the full list.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getEnterpriseListFromServer(1);
            }
        });
        initAdapter();

        searchBtn.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus rebuilds the history adapter from list and shows the history
                // views; losing focus hides them.
                if (hasFocus) {
                    queryData("");

                    searchListview.setVisibility(View.VISIBLE);
                    searchHistory.setVisibility(View.VISIBLE);
                    searchHistoryClean.setVisibility(View.VISIBLE);
                } else {
                    searchListview.setVisibility(View.GONE);
                    searchHistory.setVisibility(View.GONE);
                    searchHistoryClean.setVisibility(View.GONE);
                }
            }
        });



        searchListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The history row layout must carry android.R.id.text1 for this lookup to find the
                // text.
                TextView tv = view.findViewById(android.R.id.text1);
                String s = tv.getText().toString();
                searchBtn.setText(s);
                // Setting inputStr makes later load-more pages continue this search rather than
                // the full list.
                inputStr = Editable.Factory.getInstance().newEditable(s);
                // Clearing focus hides the history list through the focus listener above.
                searchBtn.clearFocus();
                getEnterpriseListFromSearch(1, s);
                Toast.makeText(CheckEnterpriseActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });



    }

    /**
     * 从服务器获取企业列表
     * @param pageIndex
     */
    private void getEnterpriseListFromServer(final int pageIndex) {

        // Both fetch methods share the same flow: show the loading dialog, record the requested
        // page in mPageIndex, then send page, size and the HomeActivityTwo.chaqiye flag.
        showDialog(R.string.loading, 1);
        mPageIndex = pageIndex;
        CheckEnterpriseApiHelper checkEnterpriseApiHelper = new CheckEnterpriseApiHelper();
        GetMainEnterpriseListRequestEntity entity = new GetMainEnterpriseListRequestEntity();
        entity.setPageIndex(pageIndex);
        entity.setPageSize(mPageSize);
        entity.setIsPermission(HomeActivityTwo.chaqiye);
        // The subscription is registered with rxManager; the response handlers below read
        // mPageIndex as the page just requested.
        rxManager.add(checkEnterpriseApiHelper.getEnterpriseList(entity).subscribe(new BaseObserver<GetEnterpriseListResponseEntity.DataBean>() {

            @Override
            protected void onErrorMsg(String msg) {
                CheckEnterpriseActivity.this.dismissDialog();
                Toasts.showSingleShort(msg);
                // A failed first page shows the retry error view in place of the list; a failed
                // later page marks the load-more footer as failed.
                if (mPageIndex == 1) {
                    adapter.setEmptyView(errorView);
                } else if (mPageIndex > 1) {
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onNext(GetEnterpriseListResponseEntity.DataBean dataEntityBean) {
                CheckEnterpriseActivity.this.dismissDialog();
                /**
                 * 清除列表信息
                 */
                if (enterpriseList != null && !isPull) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }


                enterpriseList = dataEntityBean.getEnterpriseModel();
                // A null row list is handled like an error: the error view on page 1, a failed
                // footer and a reset isPull on later pages.
                if (enterpriseList == null) {
                    if (mPageIndex == 1) {
                        adapter.setEmptyView(errorView);
                    } else if (mPageIndex > 1) {
                        adapter.loadMoreFail();
                        isPull = false;
                    }
                } else {
                    if (mPageIndex == 1) {
                        adapter.setNewData(enterpriseList);
                        // A short first page ends paging at once; for example, 7 rows with a page
                        // size of 10 calls loadMoreEnd.
                        if (enterpriseList.size() < mPageSize) {
                            adapter.loadMoreEnd();
                        }
                    } else if (mPageIndex > 1) {
                        // Later pages are appended and the footer is returned to its idle state
                        // for the next request.
                        adapter.addData(enterpriseList);
                        adapter.loadMoreComplete();
                    }
                    // Advanced only when rows arrived, so a failed page is requested again with
                    // the same index.
                    mPageIndex++;
                    isPull = false;

                    /**
                     * 缩回软键盘
                     */
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    }
                }
            }
        }));

    }


    /**
     * 从搜索获取企业列表
     * @param pageIndex
     * @param s
     */
    private void getEnterpriseListFromSearch(final int pageIndex, String s) {

        showDialog(R.string.loading, 1);
        mPageIndex = pageIndex;
        CheckEnterpriseApiHelper checkEnterpriseApiHelper = new CheckEnterpriseApiHelper();
        GetMainEnterpriseListRequestEntity entity = new GetMainEnterpriseListRequestEntity();
        entity.setPageIndex(mPageIndex);
        entity.setPageSize(mPageSize);
        // Differs from getEnterpriseListFromServer only by this name filter; the response handling
        // below is the same.
        entity.setEnterpriseName(s);
        entity.setIsPermission(HomeActivityTwo.chaqiye);
        rxManager.add(checkEnterpriseApiHelper.getEnterpriseList(entity).subscribe(new BaseObserver<GetEnterpriseListResponseEntity.DataBean>() {
            @Override
            protected void onErrorMsg(String msg) {
                CheckEnterpriseActivity.this.dismissDialog();
                Toasts.showSingleShort(msg);
                // Same split as the full-list fetch: the error view for page 1, a failed footer
                // for later pages.
                if (mPageIndex == 1) {
                    adapter.setEmptyView(errorView);
                } else if (mPageIndex > 1) {
                    adapter.loadMoreFail();
                }

            }

            @Override
            public void onNext(GetEnterpriseListResponseEntity.DataBean dataEntityBean) {
                CheckEnterpriseActivity.this.dismissDialog();
                /**
                 * 清除列表信息
                 */
                if (enterpriseList != null && !isPull) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }

                enterpriseList = dataEntityBean.getEnterpriseModel();
                if (enterpriseList == null) {
                    if (mPageIndex == 1) {
                        adapter.setEmptyView(errorView);
                    } else if (mPageIndex > 1) {
                        adapter.loadMoreFail();
                        isPull = false;
                    }
                } else {
                    if (mPageIndex == 1) {
                        adapter.setNewData(enterpriseList);
                        // For example, a search returning 3 rows on page 1 ends paging right away.
                        if (enterpriseList.size() < mPageSize) {
                            adapter.loadMoreEnd();
                        }
                    } else if (mPageIndex > 1) {
                        adapter.addData(enterpriseList);
                        adapter.loadMoreComplete();
                    }
                    // The next loadMore asks for the following page of the same search while
                    // inputStr stays non-empty.
                    mPageIndex++;
                    isPull = false;

                    /**
                     * 缩回软键盘
                     */
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    }
                }

            }
        }));
    }



    private void initAdapter() {
        adapter = new CheckEnterpriseListAdapter(R.layout.item_check_enterprise_list, enterpriseModelBeen);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The decision rests on the last response's size. For example, 10 rows mean
                // another page is requested and 4 rows end paging; with no response yet,
                // enterpriseList is null and loadMore runs.
                if (enterpriseList != null && enterpriseList.size() < mPageSize) {
                    adapter.loadMoreEnd();
                } else {
                    loadMore();
                }
            }
        }, recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's id is sent as a one-element list along with its name, time
                // type 3 and the fixed start and end times.
                GetEnterpriseListResponseEntity.DataBean.EnterpriseModelBean bean = ((List<GetEnterpriseListResponseEntity.DataBean.EnterpriseModelBean>) adapter.getData()).get(position);
                ArrayList<Integer> tempList = new ArrayList<Integer>();
                tempList.add(bean.getEnterpriseId());
                Intent intent = new Intent(CheckEnterpriseActivity.this, EnterpriseDetailActivityTwo.class);
                Bundle bundle = new Bundle();
                bundle.putIntegerArrayList("enterprise_id", tempList);
                bundle.putString("enterprise_name", bean.getEnterpriseName());
                bundle.putInt("enterprise_time_type", 3);
                bundle.putString("enterprise_start_time", startTime);
                bundle.putString("enterprise_end_time", endTime);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }


    private void loadMore() {
        // Must be set before the request so the response handler appends rather than clears.
        isPull = true;
        // A non-empty inputStr continues the current search; otherwise the full list continues.
        // Both use the page index left by the last success.
        if (inputStr != null && inputStr.length() > 0) {
            getEnterpriseListFromSearch(mPageIndex, inputStr.toString());
        } else {
            getEnterpriseListFromServer(mPageIndex);
        }
    }

    private boolean hasData(String tempName) {
        if (list != null) {
            // Exact, case-sensitive match against the saved entries.
            return list.contains(tempName);
        }
        return false;
    }

    private void insertData(String tempName) {
        if (null != list) {
            // New entries go to the end, so index 0 always holds the oldest.
            list.add(tempName);
        } else {
            list = new ArrayList<>();
            list.add(tempName);
        }
    }

    private void deleteData() {
        // Removes the oldest entry; it assumes list is non-empty, which holds when it is called
        // right after an insert.
        list.remove(0);
    }

    /**
     * Each call builds a new adapter over list and saves list to "records".
     */
    private void queryData(String tempName) {
        if (list != null) {
            baseAdapter = new ArrayAdapter<>(this, R.layout.item_search_history_list, list);
            searchListview.setAdapter(baseAdapter);
            baseAdapter.notifyDataSetChanged();
            // This put and the one in the clear handler are the only writes to "records" here, so
            // an entry added by the confirm button is saved on the next focus of the search box.
            BaseApplication.mPref.put("records", list);
        }
    }

    /**
     * Once code 1014 is granted, onPermissionsGranted starts recognition. 1014 must match the code
     * in requestPermissions and in the callbacks below.
     */
    private void recordPermission() {
        String[] perms = {Manifest.permission.RECORD_AUDIO};
        // With permission already held, recognition starts at once; otherwise requestPermissions
        // shows the rationale and the result arrives through onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(this, perms)) {
            VoiceUtils.voiceRecognition(this);
            if (observable == null) {
                // Text posted on RxBus under "tag_text_for_voice" is written into the search box
                // on the main thread.
                observable = RxBus.$().register("tag_text_for_voice");
                rxManager.add(observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // The null check covers text that arrives after the views are no longer
                        // bound.
                        if (searchBtn != null) {
                            searchBtn.setText(s);
                        }

                    }
                }));
            }

        } else {
            EasyPermissions.requestPermissions(this, "需要录音权限才可以进行语音搜索", 1014, perms);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1014:
                // Handing the result to EasyPermissions routes it to onPermissionsGranted or
                // onPermissionsDenied with the same code.
                EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
                break;


        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 1014:
                // Same steps as the granted branch of recordPermission, run once the user grants
                // the request.
                VoiceUtils.voiceRecognition(this);
                if (observable == null) {
                    observable = RxBus.$().register("tag_text_for_voice");
                    rxManager.add(observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
                        @Override
                        public void call(String s) {
                            if (searchBtn != null) {
                                searchBtn.setText(s);
                            }

                        }
                    }));
                }
                break;


        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 1014:
                // The grant state is checked again through ErrorDiagnosisUtil; if that check
                // passes, s stays empty and no toast is shown.
                boolean noRecordPermission = !ErrorDiagnosisUtil.recordPermissionCheck(this);
                String s = "";
                if (noRecordPermission) {
                    s = "录音";
                    Toasts.showSingleShort("录音权限获取失败");
                }
                // The request code is stored before the missing-permission dialog opens.
                BaseApplication.mPref.putInt("record_request_code_permission", 1014);
                PermissionUtil.showMissingPermissionDialog(this, s);
                break;



        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate returns, so the @BindView fields are null until
        // this line runs.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.search_voice_btn, R.id.button_sure, R.id.search_history_clean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_voice_btn:
                recordPermission();
                break;
            case R.id.button_sure:
                // A copy of the typed text becomes the search state that loadMore reads;
                // mPageIndex is reset so paging starts over.
                inputStr = Editable.Factory.getInstance().newEditable(searchBtn.getText());
                mPageIndex = 1;
                if (inputStr.length() == 0) {
                    // An empty box reloads the full list, and because inputStr is empty, later
                    // pages come from the full list too.
                    getEnterpriseListFromServer(1);
                } else {
                    // History stores the trimmed text. A new entry is appended, and if the history
                    // then holds more than 10, the oldest is dropped. For example, 10
                    // saved plus 1 new leaves 10.
                    boolean contains = hasData(searchBtn.getText().toString().trim());
                    if (!contains) {
                        insertData(searchBtn.getText().toString().trim());
                        if(list.size() > 10){
                            deleteData();
                        }
                    }
                    // The search sends the untrimmed text, while history stores the trimmed text.
                    getEnterpriseListFromSearch(1, inputStr.toString());
                }

                // Hides the history views and drops focus so the results are visible.
                searchListview.setVisibility(View.GONE);
                searchHistory.setVisibility(View.GONE);
                searchHistoryClean.setVisibility(View.GONE);
                searchBtn.clearFocus();
                break;
            case R.id.search_history_clean:
                if (list != null) {
                    // The list is cleared in place, so the adapter built over it shows no rows
                    // after the refresh.
                    list.clear();
                    BaseApplication.mPref.put("records", list);
                    baseAdapter.notifyDataSetChanged();
                }


                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static context that VoiceUtils holds, so it no longer refers to this
        // destroyed activity.
        VoiceUtils.mContext=null;
    }
}
