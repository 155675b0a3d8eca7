/*
 * Shows a paged list of cases from the case API, always filtered with qstatus 10 and optionally by
 * a search keyword, and lets the user open, report, transfer, return, delay or void each case.
 * doBusiness sets up the RecyclerView and adapter and loads page 1. Later pages come from the
 * adapter's load-more callback, while pull-to-refresh, a debounced search box and voice input
 * restart from page 1. The fields mPageIndex, isPull, caseList and caseTypeDesc are shared by all
 * these paths: mPageIndex is the next page to ask for, and isPull tells a response to append
 * rather than replace. Voiding asks for confirmation, posts operate type 9 with the current
 * location, then reloads page 1.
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
import prinenor.com.trafficlaw.ui.lawCase.CaseDelayActivity;
import prinenor.com.trafficlaw.ui.lawCase.CaseRetroversionActivity;
import prinenor.com.trafficlaw.ui.lawCase.CaseTransferActivity;
import prinenor.com.trafficlaw.ui.lawCase.ProcessingCaseDetailActivity;
import prinenor.com.trafficlaw.ui.lawCase.adapter.OvertimeCaseListAdapter;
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
 * 超时案件列表
 */
public class OvertimeFragment extends BaseFragment implements
        EasyPermissions.PermissionCallbacks, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.search_btn)
    EditText searchBtn;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.search_voice_btn)
    ImageView searchVoiceBtn;
    /**
     * Set in onCreateView and released in onDestroyView; views bound through it are only usable
     * between those two calls.
     */
    Unbinder unbinder;
    private AlertDialog cancelDialog;
    /**
     * Id of the case whose void button was tapped, kept until the user confirms in the dialog and
     * cancelCase reads it.
     */
    private int eventIdForCancel;
    private List<CaseListResponseEntity.DataBean.DataItemsBean> mDataItemsBean;
    private OvertimeCaseListAdapter adapter;
    /**
     * Items of the most recent response, null until the first one arrives; the load-more callback
     * compares its size with pageSize to decide whether another page exists.
     */
    private List<CaseListResponseEntity.DataBean.DataItemsBean> caseList;
    /**
     * True from loadMore until the next response or error, and decides whether onNext appends to
     * the list or replaces it.
     */
    private boolean isPull;
    /**
     * Used only for the end-of-list checks, while both request builders send a literal 10, so the
     * two values decide together when loading more stops.
     */
    private int pageSize = 10;
    /**
     * One-based index of the next page to request; reset to 1 by refresh, search, loadData and a
     * successful void, and advanced only after a non-null item list arrives.
     */
    private int mPageIndex = 1;
    private Observable<String> observable;
    private Subscription voiceSubscription;
    private CaseListResponseEntity.DataBean mDataBean;
    private List data;
    private View errorView;
    private List dataList;

    /**
     * Current search text, never null because it starts empty and is set from Editable.toString;
     * empty selects the unfiltered loader, anything else the keyword loader.
     */
    private String caseTypeDesc = "";
    private static final int MSG_SEARCH = 1;
    /**
     * Created with the fragment, so it runs on the thread that created it; each delivered
     * MSG_SEARCH restarts the keyword search from page 1 with whatever text caseTypeDesc holds at
     * that moment.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mPageIndex = 1;
            initApi(mPageIndex, caseTypeDesc);
        }
    };


    /**
     * 创建实例，参数中带车牌号
     */
    public static OvertimeFragment getInstance(String mVehicleNo) {
        // Stores the vehicle number under "alarm_vehicle_no"; initData is empty and nothing in
        // this class reads that argument back.
        Bundle args = new Bundle();
        args.putString("alarm_vehicle_no", mVehicleNo);
        OvertimeFragment mOvertimeFragment = new OvertimeFragment();
        mOvertimeFragment.setArguments(args);
        return mOvertimeFragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_overtime;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        swipeRefresh.setOnRefreshListener(this);
        // 作废
        View view1 = LayoutInflater.from(getContext()).inflate(R.layout.cancel_dialog, null);
        AlertDialog.Builder builderQuitCancel = new AlertDialog.Builder(getContext());//创建对话框
        builderQuitCancel.setView(view1); //设置对话框的内容视图
        // The dialog is built once here; showCancelDialog replaces its window content on each
        // showing, so this inflated view only serves as the initial content.
        cancelDialog = builderQuitCancel.create();
    }

    @Override
    public void doBusiness(final Context context) {
        // Order matters: initRv creates errorView and the layout manager that initAdapter and the
        // responses rely on, and the adapter must exist before initApi's response touches it.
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
                if (mHandler.hasMessages(MSG_SEARCH)) {
                    mHandler.removeMessages(MSG_SEARCH);
                }
                // Each keystroke drops the pending message and schedules a new one, so typing "a"
                // then "ab" half a second later yields a single search for "ab" one second after
                // the last change.
                mHandler.sendEmptyMessageDelayed(MSG_SEARCH, 1000);
            }
        });
    }

    private void initRv() {
        // 无数据时显示的视图，点击重新加载
        errorView = mActivity.getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        // 布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        // 分割线
        int spacing = DimenUtils.dpToPxInt(5);
        recyclerView.addItemDecoration(new OffsetDecoration(spacing));
        // 设置布局管理器
        recyclerView.setLayoutManager(manager);
        // Tells the RecyclerView that item changes do not resize it, so adapter updates skip a
        // full relayout of the list itself.
        recyclerView.setHasFixedSize(true);

    }

    private void initAdapter() {
        // 设置适配器
        dataList = new ArrayList<>();
        adapter = new OvertimeCaseListAdapter(R.layout.item_overtime_list, dataList);
        //设置load more
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // If the last page had 7 items (fewer than 10) there is nothing more and loading
                // ends; with 10 items, or before any response when caseList is null, loadMore
                // requests page mPageIndex.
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
                // Every branch looks up the tapped item by position in adapter.getData() and
                // passes its id to the next screen under "event_id".
                switch (view.getId()) {
                    // 跳转详情界面
                    case R.id.first_row:
                    case R.id.case_location_tv:
                    case R.id.title_tv:
                        // Tapping the first row, location or title opens the case detail screen
                        // with only the event id.
                        CaseListResponseEntity.DataBean.DataItemsBean dataItemsBean = ((List<CaseListResponseEntity.DataBean.DataItemsBean>) adapter.getData()).get(position);
                        int eventId = dataItemsBean.getId();
                        Intent intent = new Intent(mActivity, ProcessingCaseDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("event_id", eventId);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    // 作废
                    case R.id.text5_tv:
                        CaseListResponseEntity.DataBean.DataItemsBean dataItemsBeanCan = ((List<CaseListResponseEntity.DataBean.DataItemsBean>) adapter.getData()).get(position);
                        // Voiding does not call the server here; the id waits in eventIdForCancel
                        // until the dialog's confirm button reaches onClick.
                        eventIdForCancel = dataItemsBeanCan.getId();
                        // 对话框
                        showCancelDialog();
                        break;
                    case R.id.text2_tv:
                        // 移交
                        CaseListResponseEntity.DataBean.DataItemsBean dataItemsBean2 = ((List<CaseListResponseEntity.DataBean.DataItemsBean>) adapter.getData()).get(position);
                        int eventId2 = dataItemsBean2.getId();
                        // The transfer screen also receives the case's grid id under
                        // "grid_id_transfer".
                        int gridId = dataItemsBean2.getGridId();
                        Intent intentTransfer = new Intent(mActivity, CaseTransferActivity.class);
                        Bundle bundle2 = new Bundle();
                        bundle2.putInt("event_id", eventId2);
                        bundle2.putInt("grid_id_transfer", gridId);
                        intentTransfer.putExtras(bundle2);
                        startActivity(intentTransfer);
                        break;
                    // 回退
                    case R.id.text3_tv:
                        CaseListResponseEntity.DataBean.DataItemsBean dataItemsBean3 = ((List<CaseListResponseEntity.DataBean.DataItemsBean>) adapter.getData()).get(position);
                        int eventId3 = dataItemsBean3.getId();
                        Intent intentRetroversion = new Intent(mActivity, CaseRetroversionActivity.class);
                        Bundle bundle3 = new Bundle();
                        bundle3.putInt("event_id", eventId3);
                        intentRetroversion.putExtras(bundle3);
                        startActivity(intentRetroversion);
                        break;
                    case R.id.text4_tv:
                        // 延期
                        CaseListResponseEntity.DataBean.DataItemsBean dataItemsBean4 = ((List<CaseListResponseEntity.DataBean.DataItemsBean>) adapter.getData()).get(position);
                        int eventId4 = dataItemsBean4.getId();
                        // The delay screen receives the current limit time string under
                        // "event_limit_time" alongside the id.
                        String date = dataItemsBean4.getEventLimitTime();
                        Intent intentDelay = new Intent(mActivity, CaseDelayActivity.class);
                        Bundle bundle4 = new Bundle();
                        bundle4.putInt("event_id", eventId4);
                        bundle4.putString("event_limit_time", date);
                        intentDelay.putExtras(bundle4);
                        startActivity(intentDelay);
                        break;
                    case R.id.text1_tv:
                        // 上报
                        CaseListResponseEntity.DataBean.DataItemsBean dataItemsBean1 = ((List<CaseListResponseEntity.DataBean.DataItemsBean>) adapter.getData()).get(position);
                        int eventId1 = dataItemsBean1.getId();
                        Intent intent1 = new Intent(mActivity, ProcessingCaseDetailActivity.class);
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("event_id", eventId1);
                        // Opens the same detail screen as the row tap, distinguished only by
                        // send_flag set to true.
                        bundle1.putBoolean("send_flag", true);
                        intent1.putExtras(bundle1);
                        startActivity(intent1);
                        break;
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void showCancelDialog() {
        // show must come before getWindow and setContentView, since the dialog's window is set up
        // when it is first shown.
        cancelDialog.show();
        Window window = cancelDialog.getWindow();
        window.setContentView(R.layout.cancel_dialog);
        WindowManager.LayoutParams params = window.getAttributes();
        // Converts 270 dp to pixels with the screen density, e.g. 540 px at density 2.0, and
        // applies it as the dialog width.
        params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 270,
                this.getResources().getDisplayMetrics());
        window.setAttributes(params);
        // Buttons are looked up afresh on each showing because setContentView replaced the
        // window's views, and both route to this fragment's onClick.
        TextView sureCancel = (TextView) window.findViewById(R.id.sure_cancel);
        TextView cancelCancel = (TextView) window.findViewById(R.id.cancel_cancel);

        sureCancel.setOnClickListener(this);
        cancelCancel.setOnClickListener(this);
    }


    private void initApi(int pageIndex) {
        // Unfiltered loader used when the search text is empty; its branches test the field
        // mPageIndex rather than the pageIndex argument, which agree because every caller passes
        // mPageIndex.
        showDialog(R.string.loading,1);
        CaseListRequestEntity entity = new CaseListRequestEntity();
        entity.setPageIndex(pageIndex);
        entity.setPageSize(10);
        entity.setQstatus(10);
        CaseApiHelper caseApiHelper = new CaseApiHelper();
        rxManager.add(caseApiHelper.requestCaseList(entity).subscribe(new BaseObserver<CaseListResponseEntity.DataBean>() {
            @Override
            protected void onErrorMsg(String msg) {
                dismissDialog();
                // Only a load-more failure updates the adapter; a failed first page leaves the
                // current list in place.
                if (isPull) {
                    isPull = false;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onNext(CaseListResponseEntity.DataBean dataBean) {
                dismissDialog();
                mDataItemsBean = dataBean.getDataItems();
                // On the first response caseList is still null and nothing is cleared, but
                // setNewData then replaces the contents anyway.
                if (caseList != null) {
                    if (!isPull) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                }
                caseList = dataBean.getDataItems();
                // A null item list on page 1 shows errorView; on a later page it ends load-more.
                // mPageIndex is not advanced in either case, so the same page is requested again
                // next time.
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
                        // Example: a first page of 4 items is fewer than 10, so load-more is
                        // switched off at once.
                        if (caseList.size() < pageSize) {
                            adapter.loadMoreEnd();
                        }
                    } else if (mPageIndex > 1) {
                        adapter.addData(caseList);
                        adapter.loadMoreComplete();
                    }
                    // After page 1 succeeds mPageIndex becomes 2, which is what the next loadMore
                    // requests.
                    mPageIndex++;
                    isPull = false;
                }
            }
        }));
    }

    /**
     * Keyword search variant. It shows no loading dialog, reports errors, and clears the adapter
     * on every non-append response before applying the result.
     */
    private void initApi(int pageIndex, String caseNumber) {
        CaseListRequestEntity entity = new CaseListRequestEntity();
        entity.setPageIndex(pageIndex);
        entity.setPageSize(10);
        // The search text goes into the keyword field while qstatus stays 10, so searching narrows
        // the same case set.
        entity.setKeyword(caseNumber);
        entity.setQstatus(10);
        CaseApiHelper caseApiHelper = new CaseApiHelper();
        rxManager.add(caseApiHelper.requestCaseList(entity).subscribe(new BaseObserver<CaseListResponseEntity.DataBean>() {
            @Override
            protected void onErrorMsg(String msg) {
                // A load-more failure just marks the adapter failed; any other failure empties the
                // list and shows the server message.
                if (isPull) {
                    isPull = false;
                    adapter.loadMoreFail();
                } else {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    Toasts.showSingleShort(msg);
                }
            }

            @Override
            public void onNext(CaseListResponseEntity.DataBean dataBean) {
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
                // The response list replaces caseList here, so the next load-more check uses the
                // size of this keyword page.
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
                        //加载更多完成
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
     * load data
     * 第一次加载数据
     */
    private void loadData() {
        // Used by the error view's click; it always reloads unfiltered from page 1, even while
        // caseTypeDesc holds text.
        mPageIndex = 1;
        initApi(mPageIndex);
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // isPull is set before the request so the response appends; the loader is chosen by
        // caseTypeDesc so further pages keep the active filter.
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
        // Binds the annotated fields to the root view built by the base class and keeps the
        // Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Dropping the pending search and the voice subscription stops a late search or recognised
        // text from reaching unbound views after the view is gone.
        mHandler.removeMessages(MSG_SEARCH);
        if (voiceSubscription != null) {
            voiceSubscription.unsubscribe();
            voiceSubscription = null;
        }
        //释放对Context的静态引用
        VoiceUtils.mContext = null;
    }

    @OnClick(R.id.search_voice_btn)
    public void onViewClicked() {
        recordVoicePerRequest();
    }

    /**
     * EasyPermissions calls this method again after request code 1014 is granted, so recording
     * starts once the user allows it.
     */
    @AfterPermissionGranted(1014)
    private void recordVoicePerRequest() {
        String[] perms = {Manifest.permission.RECORD_AUDIO};
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            //开始录音
            startRecordVoice();
        } else {
            // Request code 1014 must match the annotation above and the case in
            // onPermissionsDenied.
            EasyPermissions.requestPermissions(mActivity, "\u6b64\u64cd\u4f5c\u9700\u8981\u5f55\u97f3\u6743\u9650",
                    1014, perms);
        }
    }

    /**
     * 开始语音识别
     */
    private void startRecordVoice() {
        //开始录音
        VoiceUtils.voiceRecognition(mActivity);
        // 接收事件
        if (observable == null) {
            observable = RxBus.$().register("tag_text_for_voice");
        }
        // Returning here keeps a single live subscription, so each recognised text is written to
        // the box once rather than once per tap.
        if (voiceSubscription != null && !voiceSubscription.isUnsubscribed()) {
            return;
        }
        // Recognised text is written into the search box, which fires the TextWatcher and so the
        // debounced keyword search. The tag is registered once and subscribed while the view exists.
        voiceSubscription = observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        String s1 = s.toString();
                        // The box becomes null after the view is unbound, so text arriving then is
                        // ignored.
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
        // On denial of 1014 the request code is stored in preferences as a long, then the
        // missing-permission dialog is shown.
        switch (requestCode) {
            case 1014:
                App.mPref.put("request_code_permission", 1014L);
                //申请录音权限被拒绝
                PermissionUtil.showMissingPermissionDialog(mActivity, "\u5f55\u97f3");
                break;
        }
    }

    @Override
    public void onRefresh() {
        //重新请求网络数据并刷新页面
        mPageIndex = 1;
        if (caseTypeDesc.isEmpty()) {
            initApi(mPageIndex);
        } else {
            initApi(mPageIndex, caseTypeDesc);
        }
        // The spinner is hidden right after the request is issued, without waiting for the
        // response.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onClick(View v) {
        // Both dialog buttons close the dialog; only the confirm button goes on to send the void
        // request.
        switch (v.getId()) {
            case R.id.sure_cancel:
                cancelDialog.dismiss();
                cancelCase();
                break;
            case R.id.cancel_cancel:
                cancelDialog.dismiss();
                break;
        }
    }

    private void cancelCase() {
        showDialog(R.string.loading,1);
        ReceiveCaseRequestEntity entity = new ReceiveCaseRequestEntity();
        CaseApiHelper caseApiHelper = new CaseApiHelper();
        entity.setEventId(eventIdForCancel);
        // Operate type 9 together with the stored event id forms the void request sent through the
        // receive-case API.
        entity.setOperateType(9);
        LatLng location = LocationUtil.getLocation();
        // The device position is sent as GPS x for longitude and GPS y for latitude.
        entity.setGpsX(location.longitude);
        entity.setGpsY(location.latitude);
        rxManager.add(caseApiHelper.requestReceiveCase(entity).subscribe(new BaseObserver<ReceiveCaseResponseEntity>() {
            @Override
            protected void onErrorMsg(String msg) {
                dismissDialog();
            }

            @Override
            public void onNext(ReceiveCaseResponseEntity receiveCaseResponseEntity) {
                dismissDialog();
                Toasts.showSingleShort("\u4f5c\u5e9f\u6210\u529f");
                // After a successful void the list is reloaded from page 1 with the active filter,
                // so the voided case can drop out of view.
                mPageIndex = 1;
                if (caseTypeDesc.isEmpty()) {
                    initApi(mPageIndex);
                } else {
                    initApi(mPageIndex, caseTypeDesc);
                }
            }
        }));
    }
}
