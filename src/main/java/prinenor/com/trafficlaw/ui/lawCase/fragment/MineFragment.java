/*
 * Shows a paged list of cases, fetched through CaseApiHelper with status filter 11 and pages of
 * ten, in a RecyclerView with pull-to-refresh and load-more. Each page response either replaces
 * the rows or appends to them, depending on the shared fields mPageIndex, isPull and caseList.
 * Typing in the search field, or speaking text that RxBus delivers into it, schedules a one-second
 * delayed Handler message; that message restarts the list at page 1 filtered by the text. Row
 * buttons either open a case activity with the event id, or store the id and open a confirmation
 * dialog. Confirming the dialog sends a receive-case request whose operate type depends on the
 * dialog.
 */
package prinenor.com.trafficlaw.ui.lawCase.fragment;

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
import prinenor.com.trafficlaw.ui.lawCase.CaseDistributionActivity;
import prinenor.com.trafficlaw.ui.lawCase.CaseRetroversionActivity;
import prinenor.com.trafficlaw.ui.lawCase.CaseTransferActivity;
import prinenor.com.trafficlaw.ui.lawCase.ProcessingCaseDetailActivity;
import prinenor.com.trafficlaw.ui.lawCase.adapter.MineCaseListAdapter;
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
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Acts as the record-audio permission callback, as the click listener for the buttons inside the
 * three confirmation dialogs, and as the swipe-refresh listener, so every such callback lands in
 * this one class.
 */
public class MineFragment extends BaseFragment implements
        EasyPermissions.PermissionCallbacks, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound views are only usable
     * between those two calls.
     */
    Unbinder unbinder;

    private MineCaseListAdapter adapter;
    /**
     * Holds the items of the most recent page exactly as returned. The load-more listener compares
     * its size with pageSize to decide whether another page can exist. Once it is non-null, a
     * later non-load-more response clears the adapter first.
     */
    private List<CaseListResponseEntity.DataBean.DataItemsBean> caseList;
    /**
     * True only while a load-more request is outstanding. loadMore sets it, and a response or
     * error resets it. While it is true, the response handlers keep the existing rows instead of
     * clearing them.
     */
    private boolean isPull;
    /**
     * Matches the page size of 10 that both request methods put into every request, so a page with
     * fewer items than this is treated as the last one.
     */
    private int pageSize = 10;
    /**
     * Empty view shown when page 1 comes back with no item list; tapping it reloads page 1 without
     * the search text.
     */
    private View errorView;
    private int mPageIndex = 1;

    private List datas;
    private List dataList;
    private CaseListResponseEntity.DataBean mDataBean;
    private List<CaseListResponseEntity.DataBean.DataItemsBean> mDataItemsBean;
    /**
     * Although named like a button, this is the search text field; each edit feeds caseTypeDesc
     * and the delayed search.
     */
    @BindView(R.id.search_btn)
    EditText searchBtn;
    @BindView(R.id.search_voice_btn)
    ImageView searchVoiceBtn;

    /**
     * Has the same value as the literal 1 used in initEt, so onDestroyView removing MSG_SEARCH
     * also removes the pending search message.
     */
    private static final int MSG_SEARCH = 1;
    /**
     * Current search text. When it is empty, loadMore and onRefresh use the unfiltered request;
     * otherwise they send this text as the keyword.
     */
    private String caseTypeDesc = "";

    /**
     * Each of these ids is stored when a row button is tapped and read when the matching dialog is
     * confirmed, so only the most recently tapped row of each kind is acted on.
     */
    private int eventIdForCancel;
    private int eventIdForReceive;

    /**
     * Created once in initView and shown again each time a row button is tapped.
     */
    private AlertDialog cancelDialog;
    private AlertDialog receiveDialog;

    private AlertDialog doneAgainDialog;
    private int eventIdForDoneAgain;
    /**
     * RxBus registration for recognized voice text. While it is non-null, startRecordVoice does
     * not subscribe again, so repeated taps keep a single subscription. onDestroyView clears it so
     * a new view registers afresh.
     */
    private Observable<String> observable;

    public MineFragment() {
    }

    /**
     * Puts the given vehicle number into the fragment arguments under the key "alarm_vehicle_no"
     * before returning the new instance.
     */
    public static MineFragment getInstance(String mVehicleNo) {
        Bundle bundle = new Bundle();
        bundle.putString("alarm_vehicle_no", mVehicleNo);
        MineFragment mMineFragment = new MineFragment();
        mMineFragment.setArguments(bundle);
        return mMineFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // Each dialog is built once around an inflated layout. The show methods later set the
        // layout on the dialog window again and look up the buttons there, so listeners attach to
        // those views, not to the ones inflated here.
        View viewCancel = LayoutInflater.from(getContext()).inflate(R.layout.cancel_dialog, null);
        AlertDialog.Builder builderQuitCancel = new AlertDialog.Builder(getContext());
        builderQuitCancel.setView(viewCancel);
        cancelDialog = builderQuitCancel.create();

        View viewDoneAgain = LayoutInflater.from(getContext()).inflate(R.layout.done_again_dialog, null);
        AlertDialog.Builder builderQuitDoneAgain = new AlertDialog.Builder(getContext());
        builderQuitDoneAgain.setView(viewDoneAgain);
        doneAgainDialog = builderQuitDoneAgain.create();

        View viewReceive = LayoutInflater.from(getContext()).inflate(R.layout.receive_dialog, null);
        AlertDialog.Builder builderQuit = new AlertDialog.Builder(getContext());
        builderQuit.setView(viewReceive);
        receiveDialog = builderQuit.create();

        swipeRefresh.setOnRefreshListener(this);
    }

    @Override
    public void doBusiness(Context context) {
        // initRv must come before initAdapter because the adapter's load-more listener is attached
        // with the RecyclerView. The adapter must exist before initApi, because its response
        // handlers write into it.
        initRv();
        initAdapter();
        initApi(mPageIndex);
        initEt();
    }

    private void initEt() {
        // Each edit cancels any pending search message and schedules a new one a second later, so
        // only the last edit within a second triggers a request. For example, typing two
        // characters 300 ms apart sends one search for both characters about one second after the
        // second key. Clearing the field also sends a search, with an empty keyword.
        searchBtn.addTextChangedListener(new TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable s) {
                caseTypeDesc = s.toString();
                if (mHandler.hasMessages(1)) {
                    mHandler.removeMessages(1);
                }
                mHandler.sendEmptyMessageDelayed(1, 1000);
            }
        });
    }

    private void initRv() {
        // Inflated with the RecyclerView's parent only to get layout parameters; it is not
        // attached (false), because the adapter shows it as its empty view.
        errorView = mActivity.getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        // 5 dp of spacing is converted to pixels and applied to each item through
        // OffsetDecoration.
        int spacing = DimenUtils.dpToPxInt(5);
        recyclerView.addItemDecoration(new OffsetDecoration(spacing));
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
    }

    private void initAdapter() {
        dataList = new ArrayList<>();
        adapter = new MineCaseListAdapter(R.layout.item_mine_list, dataList);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // If the last page held fewer than pageSize items, no further page exists; for
                // example, 7 items is below 10, so loading ends. A full page of 10, or no response
                // yet (caseList null), fires another request.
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
                Intent intent;
                Bundle bundle;
                // Each branch reads the tapped row from the adapter's current data at this
                // position. Title, location and first-row taps open the detail screen. text1 opens
                // the same screen with send_flag true, and the other buttons open delay,
                // retroversion, transfer or distribution screens, or a confirmation dialog.
                switch (view.getId()) {
                    case R.id.first_row:
                    case R.id.case_location_tv:
                    case R.id.title_tv:
                        CaseListResponseEntity.DataBean.DataItemsBean dataItemsBean = (CaseListResponseEntity.DataBean.DataItemsBean) adapter.getData().get(position);
                        int eventId = dataItemsBean.getId();
                        intent = new Intent(mActivity, ProcessingCaseDetailActivity.class);
                        bundle = new Bundle();
                        bundle.putInt("event_id", eventId);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case R.id.text1_tv:
                        int eventId1 = ((CaseListResponseEntity.DataBean.DataItemsBean) adapter.getData().get(position)).getId();
                        intent = new Intent(mActivity, ProcessingCaseDetailActivity.class);
                        bundle = new Bundle();
                        bundle.putInt("event_id", eventId1);
                        boolean sendFlag = true;
                        bundle.putBoolean("send_flag", sendFlag);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case R.id.text4_tv:
                        CaseListResponseEntity.DataBean.DataItemsBean dataItemsBean4 = (CaseListResponseEntity.DataBean.DataItemsBean) adapter.getData().get(position);
                        int eventId4 = dataItemsBean4.getId();
                        // The current limit time is passed along with the id so the delay screen
                        // receives the existing deadline.
                        String date = dataItemsBean4.getEventLimitTime();
                        intent = new Intent(mActivity, CaseDelayActivity.class);
                        bundle = new Bundle();
                        bundle.putInt("event_id", eventId4);
                        bundle.putString("event_limit_time", date);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case R.id.text3_tv:
                        int eventId3 = ((CaseListResponseEntity.DataBean.DataItemsBean) adapter.getData().get(position)).getId();
                        intent = new Intent(mActivity, CaseRetroversionActivity.class);
                        bundle = new Bundle();
                        bundle.putInt("event_id", eventId3);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case R.id.text2_tv:
                        dataItemsBean = (CaseListResponseEntity.DataBean.DataItemsBean) adapter.getData().get(position);
                        int eventId2 = dataItemsBean.getId();
                        int gridId = dataItemsBean.getGridId();  // 所属网格id
                        intent = new Intent(mActivity, CaseTransferActivity.class);
                        bundle = new Bundle();
                        bundle.putInt("event_id", eventId2);
                        // The row's grid id goes to the transfer screen under its own key,
                        // grid_id_transfer, next to the event id.
                        bundle.putInt("grid_id_transfer", gridId);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case R.id.text5_tv:
                        CaseListResponseEntity.DataBean.DataItemsBean dataItemsBean5 = (CaseListResponseEntity.DataBean.DataItemsBean) adapter.getData().get(position);
                        // The id is stored before the dialog opens, because the confirm click in
                        // onClick reads it and has no row position of its own.
                        eventIdForCancel = dataItemsBean5.getId();
                        showCancelDialog();
                        break;
                    case R.id.text6_tv:
                        int eventId6 = ((CaseListResponseEntity.DataBean.DataItemsBean) adapter.getData().get(position)).getId();
                        Intent intentDistribution = new Intent(mActivity, CaseDistributionActivity.class);
                        Bundle bundle6 = new Bundle();
                        bundle6.putInt("event_id", eventId6);
                        intentDistribution.putExtras(bundle6);
                        startActivity(intentDistribution);
                        break;
                    case R.id.text7_tv:
                        CaseListResponseEntity.DataBean.DataItemsBean dataItemsBean7 = (CaseListResponseEntity.DataBean.DataItemsBean) adapter.getData().get(position);
                        eventIdForReceive = dataItemsBean7.getId();
                        showReceiveDialog();
                        break;
                    case R.id.text8_tv:
                        CaseListResponseEntity.DataBean.DataItemsBean dataItemsBean8 = (CaseListResponseEntity.DataBean.DataItemsBean) adapter.getData().get(position);
                        eventIdForDoneAgain = dataItemsBean8.getId();
                        showDoneAgainDialog();
                        break;
                }
            }
        });
        recyclerView.setAdapter(adapter);

    }

    private void showDoneAgainDialog() {
        // Runs after show(), so the layout set on the window here replaces the dialog's content,
        // and the two buttons found in it are wired to this fragment's onClick each time.
        doneAgainDialog.show();
        Window window = doneAgainDialog.getWindow();
        window.setContentView(R.layout.done_again_dialog);
        WindowManager.LayoutParams params = window.getAttributes();
        // Fixes the dialog width at 270 dp converted to pixels by screen density; for example, at
        // density 3.0 this is 810 px.
        params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 270, getResources().getDisplayMetrics());
        window.setAttributes(params);
        TextView sureDoneAgain = (TextView) window.findViewById(R.id.sure_done_again);
        TextView cancelDoneAgain = (TextView) window.findViewById(R.id.cancel_done_again);

        sureDoneAgain.setOnClickListener(this);
        cancelDoneAgain.setOnClickListener(this);
    }

    private void showReceiveDialog() {
        receiveDialog.show();
        Window window = receiveDialog.getWindow();
        window.setContentView(R.layout.receive_dialog);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 270, getResources().getDisplayMetrics());
        window.setAttributes(params);
        // These ids are handled in onClick: sure dismisses and sends the receive request, and
        // cancel only dismisses.
        TextView sure = (TextView) window.findViewById(R.id.sure);
        TextView cancel = (TextView) window.findViewById(R.id.cancel);

        sure.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    private void showCancelDialog() {
        cancelDialog.show();
        Window window = cancelDialog.getWindow();
        window.setContentView(R.layout.cancel_dialog);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 270, getResources().getDisplayMetrics());
        window.setAttributes(params);
        // The sure_cancel and cancel_cancel ids route to the cancel branch of onClick.
        TextView sureCancel = (TextView) window.findViewById(R.id.sure_cancel);
        TextView cancelCancel = (TextView) window.findViewById(R.id.cancel_cancel);

        sureCancel.setOnClickListener(this);
        cancelCancel.setOnClickListener(this);
    }

    private void initApi(int pageIndex) {
        // Only this unfiltered variant shows a loading dialog; the keyword search variant below
        // shows none.
        showDialog(R.string.loading, 1);
        CaseListRequestEntity entity = new CaseListRequestEntity();
        entity.setPageIndex(pageIndex);
        // Page size is hard-coded to 10, the same value as pageSize, and the status filter 11 is
        // shared with the keyword search.
        entity.setPageSize(10);
        entity.setQstatus(11);

        CaseApiHelper caseApiHelper = new CaseApiHelper();
        rxManager.add(caseApiHelper.requestCaseList(entity)
                .subscribe(new BaseObserver<CaseListResponseEntity.DataBean>() {
                    @Override
                    protected void onErrorMsg(String msg) {
                        // On failure the loading dialog is dismissed. A failed load-more is
                        // reported to the adapter so it can offer a retry, while a failed page-1
                        // load leaves the current rows untouched.
                        dismissDialog();
                        if (isPull) {
                            isPull = false;
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onNext(CaseListResponseEntity.DataBean dataBean) {
                        dismissDialog();
                        mDataItemsBean = dataBean.getDataItems();
                        // A response that is not a load-more clears the old rows, but only once an
                        // earlier response has set caseList; on the very first load there is
                        // nothing to clear.
                        if (caseList != null) {
                            if (!isPull) {
                                adapter.getData().clear();
                                adapter.notifyDataSetChanged();
                            }
                        }
                        caseList = dataBean.getDataItems();
                        // A missing item list on page 1 shows the error view as the empty state.
                        // On a later page it ends load-more, and mPageIndex is not advanced.
                        if (caseList == null) {
                            if (mPageIndex == 1) {
                                adapter.setEmptyView(errorView);
                            } else {
                                adapter.loadMoreEnd();
                                isPull = false;
                            }
                        } else {
                            // Page 1 replaces the rows and later pages append. For example, page 1
                            // with 10 items calls setNewData and mPageIndex becomes 2. Page 2 with
                            // 4 items is appended and mPageIndex becomes 3. The next load-more
                            // request then sees 4 < 10 and ends loading.
                            if (mPageIndex == 1) {
                                adapter.setNewData(caseList);
                                if (caseList.size() < pageSize) {
                                    adapter.loadMoreEnd();
                                }
                            } else if (mPageIndex > 1) {
                                adapter.addData(caseList);
                                adapter.loadMoreComplete();
                            }
                            // mPageIndex always points at the next page to fetch. After the first
                            // page it is 2, so loadMore requests page 2. It advances only on a
                            // non-null page. A null response leaves mPageIndex unchanged; on a
                            // later page it ends load-more.
                            mPageIndex++;
                            isPull = false;
                        }
                    }
                }));
    }

    /**
     * 根据输入的案件编号查询案件
     *
     * @param pageIndex
     * @param caseNumber
     */
    private void initApi(int pageIndex, String caseNumber) {
        // Builds the same request as initApi(int), with the typed text added as the keyword.
        CaseListRequestEntity entity = new CaseListRequestEntity();
        entity.setPageIndex(pageIndex);
        entity.setPageSize(10);
        entity.setKeyword(caseNumber);
        entity.setQstatus(11);

        CaseApiHelper caseApiHelper = new CaseApiHelper();
        rxManager.add(caseApiHelper.requestCaseList(entity)
                .subscribe(new BaseObserver<CaseListResponseEntity.DataBean>() {
                    @Override
                    protected void onErrorMsg(String msg) {
                        // As in the unfiltered variant, only a failed load-more is reported to the
                        // adapter; no loading dialog needs dismissing here.
                        if (isPull) {
                            isPull = false;
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onNext(CaseListResponseEntity.DataBean dataBean) {
                        // A keyword search (not a load-more) starts from an empty list. It relies on the
                        // handler having reset mPageIndex to 1, so the results replace the rows
                        // instead of being appended.
                        if (!isPull) {
                            adapter.getData().clear();
                            adapter.notifyDataSetChanged();
                        }
                        mDataItemsBean = dataBean.getDataItems();
                        if (caseList != null) {
                            if (!isPull) {
                                adapter.getData().clear();
                                adapter.notifyDataSetChanged();
                            }
                        }
                        caseList = dataBean.getDataItems();
                        // Null and paging handling match initApi(int): the empty view appears on
                        // page 1, load-more ends on later pages, and mPageIndex advances only when
                        // items arrive.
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
                            // Advances to the next page so a following loadMore keeps paging
                            // through the filtered results.
                            mPageIndex++;
                            isPull = false;
                        }
                    }
                }));
    }

    private void loadData() {
        // Always restarts at page 1 with the unfiltered request, regardless of the search text; it
        // is called from the error view and after a successful cancel.
        mPageIndex = 1;
        initApi(mPageIndex);
    }

    private void loadMore() {
        // isPull is set before the request so its response appends instead of clearing. mPageIndex
        // already points at the next page, so it is passed unchanged.
        isPull = true;
        // An active search pages through filtered results; otherwise paging continues through the
        // unfiltered list.
        if (caseTypeDesc.length() > 0) {
            initApi(mPageIndex, caseTypeDesc);
        } else {
            initApi(mPageIndex);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the annotated fields and the voice-button click to the root view built by the base
        // class, and keeps the Unbinder so onDestroyView can release the bindings.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Removes any pending delayed search so none fires after the view is gone. It also clears
        // the static context held by VoiceUtils and drops the RxBus observable so a new view
        // registers again.
        mHandler.removeMessages(MSG_SEARCH);
        VoiceUtils.mContext = null;
        observable = null;
    }

    @OnClick(R.id.search_voice_btn)
    public void onViewClicked() {
        recordVoicePerRequest();
    }

    /**
     * EasyPermissions calls this method again after request code 1014 is granted; the second call
     * finds the permission and starts recording.
     */
    @AfterPermissionGranted(1014)
    private void recordVoicePerRequest() {
        String[] perms = {"android.permission.RECORD_AUDIO"};
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            startRecordVoice();
        } else {
            // Request code 1014 ties this request to the annotation above and to the denial branch
            // in onPermissionsDenied.
            EasyPermissions.requestPermissions(mActivity, "此操作需要录音权限", 1014, perms);
        }
    }

    private void startRecordVoice() {
        // Recognition starts on every tap, but the RxBus subscription below is made only on the
        // first tap while the view exists.
        VoiceUtils.voiceRecognition(mActivity);
        if (observable != null) {
            return;
        }
        // Text posted on the "tag_text_for_voice" channel is delivered on the main thread into the
        // search field. That fires the TextWatcher and therefore the delayed search.
        observable = RxBus.$().register("tag_text_for_voice");
        final Action1<String> subscriber = new Action1<String>() {
            @Override
            public void call(String s) {
                String s1 = s.toString();
                // The field can be unbound after onDestroyView, so the text is set only while the
                // binding is present.
                if (searchBtn != null) {
                    searchBtn.setText(s1);
                }
            }
        };
        rxManager.add(observable.observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber));
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 1014:
                // Records the denied request code as a long in preferences under
                // "request_code_permission", then shows the missing-permission dialog for
                // recording.
                App.mPref.put("request_code_permission", 1014L);  // 录音权限请求码
                PermissionUtil.showMissingPermissionDialog(mActivity, "录音");
                break;
        }
    }

    /**
     * Every message is handled the same way: the list restarts at page 1 and is filtered by the
     * current search text.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mPageIndex = 1;
            initApi(mPageIndex, caseTypeDesc);
        }
    };

    @Override
    public void onClick(View v) {
        // Each cancel button only dismisses its dialog. Each confirm button dismisses its dialog,
        // then sends the request for the stored event id.
        switch (v.getId()) {
            case R.id.cancel_cancel:
                cancelDialog.dismiss();
                break;
            case R.id.sure_cancel:
                cancelDialog.dismiss();
                cancelCase();
                break;

            case R.id.cancel:
                receiveDialog.dismiss();
                break;
            case R.id.sure:
                receiveDialog.dismiss();
                receiveCase();
                break;

            case R.id.cancel_done_again:
                doneAgainDialog.dismiss();
                break;
            case R.id.sure_done_again:
                doneAgainDialog.dismiss();
                doneAgainCase();
                break;
        }
    }

    /**
     * 返工
     */
    private void doneAgainCase() {
        // Sends operate type 11 for the stored event id, together with the current location, and
        // shows a success toast; the list is not reloaded.
        showDialog(R.string.loading, 1);
        ReceiveCaseRequestEntity entity = new ReceiveCaseRequestEntity();
        CaseApiHelper caseApiHelper = new CaseApiHelper();
        entity.setEventId(eventIdForDoneAgain);
        entity.setOperateType(11);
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
                        Toasts.showSingleShort("返工成功,已重新发布");
                    }
                }));
    }

    /**
     * 领取案件
     */
    private void receiveCase() {
        showDialog(R.string.loading, 1);
        ReceiveCaseRequestEntity entity = new ReceiveCaseRequestEntity();
        CaseApiHelper caseApiHelper = new CaseApiHelper();
        entity.setEventId(eventIdForReceive);
        // Operate type 0 marks this as the receive action. On success only a toast is shown, and
        // the list is not refreshed.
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

    /**
     * 作废
     */
    private void cancelCase() {
        showDialog(R.string.loading, 1);
        ReceiveCaseRequestEntity entity = new ReceiveCaseRequestEntity();
        CaseApiHelper caseApiHelper = new CaseApiHelper();
        entity.setEventId(eventIdForCancel);
        // Operate type 9 is used for cancelling. On success the list is reloaded from page 1
        // through loadData, without the search text.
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
                }));
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1, choosing the filtered request when search text exists. The
        // spinner stops as soon as the request is issued, not when the response arrives.
        mPageIndex = 1;
        if (caseTypeDesc.isEmpty()) {
            initApi(mPageIndex);
        } else {
            initApi(mPageIndex, caseTypeDesc);
        }
        swipeRefresh.setRefreshing(false);
    }
}
