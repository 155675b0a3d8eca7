/*
 * Shows a paged list of unclaimed cases fetched through CaseApiHelper, with keyword search,
 * pull-to-refresh, load-more paging and per-row actions. Both initApi overloads share mPageIndex,
 * isPull and caseList: a non-load-more response replaces the rows, a load-more response appends
 * them, and each non-null page moves mPageIndex forward. Typing in the search field, or recognized
 * voice text written into it, restarts from page 1 after a one-second pause through mHandler. Row
 * buttons open the detail or distribution screen, or store the row's id and show a confirmation
 * dialog whose buttons reach receiveCase or cancelCase through onClick.
 */
package prinenor.com.trafficlaw.ui.lawCase.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinenor.commonlibrary.utils.DimenUtils;
import com.prinenor.commonlibrary.utils.toast.Toasts;

import prinenor.com.trafficlaw.App;
import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.data_case.CaseApiHelper;
import prinenor.com.trafficlaw.data.network.model.requestEntity.CaseListRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.ReceiveCaseRequestEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CaseListResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.ReceiveCaseResponseEntity;
import prinenor.com.trafficlaw.data.network.rx.BaseObserver;
import prinenor.com.trafficlaw.ui.base.BaseFragment;
import prinenor.com.trafficlaw.ui.base.RxBus;
import prinenor.com.trafficlaw.ui.lawCase.CaseDistributionActivity;
import prinenor.com.trafficlaw.ui.lawCase.UnclaimedCaseDetailActivity;
import prinenor.com.trafficlaw.ui.lawCase.adapter.UnclaimedCaseListAdapter;
import prinenor.com.trafficlaw.utils.LocationUtil;
import prinenor.com.trafficlaw.utils.PermissionUtil;
import prinenor.com.trafficlaw.utils.TextWatcherHelper;
import prinenor.com.trafficlaw.utils.VoiceUtils;
import prinenor.com.trafficlaw.widget.OffsetDecoration;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * The fragment is the click listener for both dialogs' buttons, the EasyPermissions callback for
 * the record-audio request and the swipe layout's refresh listener.
 */
public class UnclaimedFragment extends BaseFragment implements View.OnClickListener, EasyPermissions.PermissionCallbacks, SwipeRefreshLayout.OnRefreshListener {


    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound view
     * fields are only usable between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.search_btn)
    EditText searchBtn;
    @BindView(R.id.search_voice_btn)
    ImageView searchVoiceBtn;

    /**
     * Only one search message is ever pending, because afterTextChanged removes it before posting
     * it again.
     */
    private static final int MSG_SEARCH = 1;
    private UnclaimedCaseListAdapter adapter;
    private AlertDialog receiveDialog;
    private AlertDialog cancelDialog;
    /**
     * The dialogs carry no row data, so the tapped row's id is held here from the button tap until
     * receiveCase or cancelCase reads it after confirmation.
     */
    private int eventIdForReceive;
    private int eventIdForCancel;
    private Observable<String> observable;
    private Subscription voiceSubscription;
    private CaseListResponseEntity.DataBean mDataBean;
    private List<CaseListResponseEntity.DataBean.DataItemsBean> mDataItemsBean;
    private List dataList;
    /**
     * The latest page returned by the server, null before the first response; onLoadMoreRequested
     * uses its size to decide whether another page can exist.
     */
    private List<CaseListResponseEntity.DataBean.DataItemsBean> caseList;
    private String lat;
    private String lng;
    private LatLng locationP;
    /**
     * pageSize matches the setPageSize(10) sent in both requests; mPageIndex is the next page to
     * request and starts at 1.
     */
    private int pageSize = 10;
    private int mPageIndex = 1;
    /**
     * The current search text; when empty, loadMore and onRefresh use the keyword-less initApi
     * overload.
     */
    private String caseTypeDesc = "";
    private View errorView;
    /**
     * True only while a load-more request is in flight: it makes a response append instead of
     * replace and makes a failure call loadMoreFail.
     */
    private boolean isPull;
    private List data;

    /**
     * Builds a fragment with the vehicle number stored in its arguments under the key
     * alarm_vehicle_no.
     */
    public static UnclaimedFragment getInstance(String mVehicleNo) {

        Bundle args = new Bundle();
        args.putString("alarm_vehicle_no", mVehicleNo);
        UnclaimedFragment mUnclaimedFragment = new UnclaimedFragment();
        mUnclaimedFragment.setArguments(args);
        return mUnclaimedFragment;
    }

    /**
     * Any message restarts from page 1 and searches with the current text; the no-argument Handler
     * runs on the Looper of the thread that creates the fragment.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mPageIndex = 1;
            initApi(mPageIndex, caseTypeDesc);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_unclaimed;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initData(Bundle bundle) {
    }

    /**
     * Both dialogs are built once here and reused; their content view is set again each time they
     * are shown.
     */
    @Override
    public void initView(Bundle savedInstanceState, View view) {
        View viewReceive = LayoutInflater.from(getContext()).inflate(R.layout.receive_dialog, null);

        AlertDialog.Builder builderQuit = new AlertDialog.Builder(getContext());

        builderQuit.setView(viewReceive);
        receiveDialog = builderQuit.create();
        View viewCancel = LayoutInflater.from(getContext()).inflate(R.layout.cancel_dialog, null);

        AlertDialog.Builder builderQuitCancel = new AlertDialog.Builder(getContext());

        builderQuitCancel.setView(viewCancel);
        cancelDialog = builderQuitCancel.create();
        swipeRefresh.setOnRefreshListener(this);
    }

    @Override
    public void doBusiness(Context context) {
        // initRv must run before initAdapter, which attaches load-more to recyclerView, and
        // initAdapter before initApi, whose callbacks use adapter.
        initRv(); //rv的数据适配 分割线
        initAdapter();
        initApi(mPageIndex);
        initEt();
    }


    private void initEt() {
        searchBtn.addTextChangedListener(new TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable s) {
                caseTypeDesc = s.toString();
                // 输入停止一秒后再搜索
                if (mHandler.hasMessages(MSG_SEARCH)) {
                    mHandler.removeMessages(MSG_SEARCH);
                }
                mHandler.sendEmptyMessageDelayed(MSG_SEARCH, 1000);
            }
        });
    }

    private void initRv() {
        // Inflated against the list's parent for its layout params but not attached; it only
        // appears when set as the adapter's empty view, and tapping it reloads page 1.
        errorView = mActivity.getLayoutInflater().inflate(
                R.layout.error_view, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        // Five dp between rows; at a density of 3 this is 15 px.
        int spacing = DimenUtils.dpToPxInt(5);
        recyclerView.addItemDecoration(new OffsetDecoration(spacing));
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);

    }

    private void initAdapter() {
        dataList = new ArrayList<CaseListResponseEntity.DataBean.DataItemsBean>();
        adapter = new UnclaimedCaseListAdapter(R.layout.item_unclaimed_list, dataList);
        // Passing recyclerView lets the adapter trigger this listener when the list is scrolled to
        // its end.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // If the last page had fewer than 10 rows, e.g. 7, there is nothing more to fetch;
                // before any response caseList is null, so loading is attempted.
                if (caseList != null && caseList.size() < pageSize) {
                    adapter.loadMoreEnd();
                } else {
                    loadMore();
                }
            }
        }, recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Several views of a row lead to the same detail screen; each case reads the row
                // at position from the adapter's current data and passes its id as event_id.
                switch (view.getId()) {
                    case R.id.first_row:
                    case R.id.to_case_detail_rl:
                    case R.id.case_location_tv:
                    case R.id.title_tv:
                    case R.id.from_tv:
                    case R.id.score_grid_tv:
                        //跳转到案件详情的界面
                        CaseListResponseEntity.DataBean.DataItemsBean dataItemsBeanSco = (CaseListResponseEntity.DataBean.DataItemsBean) adapter.getData().get(position);
                        int eventIdSco = dataItemsBeanSco.getId();
                        Intent intent = new Intent(mActivity, UnclaimedCaseDetailActivity.class);
                        Bundle bundleSco = new Bundle();
                        bundleSco.putInt("event_id", eventIdSco);
                        intent.putExtras(bundleSco);
                        startActivity(intent);
                        break;
                    case R.id.distribution_tv:
                        //跳转到任务分配的界面
                        CaseListResponseEntity.DataBean.DataItemsBean dataItemsBeanDis = (CaseListResponseEntity.DataBean.DataItemsBean) adapter.getData().get(position);
                        int eventId = dataItemsBeanDis.getId();
                        Intent intentDistribution = new Intent(mActivity, CaseDistributionActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("event_id", eventId);
                        intentDistribution.putExtras(bundle);
                        startActivity(intentDistribution);
                        break;
                    // Cancel and receive do not call the server directly; they keep the id and ask
                    // for confirmation first.
                    case R.id.cancel_tv://作废
                        CaseListResponseEntity.DataBean.DataItemsBean dataItemsBeanCan = (CaseListResponseEntity.DataBean.DataItemsBean) adapter.getData().get(position);
                        eventIdForCancel = dataItemsBeanCan.getId();

                        showCancelDialog();
                        break;
                    case R.id.receive_tv://领取
                        CaseListResponseEntity.DataBean.DataItemsBean dataItemsBean = (CaseListResponseEntity.DataBean.DataItemsBean) adapter.getData().get(position);
                        eventIdForReceive = dataItemsBean.getId();

                        showReceiveDialog();
                        break;
                }

            }
        });

        recyclerView.setAdapter(adapter);
    }

    /**
     * setContentView is called after show because AlertDialog installs its own layout when first
     * shown, which would otherwise replace this one; the buttons are looked up again each time
     * since the content is re-inflated.
     */
    private void showCancelDialog() {
        cancelDialog.show();
        Window window = cancelDialog.getWindow();
        window.setContentView(R.layout.cancel_dialog);
        WindowManager.LayoutParams params = window.getAttributes();
        // 270 dp converted to pixels for the current screen, e.g. 810 px at a density of 3.
        int widthPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 270f, getResources()
                .getDisplayMetrics());
        params.width = widthPixels;
        window.setAttributes(params);
        TextView sureCancel = (TextView) window
                .findViewById(R.id.sure_cancel);
        TextView cancelCancel = (TextView) window
                .findViewById(R.id.cancel_cancel);
        // Both buttons go to this fragment's onClick, which tells them apart by id.
        sureCancel.setOnClickListener(this);
        cancelCancel.setOnClickListener(this);
    }

    /**
     * Same steps as showCancelDialog, for the receive dialog and its sure and cancel buttons.
     */
    private void showReceiveDialog() {
        //dialog参数设置
        receiveDialog.show();
        Window window = receiveDialog.getWindow();
        //设置布局
        window.setContentView(R.layout.receive_dialog);
        WindowManager.LayoutParams params = window.getAttributes();
        int widthPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 270f, getResources()
                .getDisplayMetrics());
        params.width = widthPixels;
        window.setAttributes(params);
        TextView sure = (TextView) window
                .findViewById(R.id.sure);
        TextView cancel = (TextView) window
                .findViewById(R.id.cancel);
        sure.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }


    /**
     * Loads a page without a keyword and shows a loading dialog until the response or error
     * arrives.
     */
    private void initApi(int pageIndex) {
        showDialog(R.string.loading, 1);
        CaseListRequestEntity entity = new CaseListRequestEntity();
        entity.setPageIndex(pageIndex);
        entity.setPageSize(10);
        entity.setQstatus(2);
        CaseApiHelper caseApiHelper = new CaseApiHelper();
        rxManager.add(caseApiHelper.requestCaseList(entity)
                .subscribe(new BaseObserver<CaseListResponseEntity.DataBean>() {
                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissDialog();
                        // Only a failed load-more is reported to the adapter; mPageIndex is not
                        // advanced on error, so a retry asks for the same page.
                        if (isPull) {
                            isPull = false;
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onNext(CaseListResponseEntity.DataBean dataBean) {
                        dismissDialog();
                        mDataItemsBean = dataBean.getDataItems();
                        // A first-page or refresh response clears the rows already shown; a
                        // load-more response keeps them.
                        if (caseList != null && !isPull) {
                            adapter.getData().clear();
                            adapter.notifyDataSetChanged();
                        }
                        caseList = dataBean.getDataItems();

                        // A null item list on page 1 shows errorView; on a later page it marks the
                        // end of loading.
                        if (caseList == null) {
                            if (mPageIndex == 1) {
                                adapter.setEmptyView(errorView);
                            } else {
                                adapter.loadMoreEnd();
                                isPull = false;
                            }
                        } else {
                            if (mPageIndex == 1) {
                                adapter.setNewData(caseList);
                                // Example: a first page of 4 rows is below pageSize 10, so
                                // load-more is disabled at once.
                                if (caseList.size() < pageSize) {
                                    //没有更多数据啦
                                    adapter.loadMoreEnd();
                                }
                            } else if (mPageIndex > 1) {
                                adapter.addData(caseList);
                                adapter.loadMoreComplete();
                            }
                            // After a successful page 1, mPageIndex becomes 2, which loadMore then
                            // requests.
                            mPageIndex++;
                            isPull = false;
                        }

                    }
                }));

    }

    /**
     * The keyword variant sends the search text as the keyword and, unlike the other overload,
     * shows no loading dialog.
     */
    private void initApi(int pageIndex, String caseNumber) {
        CaseListRequestEntity entity = new CaseListRequestEntity();
        entity.setPageIndex(pageIndex);
        entity.setPageSize(10);
        entity.setKeyword(caseNumber);
        entity.setQstatus(2);
        CaseApiHelper caseApiHelper = new CaseApiHelper();
        rxManager.add(caseApiHelper.requestCaseList(entity)
                .subscribe(new BaseObserver<CaseListResponseEntity.DataBean>() {
                    @Override
                    protected void onErrorMsg(String msg) {
                        // As in the keyword-less overload, only a failed load-more is reported,
                        // and mPageIndex stays on the page that failed.
                        if (isPull) {
                            isPull = false;
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onNext(CaseListResponseEntity.DataBean dataBean) {
                        // Search results replace the list unless this is a load-more request, so
                        // a new keyword query never appends to rows from an earlier query.
                        if (!isPull) {
                            adapter.getData().clear();
                            adapter.notifyDataSetChanged();
                        }
                        mDataItemsBean = dataBean.getDataItems();
                        if (caseList != null && !isPull) {
                            adapter.getData().clear();
                            adapter.notifyDataSetChanged();
                        }
                        caseList = dataBean.getDataItems();

                        // Null or short results follow the same rules as the keyword-less
                        // overload: errorView on page 1, end of loading on later pages.
                        if (caseList == null) {
                            if (mPageIndex == 1) {
                                adapter.setEmptyView(errorView);
                            } else {
                                adapter.loadMoreEnd();
                                isPull = false;
                            }
                        } else {
                            if (mPageIndex == 1) {
                                adapter.setNewData(caseList);
                                if (caseList.size() < pageSize) {
                                    //没有更多数据啦
                                    adapter.loadMoreEnd();
                                }
                            } else if (mPageIndex > 1) {
                                adapter.addData(caseList);
                                adapter.loadMoreComplete();
                            }
                            // Moving to the next page only on a non-null result keeps load-more in
                            // step with what is shown.
                            mPageIndex++;
                            isPull = false;
                        }

                    }
                }));
    }


    /**
     * Restarts from page 1 without a keyword, even if search text is present.
     */
    private void loadData() {
        mPageIndex = 1;
        initApi(mPageIndex);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding happens on the view returned by the base class, so the @BindView fields are null
        // before this call.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // A search still pending here would call initApi after the views were unbound, so it is
        // dropped.
        mHandler.removeMessages(MSG_SEARCH);
        if (voiceSubscription != null) {
            // Unsubscribing and clearing the field lets startRecordVoice register a fresh
            // subscription when the view is created again.
            voiceSubscription.unsubscribe();
            voiceSubscription = null;
        }
        // Clears the static context held by VoiceUtils so it does not keep the activity after the
        // view is gone.
        VoiceUtils.mContext = null;
    }

    /**
     * isPull is set before the request so the response appends, and the keyword decides which
     * overload fetches the next page.
     */
    private void loadMore() {
        isPull = true;
        if (caseTypeDesc.isEmpty()) {
            initApi(mPageIndex);
        } else {
            initApi(mPageIndex, caseTypeDesc);
        }

    }


    /**
     * Confirm buttons close their dialog and then call the server; the other two buttons only
     * close the dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure:
                receiveDialog.dismiss();
                receiveCase();
                break;
            case R.id.sure_cancel:
                cancelDialog.dismiss();
                cancelCase();
                break;
            case R.id.cancel_cancel: //如果点击取消按钮，则隐藏对话框
                cancelDialog.dismiss();
                break;
            case R.id.cancel:
                receiveDialog.dismiss();
                break;
        }
    }

    /**
     * Sends operate type 9 for the stored cancel id with the current position; on success the list
     * is reloaded from page 1 without a keyword.
     */
    private void cancelCase() {
        showDialog(R.string.loading, 1);
        ReceiveCaseRequestEntity entity = new ReceiveCaseRequestEntity();
        CaseApiHelper caseApiHelper = new CaseApiHelper();
        entity.setEventId(eventIdForCancel);
        entity.setOperateType(9);
        LatLng location = LocationUtil.getLocation();
        // Longitude goes into gpsX and latitude into gpsY.
        entity.setGpsX(location.longitude);
        entity.setGpsY(location.latitude);
        rxManager.add(caseApiHelper.requestReceiveCase(entity)
                .subscribe(new BaseObserver<ReceiveCaseResponseEntity>() {
                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(ReceiveCaseResponseEntity receiveCaseResponseEntity) {
                        dismissDialog();

                        Toasts.showSingleShort("作废成功");
                        loadData();
                    }
                }));
    }

    /**
     * Sends operate type 0 for the stored receive id with the current position; on success only a
     * toast is shown and the list is not reloaded.
     */
    private void receiveCase() {
        showDialog(R.string.loading, 1);
        ReceiveCaseRequestEntity entity = new ReceiveCaseRequestEntity();
        CaseApiHelper caseApiHelper = new CaseApiHelper();
        entity.setEventId(eventIdForReceive);
        entity.setOperateType(0);
        LatLng location = LocationUtil.getLocation();
        entity.setGpsX(location.longitude);
        entity.setGpsY(location.latitude);
        rxManager.add(caseApiHelper.requestReceiveCase(entity)
                .subscribe(new BaseObserver<ReceiveCaseResponseEntity>() {
                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(ReceiveCaseResponseEntity receiveCaseResponseEntity) {
                        dismissDialog();
                        Toasts.showSingleShort("领取成功");
                    }
                }));
    }

    @OnClick(R.id.search_voice_btn)
    public void onViewClicked() {
        recordVoicePerRequest();
    }

    /**
     * EasyPermissions calls this method again once request 1014 is granted, so recording starts
     * after the user allows it; the same code is sent with the request and checked on denial.
     */
    @AfterPermissionGranted(1014)
    private void recordVoicePerRequest() {
        String[] perms = {Manifest.permission.RECORD_AUDIO};
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            startRecordVoice();
        } else {
            EasyPermissions.requestPermissions(mActivity, "此操作需要录音权限",
                    1014, perms);
        }
    }

    /**
     * Recognition starts on every tap, but the RxBus subscription is only registered once; each
     * result on tag_text_for_voice is written into the search field, which starts the delayed
     * search.
     */
    private void startRecordVoice() {
        VoiceUtils.voiceRecognition(mActivity);
        if (voiceSubscription != null) {
            return;
        }
        observable = RxBus.$().register("tag_text_for_voice");
        voiceSubscription = observable.observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        String s1 = s.toString();
                        // The result may arrive after the views are unbound, when the field is
                        // null.
                        if (searchBtn != null) {
                            searchBtn.setText(s1);
                        }
                    }
                });
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * For the record request, the code is saved in preferences under request_code_permission and a
     * dialog names the missing permission.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        switch (requestCode) {
            case 1014://录音
                App.mPref.put("request_code_permission", Long.valueOf(1014));
                PermissionUtil.showMissingPermissionDialog(mActivity, "录音");
                break;

        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1 with the search keyword, if any. isPull is false here, so
        // the current rows are cleared when the response arrives.
        mPageIndex = 1;
        if (caseTypeDesc.isEmpty()) {
            initApi(mPageIndex);
        } else {
            initApi(mPageIndex, caseTypeDesc);
        }
        // The spinner is stopped at once, without waiting for the response.
        swipeRefresh.setRefreshing(false);
    }
}
