/*
 * Shows a paged, searchable list of cases fetched with query status 1, with swipe-to-refresh,
 * load-more paging and per-item actions. doBusiness sets up the RecyclerView and adapter, requests
 * page 1, then wires the search box; text changes are debounced through mHandler, which restarts
 * the list at page 1 with the keyword. mPageIndex, isPull and caseList are shared by the request
 * callbacks and the load-more listener: each response that carries a list advances mPageIndex, and
 * isPull marks a load-more request so the callback appends instead of replacing. Item clicks open
 * a detail screen or a confirm dialog whose buttons reach cancelCase or doneAgainCase through
 * onClick. Voice search first obtains the record-audio permission, then fills the search box from
 * text posted on the RxBus, which runs the same debounced search.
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
import prinenor.com.trafficlaw.ui.lawCase.ProcessingCaseDetailActivity;
import prinenor.com.trafficlaw.ui.lawCase.adapter.DoneCaseListAdapter;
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
 * Acts as its own permission callback, dialog-button click listener and swipe-refresh listener, so
 * each of those events lands in a method of this class.
 */
public class DoneFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.search_voice_btn)
    ImageView searchVoiceBtn;
    @BindView(R.id.search_btn)
    EditText searchBtn;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Set as the adapter's empty view when page 1 returns no item list; tapping it reloads from
     * page 1.
     */
    private View errorView;

    Unbinder unbinder;
    /**
     * Page length used to detect the last page: a page shorter than this ends load-more. Both
     * requests send 10 as their page size, so that value and this one must change together.
     */
    private int pageSize = 10;
    private DoneCaseListAdapter adapter;
    /**
     * Next page to request, starting at 1. It is reset to 1 for refresh, search and reload, and
     * incremented after each response that carries a list.
     */
    private int mPageIndex = 1;
    private List data;
    private List<CaseListResponseEntity.DataBean.DataItemsBean> mDataItemsBean;
    /**
     * Items of the last response. It is null before the first response or when the server sent no
     * list, and the load-more listener reads its size to decide whether another page exists.
     */
    private List<CaseListResponseEntity.DataBean.DataItemsBean> caseList;
    /**
     * Current search text; while it is empty, initApi(int) sends no keyword.
     */
    private String caseTypeDesc = "";
    private Observable<String> observable;
    /**
     * Subscription to recognised voice text; it is replaced on each voice start and released in
     * onDestroyView.
     */
    private Subscription voiceSubscription;
    private CaseListResponseEntity.DataBean mDataBean;
    private AlertDialog cancelDialog;
    private AlertDialog doneAgainDialog;
    /**
     * Id of the row whose action dialog is open. It is stored at click time and read when the
     * confirm button is pressed, because the dialog buttons carry no row position.
     */
    private int eventIdForCancel;
    private int eventIdForDoneAgain;
    private List dataList;
    /**
     * True while a load-more request is in flight. It tells the response handlers to append
     * instead of clearing, and makes an error mark the load-more footer as failed.
     */
    private boolean isPull;

    /**
     * Builds the fragment with the vehicle number stored in its arguments under the key
     * alarm_vehicle_no.
     */
    public static DoneFragment getInstance(String mVehicleNo) {
        Bundle args = new Bundle();
        args.putString("alarm_vehicle_no", mVehicleNo);
        DoneFragment mDoneFragment = new DoneFragment();
        mDoneFragment.setArguments(args);

        return mDoneFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_done;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {

        View viewCancel = LayoutInflater.from(getContext()).inflate(R.layout.cancel_dialog, null);
        AlertDialog.Builder builderQuitCancel = new AlertDialog.Builder(getContext());
        builderQuitCancel.setView(viewCancel);
        cancelDialog = builderQuitCancel.create();

        View viewDoneAgain = LayoutInflater.from(getContext()).inflate(R.layout.done_again_dialog, null);
        AlertDialog.Builder builderQuitDoneAgain = new AlertDialog.Builder(getContext());
        builderQuitDoneAgain.setView(viewDoneAgain);
        doneAgainDialog = builderQuitDoneAgain.create();

        swipeRefresh.setOnRefreshListener(this);

    }

    @Override
    public void doBusiness(Context context) {

        initRv();
        initAdapter();
        initApi(mPageIndex);
        initEt();
    }

    private void initEt() {
        searchBtn.addTextChangedListener(new TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable s) {
                caseTypeDesc = s.toString();
                // debounce: search only after typing pauses for a second
                if (mHandler.hasMessages(MSG_SEARCH)) {
                    mHandler.removeMessages(MSG_SEARCH);
                }
                // Example: typing "a" then "b" quickly posts a message at "a", removes it and
                // reposts it at "b", so only one search runs, one second after "b", using "ab".
                mHandler.sendEmptyMessageDelayed(MSG_SEARCH, 1000);

            }
        });
    }

    private static final int MSG_SEARCH = 1;

    /**
     * Created on the fragment's thread, so the delayed search runs there. Any message restarts at
     * page 1 with the latest text, not with the text present when the message was posted.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mPageIndex = 1;
            initApi(mPageIndex, caseTypeDesc);
        }
    };

    private void initRv() {
        // Inflated against the RecyclerView's parent to get layout params, but not attached, since
        // the adapter hosts it as its empty view.
        errorView = mActivity.getLayoutInflater().inflate(R.layout.error_view,
                (ViewGroup) recyclerView.getParent(), false);

        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        // 5dp gap between items, converted to pixels.
        int spacing = DimenUtils.dpToPxInt(5);
        recyclerView.addItemDecoration(new OffsetDecoration(spacing));
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
    }

    private void initAdapter() {
        dataList = new ArrayList();
        adapter = new DoneCaseListAdapter(R.layout.item_done_list, dataList);
        // Fires when the list scrolls to its end. If the last response held fewer than pageSize
        // items, no further page exists and the footer is marked as ended; for example, a response
        // of 7 items stops further requests. A null caseList goes to loadMore.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (caseList != null && caseList.size() < pageSize) {
                    adapter.loadMoreEnd();
                } else {
                    loadMore();
                }
            }
        }, recyclerView);

        // The three row areas open the detail screen. The two action buttons only remember the
        // row's id and open a confirm dialog; the request waits for that dialog's confirm button.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.first_row:
                    case R.id.case_location_tv:
                    case R.id.title_tv:
                        CaseListResponseEntity.DataBean.DataItemsBean dataItemsBean =
                                (CaseListResponseEntity.DataBean.DataItemsBean) adapter.getData().get(position);
                        int eventId = dataItemsBean.getId();
                        Intent intent = new Intent(mActivity, ProcessingCaseDetailActivity.class);
                        Bundle bundle = new Bundle();
                        // The detail screen receives the id under the key event_id.
                        bundle.putInt("event_id", eventId);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case R.id.cancel_tv:
                        CaseListResponseEntity.DataBean.DataItemsBean dataItemsBeanCan =
                                (CaseListResponseEntity.DataBean.DataItemsBean) adapter.getData().get(position);
                        eventIdForCancel = dataItemsBeanCan.getId();
                        showCancelDialog();
                        break;
                    case R.id.done_again_tv:
                        CaseListResponseEntity.DataBean.DataItemsBean dataItemsBeanDon =
                                (CaseListResponseEntity.DataBean.DataItemsBean) adapter.getData().get(position);
                        eventIdForDoneAgain = dataItemsBeanDon.getId();
                        showDoneAgainDialog();


                        break;
                    default:
                        break;
                }
            }
        });
        recyclerView.setAdapter(adapter);


    }

    /**
     * The dialog must be shown before its window content is replaced; the window is then widened
     * to 270dp. The buttons are looked up in the new content and routed to onClick, and because
     * each show sets the content again, the listeners go on fresh views every time.
     */
    private void showDoneAgainDialog() {
        doneAgainDialog.show();
        Window window = doneAgainDialog.getWindow();


        window.setContentView(R.layout.done_again_dialog);
        WindowManager.LayoutParams params = window.getAttributes();

        // 270dp in pixels; at a display density of 2.0 this is 540px.
        params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                270,
                getResources().getDisplayMetrics());

        window.setAttributes(params);

        TextView sureDoneAgain = window.findViewById(R.id.sure_done_again);
        TextView cancelDoneAgain = window.findViewById(R.id.cancel_done_again);

        sureDoneAgain.setOnClickListener(this);
        cancelDoneAgain.setOnClickListener(this);
    }

    /**
     * Same steps as showDoneAgainDialog, using the cancel layout and its two buttons.
     */
    private void showCancelDialog() {

        cancelDialog.show();
        Window window = cancelDialog.getWindow();


        window.setContentView(R.layout.cancel_dialog);
        WindowManager.LayoutParams params = window.getAttributes();

        params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                270,
                getResources().getDisplayMetrics());

        window.setAttributes(params);

        TextView sureCancel = window.findViewById(R.id.sure_cancel);
        TextView cancelCancel = window.findViewById(R.id.cancel_cancel);

        sureCancel.setOnClickListener(this);
        cancelCancel.setOnClickListener(this);
    }

    /**
     * Requests one page of cases with query status 1, adding the keyword only when the search text
     * is non-empty, and shows a loading dialog until a response or error arrives. It serves first
     * load, refresh, reload and load-more; the callback chooses between replacing and appending
     * from mPageIndex and isPull.
     */
    private void initApi(int pageIndex) {
        showDialog(R.string.loading, 1);
        CaseListRequestEntity entity = new CaseListRequestEntity();
        entity.setPageIndex(pageIndex);
        entity.setPageSize(10);
        if (!caseTypeDesc.isEmpty()) {
            entity.setKeyword(caseTypeDesc);
        }
        entity.setQstatus(1);
        CaseApiHelper caseApiHelper = new CaseApiHelper();
        rxManager.add(
                caseApiHelper.requestCaseList(entity)
                        .subscribe(new BaseObserver<CaseListResponseEntity.DataBean>() {
                            @Override
                            protected void onErrorMsg(String msg) {
                                dismissDialog();
                                // An error during load-more puts the footer in its failed state
                                // and clears the flag, so the next request is handled as a replace
                                // again.
                                if (isPull) {
                                    adapter.loadMoreFail();
                                    isPull = false;
                                }
                            }

                            @Override
                            public void onNext(CaseListResponseEntity.DataBean dataBean) {
                                dismissDialog();
                                mDataItemsBean = dataBean.getDataItems();

                                // When data already exists and this is not a load-more, the old
                                // rows are cleared before the new page is applied; on load-more
                                // they are kept.
                                if (caseList != null) {
                                    if (!isPull) {
                                        adapter.getData().clear();
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                                caseList = dataBean.getDataItems();
                                // When the response has no list, page 1 shows the empty view and
                                // later pages end load-more. mPageIndex is not advanced on this
                                // path.
                                if (caseList == null) {
                                    if (mPageIndex == 1) {
                                        adapter.setEmptyView(errorView);
                                    } else {
                                        adapter.loadMoreEnd();
                                        isPull = false;
                                    }
                                } else {
                                    // Page 1 replaces the adapter data, and a first page shorter
                                    // than pageSize ends load-more at once; later pages are
                                    // appended and the footer is reset for the next load.
                                    if (mPageIndex == 1) {
                                        adapter.setNewData(caseList);
                                        if (caseList.size() < pageSize) {
                                            adapter.loadMoreEnd();
                                        }

                                    } else {
                                        if (mPageIndex > 1) {
                                            adapter.addData(caseList);
                                            adapter.loadMoreComplete();
                                        }
                                    }

                                    // Advances only after a list arrived; for example, once page 1
                                    // succeeds, the next load-more asks for page 2.
                                    mPageIndex++;

                                    isPull = false;


                                }
                            }
                        })
        );

    }


    /**
     * Search variant: it always sends the keyword, which may be an empty string, and shows no
     * loading dialog. It clears the adapter before applying the result, so rows from the previous
     * query are dropped even when isPull is set, and onErrorMsg leaves the list as it is.
     */
    private void initApi(int pageIndex, String caseNumber) {
        CaseListRequestEntity entity = new CaseListRequestEntity();
        entity.setPageIndex(pageIndex);
        entity.setPageSize(10);
        entity.setKeyword(caseNumber);
        entity.setQstatus(1);
        CaseApiHelper caseApiHelper = new CaseApiHelper();
        rxManager.add(
                caseApiHelper.requestCaseList(entity)
                        .subscribe(new BaseObserver<CaseListResponseEntity.DataBean>() {
                            @Override
                            protected void onErrorMsg(String msg) {

                            }

                            @Override
                            public void onNext(CaseListResponseEntity.DataBean dataBean) {

                                // mHandler resets mPageIndex to 1 before calling here, so the
                                // page-1 branch below normally sets the search result as the new
                                // data.
                                adapter.getData().clear();
                                adapter.notifyDataSetChanged();
                                mDataItemsBean = dataBean.getDataItems();

                                if (caseList != null) {
                                    if (!isPull) {
                                        adapter.getData().clear();
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                                caseList = dataBean.getDataItems();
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
                                            adapter.loadMoreEnd();
                                        }

                                    } else {
                                        if (mPageIndex > 1) {
                                            adapter.addData(caseList);
                                            adapter.loadMoreComplete();
                                        }
                                    }
                                    mPageIndex++;
                                    isPull = false;
                                }
                            }
                        })
        );

    }

    /**
     * Reloads from page 1 with the current search text; used by the error view and after a
     * successful cancel.
     */
    private void loadData() {
        mPageIndex = 1;
        initApi(mPageIndex);
    }

    /**
     * isPull is set before the request so the response appends to the existing rows.
     */
    private void loadMore() {
        isPull = true;
        initApi(mPageIndex);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated view fields to the view created by BaseFragment; the unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * After unbinding, it drops any pending debounced search so none fires once the view is gone,
     * stops voice text delivery and clears VoiceUtils.mContext.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        mHandler.removeMessages(MSG_SEARCH);
        if (voiceSubscription != null) {
            voiceSubscription.unsubscribe();
        }
        VoiceUtils.mContext = null;

    }

    @OnClick(R.id.search_voice_btn)
    public void onViewClicked() {
        recordVoicePerRequest();
    }

    /**
     * Tagged with request code 1014, so EasyPermissions calls it again once that permission is
     * granted, which then starts recording.
     */
    @AfterPermissionGranted(1014)
    private void recordVoicePerRequest() {
        String[] perms = {Manifest.permission.RECORD_AUDIO};

        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            startRecordVoice();
        } else {
            // Asks for RECORD_AUDIO with request code 1014; a denial arrives in
            // onPermissionsDenied.
            EasyPermissions.requestPermissions(mActivity, "此操作需要录音权限", 1014, perms);
        }
    }

    /**
     * Starts recognition, then subscribes on the main thread to the RxBus tag tag_text_for_voice.
     * The recognised text goes into the search box, whose watcher debounces and runs the search.
     * Any earlier subscription is dropped first, so repeated taps keep a single listener.
     */
    private void startRecordVoice() {
        VoiceUtils.voiceRecognition(mActivity);
        if (voiceSubscription != null) {
            voiceSubscription.unsubscribe();
        }
        observable = RxBus.$().register("tag_text_for_voice");
        voiceSubscription = observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        String s1 = s.toString();
                        // Text can arrive after onDestroyView, when ButterKnife has cleared this
                        // field.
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
     * For request code 1014, it stores that code in preferences under request_code_permission and
     * shows a dialog about the missing recording permission.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 1014:
                App.mPref.put("request_code_permission", 1014L);
                PermissionUtil.showMissingPermissionDialog(mActivity, "录音");
                break;
            default:
                break;
        }
    }

    /**
     * Receives the four dialog buttons wired in the show methods. Each button dismisses its
     * dialog, and only the two confirm buttons send a request.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure_cancel:
                cancelDialog.dismiss();
                cancelCase();
                break;
            case R.id.cancel_cancel:
                cancelDialog.dismiss();
                break;
            case R.id.sure_done_again:
                doneAgainDialog.dismiss();
                doneAgainCase();

                break;
            case R.id.cancel_done_again:
                doneAgainDialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Posts operate type 11 for the row saved in eventIdForDoneAgain, with the current location as
     * gpsX (longitude) and gpsY (latitude). On success it shows a toast and leaves the list as it
     * is.
     */
    private void doneAgainCase() {
        showDialog(R.string.loading, 1);
        ReceiveCaseRequestEntity entity = new ReceiveCaseRequestEntity();
        CaseApiHelper caseApiHelper = new CaseApiHelper();
        entity.setEventId(eventIdForDoneAgain);
        entity.setOperateType(11);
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
                        Toasts.showSingleShort("返工成功,已重新发布");
                    }
                })
        );
    }

    /**
     * Same request as doneAgainCase, but with operate type 9 and eventIdForCancel; on success it
     * shows a toast and fetches the list again from page 1.
     */
    private void cancelCase() {
        showDialog(R.string.loading, 1);
        ReceiveCaseRequestEntity entity = new ReceiveCaseRequestEntity();
        CaseApiHelper caseApiHelper = new CaseApiHelper();
        entity.setEventId(eventIdForCancel);
        entity.setOperateType(9);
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
                        Toasts.showSingleShort("作废成功");
                        loadData();
                    }
                })
        );
    }

    @Override
    public void onRefresh() {
        mPageIndex = 1;
        initApi(mPageIndex);
        swipeRefresh.setRefreshing(false);
    }
}
