/*
 * Shows a paged list of cases with query status 3 in a RecyclerView. The list supports
 * pull-to-refresh, load-more and a keyword search, which is fed by typing or by voice recognition.
 * Each row has actions that open detail, transfer, retroversion or delay screens, or void the case
 * after a confirmation dialog. Both initApi overloads share mPageIndex, isPull and caseList: a
 * reply with items advances mPageIndex, load-more sets isPull so its reply is appended, and
 * refresh, search, the error view and voiding reset mPageIndex to 1. The search text kept in
 * caseTypeDesc decides whether refresh and load-more call the keyword overload.
 */
package prinenor.com.trafficlaw.ui.lawCase.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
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
import prinenor.com.trafficlaw.ui.lawCase.CaseDelayActivity;
import prinenor.com.trafficlaw.ui.lawCase.CaseRetroversionActivity;
import prinenor.com.trafficlaw.ui.lawCase.CaseTransferActivity;
import prinenor.com.trafficlaw.ui.lawCase.ProcessingCaseDetailActivity;
import prinenor.com.trafficlaw.ui.lawCase.adapter.ProcessingCaseListAdapter;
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
 * Permission callbacks serve the record-audio request, the click listener serves the two cancel
 * dialog buttons, and the refresh listener serves the swipe layout.
 */
public class ProcessingFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.search_voice_btn)
    ImageView searchVoiceBtn;
    @BindView(R.id.search_btn)
    EditText searchBtn;
    private View errorView;
    /**
     * Items of the most recent reply. It is null until the first reply arrives. Its size compared
     * with pageSize decides whether load-more stops.
     */
    private List<CaseListResponseEntity.DataBean.DataItemsBean> caseList;
    private ProcessingCaseListAdapter adapter;
    /**
     * Requests send the literal 10 rather than this field, so a short page is detected only by
     * comparing against this value.
     */
    private int pageSize = 10;
    /**
     * True while a load-more request is in flight. It makes the reply append instead of clearing
     * the list, and it is reset on success or failure.
     */
    private boolean isPull = false;
    private AlertDialog cancelDialog;
    /**
     * Captured when the void button is tapped and read later by cancelCase, after the user
     * confirms.
     */
    private int eventIdForCancel;
    private List data;
    private static final int MSG_SEARCH = 1;
    /**
     * Next page to request, starting at 1. For example, after page 1 arrives with items it becomes
     * 2, so the next load-more asks for page 2.
     */
    private int mPageIndex = 1;
    /**
     * Current search text. An empty value means refresh and load-more use the unfiltered overload.
     */
    private String caseTypeDesc = "";
    private Observable<String> observable;
    /**
     * Non-null once voice results are being listened to, so repeated taps do not register a second
     * subscriber.
     */
    private Subscription voiceSubscription;
    Unbinder unbinder;

    private CaseListResponseEntity.DataBean mDataBean;
    private List dataList;

    /**
     * Creates the fragment with the vehicle number stored in its arguments under
     * "alarm_vehicle_no".
     */
    public static ProcessingFragment getInstance(String mVehicleNo) {
        Bundle args = new Bundle();
        args.putString("alarm_vehicle_no", mVehicleNo);
        ProcessingFragment mProcessingFragment = new ProcessingFragment();
        mProcessingFragment.setArguments(args);
        return mProcessingFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_processing;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Builds the cancel dialog once. showCancelDialog replaces its content window each time it is
     * shown.
     */
    @Override
    public void initView(Bundle savedInstanceState, View view) {
        //取消的dialog
        View viewCancel = LayoutInflater.from(getContext()).inflate(R.layout.cancel_dialog, null);
        AlertDialog.Builder builderQuitCancel = new AlertDialog.Builder(getContext());
        builderQuitCancel.setView(viewCancel);
        cancelDialog = builderQuitCancel.create();
        swipeRefresh.setOnRefreshListener(this);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // Resetting to page 1 makes the reply replace the list. If the field was cleared, this
            // still goes through the keyword overload with an empty keyword.
            mPageIndex = 1;
            initApi(mPageIndex, caseTypeDesc);
        }
    };

    @Override
    public void doBusiness(Context mContext) {
        // Order matters: initRv sets up the layout and errorView before initAdapter attaches
        // load-more to the RecyclerView, and initApi's reply needs the adapter. The first load is
        // unfiltered page 1.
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
                // Each keystroke drops the pending search and schedules a new one a second later.
                // For example, typing two characters 400 ms apart fires only one search, 1 s after
                // the second character.
                if (mHandler.hasMessages(MSG_SEARCH)) {
                    mHandler.removeMessages(MSG_SEARCH);
                }
                mHandler.sendEmptyMessageDelayed(MSG_SEARCH, 1000);
            }
        });
    }

    private void initRv() {
        // Inflated with the RecyclerView's parent only for layout params and not attached. It
        // becomes the adapter's empty view, and tapping it reloads unfiltered page 1.
        errorView = mActivity.getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        // Converts 5 dp to pixels for the spacing between items.
        int spacing = DimenUtils.dpToPxInt(5f);
        recyclerView.addItemDecoration(new OffsetDecoration(spacing));
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // Initial backing list for the adapter. setNewData later swaps in the page items.
        dataList = new ArrayList<>();
        adapter = new ProcessingCaseListAdapter(R.layout.item_processing_list, dataList);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A last page shorter than pageSize means no more pages; for example, 7 items
                // against 10 ends load-more. A null caseList, before any reply or after one
                // without items, still requests mPageIndex.
                if (caseList != null) {
                    if (caseList.size() < pageSize) {
                        adapter.loadMoreEnd();
                    } else {
                        loadMore();
                    }
                } else {
                    loadMore();
                }
            }
        }, recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            //case_id =事件Id
            int eventId;
            CaseListResponseEntity.DataBean.DataItemsBean dataItemsBean;
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The first row, location and title open the detail screen with send_flag false.
                // text1_tv opens the same screen with send_flag true.
                switch (view.getId()) {
                    case R.id.first_row:
                    case R.id.case_location_tv:
                    case R.id.title_tv:
                        dataItemsBean = (CaseListResponseEntity.DataBean.DataItemsBean) adapter.getData().get(position);
                        eventId = dataItemsBean.getId();
                        //跳转到正在处理详情界面
                        Intent intent = new Intent(mActivity, ProcessingCaseDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("event_id", eventId);
                        bundle.putBoolean("send_flag", false);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case R.id.text1_tv:
                        dataItemsBean = (CaseListResponseEntity.DataBean.DataItemsBean) adapter.getData().get(position);
                        eventId = dataItemsBean.getId();
                        //跳转到正在处理详情界面
                        Intent intent1 = new Intent(mActivity, ProcessingCaseDetailActivity.class);
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("event_id", eventId);
                        bundle1.putBoolean("send_flag", true);
                        intent1.putExtras(bundle1);
                        startActivity(intent1);
                        break;
                    case R.id.text2_tv:
                        //转办
                        dataItemsBean = (CaseListResponseEntity.DataBean.DataItemsBean) adapter.getData().get(position);
                        eventId = dataItemsBean.getId();
                        // The row's grid id is handed to the transfer screen under
                        // "grid_id_transfer".
                        int gridId = dataItemsBean.getGridId();
                        //跳转到转办界面
                        Intent intentTransfer = new Intent(mActivity, CaseTransferActivity.class);
                        Bundle bundle2 = new Bundle();
                        bundle2.putInt("event_id", eventId);
                        bundle2.putInt("grid_id_transfer",gridId);
                        intentTransfer.putExtras(bundle2);
                        startActivity(intentTransfer);
                        break;
                    case R.id.text3_tv:
                        eventId = ((CaseListResponseEntity.DataBean.DataItemsBean) adapter.getData().get(position)).getId();
                        //跳转到回溯界面
                        Intent intentRetroversion = new Intent(mActivity, CaseRetroversionActivity.class);
                        Bundle bundle3 = new Bundle();
                        bundle3.putInt("event_id", eventId);
                        intentRetroversion.putExtras(bundle3);
                        startActivity(intentRetroversion);
                        break;
                    case R.id.text4_tv:
                        //延期
                        dataItemsBean = (CaseListResponseEntity.DataBean.DataItemsBean) adapter.getData().get(position);
                        eventId = dataItemsBean.getId();
                        // The event's limit time is passed to the delay screen as a string.
                        String date = dataItemsBean.getEventLimitTime();
                        //跳转到延期界面
                        Intent intentDelay = new Intent(mActivity, CaseDelayActivity.class);
                        Bundle bundle4 = new Bundle();
                        bundle4.putInt("event_id", eventId);
                        bundle4.putString("event_limit_time", date);
                        intentDelay.putExtras(bundle4);
                        startActivity(intentDelay);
                        break;
                    case R.id.text5_tv:
                        //作废
                        dataItemsBean = (CaseListResponseEntity.DataBean.DataItemsBean) adapter.getData().get(position);
                        // The id goes into a field because the void request runs later, from the
                        // dialog's confirm button in onClick.
                        eventIdForCancel = dataItemsBean.getId();
                        showCancelDialog();
                        break;
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }


    /**
     * 弹出取消dialog
     */
    private void showCancelDialog() {
        // The dialog is shown before its window content is set, and the layout is inflated anew
        // each time, so the button listeners are attached again on every show.
        cancelDialog.show();
        Window window = cancelDialog.getWindow();
        window.setContentView(R.layout.cancel_dialog);
        WindowManager.LayoutParams params = window.getAttributes();
        // Fixes the width at 270 dp in pixels; at a density of 2.0 that is 540 px.
        params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 270, getResources().getDisplayMetrics());
        window.setAttributes(params);

        TextView sureCancel = (TextView) window.findViewById(R.id.sure_cancel);
        TextView cancelCancel = (TextView) window.findViewById(R.id.cancel_cancel);
        sureCancel.setOnClickListener(this);
        cancelCancel.setOnClickListener(this);

    }

    /**
     * 刷新
     */
    private void initApi(final int pageIndex) {
        // Unfiltered request with a loading dialog. Both overloads send page size 10 and status
        // filter 3.
        showDialog(R.string.loading, 1);
        CaseListRequestEntity entity = new CaseListRequestEntity();
        entity.setPageIndex(pageIndex);
        entity.setPageSize(10);
        entity.setQstatus(3);
        CaseApiHelper caseApiHelper = new CaseApiHelper();
        rxManager.add(caseApiHelper.requestCaseList(entity).subscribe(new BaseObserver<CaseListResponseEntity.DataBean>() {

            @Override
            protected void onErrorMsg(String errorMsg) {
                dismissDialog();
                // Only a failed load-more is reported to the adapter. A failed page 1 leaves the
                // current rows in place.
                if (isPull) {
                    adapter.loadMoreFail();
                    isPull = false;
                }
            }

            @Override
            public void onNext(CaseListResponseEntity.DataBean dataBean) {
                dismissDialog();
                // 刷新或搜索后迟到的第 N 页（N > 1）丢弃；两次第 1 页的回复照旧都用
                if (pageIndex > 1 && pageIndex != mPageIndex) {
                    return;
                }
                // For a non-load-more reply, the old rows are cleared first. This is skipped on
                // the very first reply, because caseList is still null.
                if (caseList != null) {
                    if (!isPull) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                }
                caseList = dataBean.getDataItems();
                if (caseList == null) {
                    // A reply without items shows errorView when on page 1, and otherwise ends
                    // load-more. mPageIndex does not advance in either case.
                    if (mPageIndex == 1) {
                        adapter.setEmptyView(errorView);
                    } else {
                        adapter.loadMoreEnd();
                        isPull = false;
                    }
                } else {


                    // Page 1 replaces the rows, and a short page such as 4 items ends load-more at
                    // once. Later pages are appended and marked complete even when short; the next
                    // load-more trigger then ends because caseList is smaller than pageSize.
                    if (mPageIndex == 1) {
                        adapter.setNewData(caseList);
                        if (caseList.size() < pageSize) {
                            adapter.loadMoreEnd();
                        }
                    } else if (mPageIndex > 1) {
                        adapter.addData(caseList);
                        adapter.loadMoreComplete();
                    }

                    // The page index advances only after a reply that carried items.
                    mPageIndex++;
                    isPull = false;
                }
            }
        }));
    }

    /**
     * Keyword search. It shows no loading dialog, and on error it only ends a pending load-more.
     * Pull-to-refresh uses it too while a keyword is set.
     */
    private void initApi(final int pageIndex, String caseNumber) {
        CaseListRequestEntity entity = new CaseListRequestEntity();
        entity.setPageIndex(pageIndex);
        entity.setPageSize(10);
        // The search text goes out as the keyword, alongside the same page size and status filter
        // as the unfiltered overload.
        entity.setKeyword(caseNumber);
        entity.setQstatus(3);
        CaseApiHelper caseApiHelper = new CaseApiHelper();
        rxManager.add(caseApiHelper.requestCaseList(entity).subscribe(new BaseObserver<CaseListResponseEntity.DataBean>() {

            @Override
            protected void onErrorMsg(String errorMsg) {
                if (isPull) {
                    adapter.loadMoreFail();
                    isPull = false;
                }
            }

            @Override
            public void onNext(CaseListResponseEntity.DataBean dataBean) {
                // 刷新或搜索后迟到的第 N 页（N > 1）丢弃；两次第 1 页的回复照旧都用
                if (pageIndex > 1 && pageIndex != mPageIndex) {
                    return;
                }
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
                    } else if (mPageIndex > 1) {
                        adapter.addData(caseList);
                        adapter.loadMoreComplete();
                    }

                    mPageIndex++;
                    isPull = false;
                }
            }
        }));
    }

    /**
     * Always reloads unfiltered page 1, even with a keyword typed. It is used by the error view
     * tap and after a void succeeds.
     */
    private void loadData() {
        mPageIndex = 1;
        initApi(mPageIndex);
    }

    private void loadMore() {
        // The flag is set before the request so the reply appends. The choice of overload mirrors
        // onRefresh.
        isPull = true;
        if (caseTypeDesc.isEmpty()) {
            initApi(mPageIndex);
        } else {
            initApi(mPageIndex, caseTypeDesc);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so the bindings can be released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Removes any pending debounced search, drops the voice subscription and clears the static
        // context in VoiceUtils, so nothing fires into views that have just been unbound.
        mHandler.removeMessages(MSG_SEARCH);
        if (voiceSubscription != null) {
            voiceSubscription.unsubscribe();
            voiceSubscription = null;
        }
        VoiceUtils.mContext = null;
    }

    @OnClick(R.id.search_voice_btn)
    public void onViewClicked() {
        recordVoicePerRequest();
    }

    /**
     * 检查是否已申请录音权限
     */
    @AfterPermissionGranted(1014)
    private void recordVoicePerRequest() {
        String[] perms = {Manifest.permission.RECORD_AUDIO};
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            startRecordVoice();
        } else {
            EasyPermissions.requestPermissions(mActivity, "此操作需要录音权限", 1014, perms);
        }
    }

    /**
     * 开始语音搜索
     */
    private void startRecordVoice() {
        // Recognition starts on every tap, while the result subscription is created only on the
        // first one.
        VoiceUtils.voiceRecognition(mActivity);
        if (voiceSubscription != null) {
            return;
        }
        // Results posted under "tag_text_for_voice" are delivered on the main thread and written
        // into the search field. That fires the TextWatcher, so voice text goes through the same
        // one-second debounced search.
        observable = RxBus.$().register("tag_text_for_voice");
        //在主线程中执行
        voiceSubscription = observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {

                    @Override
                    public void call(String s) {
                        String s1 = s.toString();
                        // The field may already be unbound when a late result arrives.
                        if (searchBtn != null) {
                            searchBtn.setText(s1);

                        }
                    }
                });
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 1014:
                // Stores the request code in preferences as a long before the missing-permission
                // dialog is shown.
                App.mPref.put("request_code_permission", 1014L);
                PermissionUtil.showMissingPermissionDialog(mActivity, "录音");
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Both buttons come from the cancel dialog layout. Both dismiss it, and only the confirm
        // button voids the case.
        switch (v.getId()) {
            case R.id.sure_cancel:
                //confirm
                cancelDialog.dismiss();
                cancelCase();
                break;
            case R.id.cancel_cancel:
                //dismiss
                cancelDialog.dismiss();
                break;
        }
    }

    /**
     * 作废
     */
    private void cancelCase() {
        // Sends operate type 9 for the stored event id with the current location, longitude as X
        // and latitude as Y. On success it shows a toast and reloads unfiltered page 1.
        showDialog(R.string.loading, 1);
        ReceiveCaseRequestEntity entity = new ReceiveCaseRequestEntity();
        CaseApiHelper caseApiHelper = new CaseApiHelper();
        entity.setEventId(eventIdForCancel);
        entity.setOperateType(9);
        LatLng ll = LocationUtil.getLocation();
        entity.setGpsX(ll.longitude);
        entity.setGpsY(ll.latitude);
        rxManager.add(caseApiHelper.requestReceiveCase(entity).subscribe(new BaseObserver<ReceiveCaseResponseEntity>() {
            @Override
            protected void onErrorMsg(String errorMsg) {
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

    @Override
    public void onRefresh() {
        // Restarts from page 1 with the keyword overload when search text is present.
        mPageIndex = 1;
        if (caseTypeDesc.isEmpty()) {
            initApi(mPageIndex);
        } else {
            initApi(mPageIndex, caseTypeDesc);
        }
        // The spinner is hidden right after the request is sent, not when the reply arrives, so
        // the new rows appear later.
        swipeRefresh.setRefreshing(false);
    }
}
