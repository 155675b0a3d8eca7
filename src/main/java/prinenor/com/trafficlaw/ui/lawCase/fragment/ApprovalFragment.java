/*
 * Shows a paged, searchable list of cases requested with status 12 and lets the user open,
 * distribute, reverse or cancel a case, or open a second dialog for the agree button. doBusiness
 * sets up the RecyclerView and adapter, then loads page 1. Typing in the search box, or a voice
 * result that the code writes into that box, is debounced through a Handler and reloads page 1
 * with the keyword. mPageIndex, isPull and caseList are shared by the first load, load-more and
 * search. Cancelling goes through a confirm dialog, posts operate type 9 with the current
 * location, then reloads page 1.
 */
package prinenor.com.trafficlaw.ui.lawCase.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import prinenor.com.trafficlaw.ui.lawCase.CaseRetroversionActivity;
import prinenor.com.trafficlaw.ui.lawCase.ProcessingCaseDetailActivity;
import prinenor.com.trafficlaw.ui.lawCase.adapter.ApprovalCaseListAdapter;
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
 * desc：审批
 */
public class ApprovalFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks, View.OnClickListener {
    /**
     * What-code of the debounced search message. The same value is used to check, remove and post
     * it, so at most one search is pending at a time.
     */
    private static final int MSG_SEARCH = 1;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.search_btn)
    EditText searchBtn;
    @BindView(R.id.search_voice_btn)
    ImageView searchVoiceBtn;
    Unbinder unbinder;
    private ApprovalCaseListAdapter adapter;
    private View errorView;
    /**
     * List handed to the adapter when it is built. Later loads replace or extend the adapter's
     * data through the adapter.
     */
    private List dataList;
    private List data;
    private CaseListResponseEntity.DataBean mDataBean;
    /**
     * Compared with the size of each returned page to tell whether more pages exist. Requests also
     * hard-code 10, so the two values must change together.
     */
    private int pageSize = 10;
    /**
     * Next page to request. Starts at 1, goes up by one after each response that has items, and is
     * reset to 1 by loadData and the search handler.
     */
    private int mPageIndex = 1;
    /**
     * True while a load-more request is in flight, so onNext appends instead of clearing. It is
     * set back to false after the response is handled.
     */
    private boolean isPull;
    /**
     * Current search text. When it is empty, initApi(int) sends no keyword at all.
     */
    private String caseTypeDesc = "";
    private Observable<String> observable;
    private Subscription voiceSubscription;
    /**
     * Handles every message the same way: it restarts from page 1 with the current search text,
     * using the variant that always sends the keyword.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            mPageIndex = 1;
            initApi(mPageIndex, caseTypeDesc);
        }
    };

    private AlertDialog cancelDialog;
    private AlertDialog agreeDelayDialog;
    /**
     * Case ids captured at click time, because the dialogs act on them later.
     */
    private int eventIdForCancel;
    private int eventIdForAgreeDelay;
    /**
     * Items from the latest list response. Every item-child click is ignored while this is null,
     * that is, before any response arrives or after a response with no items.
     */
    private List<CaseListResponseEntity.DataBean.DataItemsBean> mDataItemsBean;
    /**
     * Items from the latest response. The load-more listener treats a list shorter than pageSize
     * as the last page.
     */
    private List<CaseListResponseEntity.DataBean.DataItemsBean> caseList;

    /**
     * Stores the vehicle number under "alarm_vehicle_no" in the arguments. This class never reads
     * it back.
     */
    public static ApprovalFragment getInstance(String VehicleNo) {
        Bundle args = new Bundle();
        args.putString("alarm_vehicle_no", VehicleNo);
        ApprovalFragment mApprovalFragment = new ApprovalFragment();
        mApprovalFragment.setArguments(args);
        return mApprovalFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_approval;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {

        // The view is inflated with no parent only to build the dialog. showCancelDialog replaces
        // the window content with the same layout each time it is shown.
        View viewCancel = LayoutInflater.from(getContext()).inflate(R.layout.cancel_dialog, null);
        AlertDialog.Builder builderQuitCancel = new AlertDialog.Builder(getContext());
        builderQuitCancel.setView(viewCancel);
        cancelDialog = builderQuitCancel.create();
        // Built with no content or buttons; showAgreeDelayDialog only shows it.
        agreeDelayDialog = new AlertDialog.Builder(getContext()).create();
    }

    @Override
    public void doBusiness(Context mContext) {
        // The order matters. initRv inflates errorView and sets the layout manager before
        // initAdapter attaches the adapter, and the load callbacks and the search watcher both use
        // the adapter, so it must exist first.
        initRv();
        initAdapter();
        initApi(mPageIndex);
        initEt();

    }

    private void initEt() {
        // Debounce: each change drops any pending search and posts a new one for 1000 ms later.
        // Typing "abc" quickly therefore runs a single search for "abc", one second after the last
        // key.
        searchBtn.addTextChangedListener(new TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable s) {
                caseTypeDesc = s.toString();
                if (mHandler.hasMessages(MSG_SEARCH)) {
                    mHandler.removeMessages(MSG_SEARCH);
                }
                mHandler.sendEmptyMessageDelayed(MSG_SEARCH, 1000);
            }
        });
    }


    private void initRv() {
        // Inflated with the RecyclerView's parent only for its layout params and left unattached.
        // It becomes the adapter's empty view on an empty first page, and tapping it reloads page
        // 1.
        errorView = mActivity.getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        // 5 dp of spacing between items, converted to pixels.
        int spacing = DimenUtils.dpToPxInt(5);
        recyclerView.addItemDecoration(new OffsetDecoration(spacing));
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
    }

    private void initAdapter() {
        dataList = new ArrayList();

        adapter = new ApprovalCaseListAdapter(R.layout.item_approval_list, dataList);

        // Decides whether another page exists. If the last response had 7 items (fewer than 10),
        // loading ends; if it had 10, page mPageIndex is requested. Before any response, caseList
        // is null and it always loads.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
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
        // Each branch reads the id of the item at the clicked position from the adapter's data.
        // Every branch does nothing until a response has set mDataItemsBean.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int eventId;
                CaseListResponseEntity.DataBean.DataItemsBean dataItemsBean;
                switch (view.getId()) {
                    // Opens distribution for the case, passing its id as "event_id".
                    case R.id.distribution_tv:
                        if (mDataItemsBean != null) {
                            dataItemsBean = (CaseListResponseEntity.DataBean.DataItemsBean) adapter.getData().get(position);
                            eventId = dataItemsBean.getId();
                            Intent intentDistribution = new Intent(mActivity, CaseDistributionActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("event_id", eventId);
                            intentDistribution.putExtras(bundle);
                            startActivity(intentDistribution);
                        }
                        break;
                    // Only records the id and asks for confirmation; the cancel request is sent
                    // from onClick when the confirm button is pressed.
                    case R.id.cancel_tv:
                        if (mDataItemsBean != null) {
                            eventIdForCancel = ((CaseListResponseEntity.DataBean.DataItemsBean) adapter.getData().get(position)).getId();
                            showCancelDialog();
                        }
                        break;
                    // The three views all open the case detail with "send_flag" set to false.
                    case R.id.first_row:
                    case R.id.case_location_tv:
                    case R.id.title_tv:
                        if (mDataItemsBean != null) {
                            dataItemsBean = (CaseListResponseEntity.DataBean.DataItemsBean) adapter.getData().get(position);
                            eventId = dataItemsBean.getId();
                            Intent intent = new Intent(mActivity, ProcessingCaseDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("event_id", eventId);
                            bundle.putBoolean("send_flag", false);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        break;
                    // Records the id and shows the agree dialog.
                    case R.id.agree_tv:
                        if (mDataItemsBean != null) {
                            eventIdForAgreeDelay = ((CaseListResponseEntity.DataBean.DataItemsBean) adapter.getData().get(position)).getId();
                            showAgreeDelayDialog();
                        }
                        break;
                    // Opens the retroversion screen with the case id as "event_id".
                    case R.id.retroversion_tv:
                        if (mDataItemsBean != null) {
                            dataItemsBean = (CaseListResponseEntity.DataBean.DataItemsBean) adapter.getData().get(position);
                            eventId = dataItemsBean.getId();
                            Intent intentRetroversion = new Intent(mActivity, CaseRetroversionActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("event_id", eventId);
                            intentRetroversion.putExtras(bundle);
                            startActivity(intentRetroversion);
                        }
                        break;
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void showAgreeDelayDialog() {
        agreeDelayDialog.show();
        Window window = agreeDelayDialog.getWindow();

    }


    /**
     * show() runs before the window is set up, then the content is replaced with cancel_dialog.
     * Because of that, the two buttons are looked up and wired to this fragment's onClick on every
     * call.
     */
    private void showCancelDialog() {
        cancelDialog.show();
        Window window = cancelDialog.getWindow();
        window.setContentView(R.layout.cancel_dialog);
        WindowManager.LayoutParams params = window.getAttributes();
        // 270 dp is converted to pixels for the current screen, for example 540 px at a density of
        // 2.
        params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 270, getResources().getDisplayMetrics());
        window.setAttributes(params);

        TextView sureCancel = (TextView) window.findViewById(R.id.sure);
        TextView cancelCancel = (TextView) window.findViewById(R.id.cancel);

        sureCancel.setOnClickListener(this);
        cancelCancel.setOnClickListener(this);
    }


    /**
     * Page load used by the first load, error-view retry, load-more and reload after cancel. It
     * shows a loading dialog, sends the keyword only when it is non-empty, and registers the
     * subscription with rxManager.
     */
    private void initApi(int pageIndex) {
        showDialog(R.string.loading, 1);
        CaseListRequestEntity entity = new CaseListRequestEntity();
        entity.setPageIndex(pageIndex);
        entity.setPageSize(10);
        if (!caseTypeDesc.isEmpty()) {
            entity.setKeyword(caseTypeDesc);
        }
        entity.setQstatus(12);
        CaseApiHelper caseApiHelper = new CaseApiHelper();
        rxManager.add(caseApiHelper.requestCaseList(entity)
                .subscribe(new BaseObserver<CaseListResponseEntity.DataBean>() {

                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissDialog();
                        adapter.loadMoreFail();
                        Toasts.showSingleShort(msg);
                    }

                    @Override
                    public void onNext(CaseListResponseEntity.DataBean dataBean) {
                        dismissDialog();
                        mDataItemsBean = dataBean.getDataItems();
                        if (caseList != null && !isPull) {
                            adapter.getData().clear();
                            adapter.notifyDataSetChanged();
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
     * Search reload called from the Handler after mPageIndex has been reset to 1, so it lands in
     * the page-1 branch. Unlike initApi(int), it shows no loading dialog, always sends the keyword
     * (even when empty), ignores errors and clears the adapter on every response.
     */
    private void initApi(int pageIndex, String caseNumber) {
        CaseListRequestEntity entity = new CaseListRequestEntity();
        entity.setPageIndex(pageIndex);
        entity.setPageSize(10);
        entity.setKeyword(caseNumber);
        entity.setQstatus(12);
        CaseApiHelper caseApiHelper = new CaseApiHelper();
        rxManager.add(caseApiHelper.requestCaseList(entity)
                .subscribe(new BaseObserver<CaseListResponseEntity.DataBean>() {

                    @Override
                    protected void onErrorMsg(String msg) {

                    }

                    @Override
                    public void onNext(CaseListResponseEntity.DataBean dataBean) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                        mDataItemsBean = dataBean.getDataItems();
                        if (caseList != null && !isPull) {
                            adapter.getData().clear();
                            adapter.notifyDataSetChanged();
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


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the annotated views to the root view that the base class inflates; the Unbinder is
        // kept for onDestroyView.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // After the views are unbound, any pending search is dropped so the Handler no longer
        // reaches the adapter. The voice subscription is stopped and the static context in
        // VoiceUtils is cleared.
        super.onDestroyView();
        unbinder.unbind();
        mHandler.removeMessages(MSG_SEARCH);
        if (voiceSubscription != null) {
            voiceSubscription.unsubscribe();
        }
        VoiceUtils.mContext=null;
    }

    /**
     * Restart from page 1. isPull is left as it is, and it is normally false after any load that
     * found items.
     */
    private void loadData() {
        mPageIndex = 1;
        initApi(mPageIndex);
    }

    /**
     * Marks the request as an append so onNext keeps the existing rows.
     */
    private void loadMore() {
        isPull = true;
        initApi(mPageIndex);
    }


    @OnClick(R.id.search_voice_btn)
    public void onViewClicked() {
        recordVoicePerRequest();

    }

    /**
     * EasyPermissions calls this method again once request 1014 is granted. It then finds the
     * permission held and starts recording.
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
     * Starts speech recognition and listens on the RxBus tag "tag_text_for_voice". The old
     * subscription is cancelled first, so repeated taps leave one listener.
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
                        if (searchBtn != null) {
                            // Setting the text fires the TextWatcher, so a voice result runs the
                            // same debounced search as typing. The null check covers results that
                            // arrive after the views are unbound.
                            searchBtn.setText(s1);
                        }
                    }
                });
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * For request 1014 it saves the code in preferences as a long under "request_code_permission",
     * then shows the missing-permission dialog for recording.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 1014:
                App.mPref.put("request_code_permission", 1014L);
                PermissionUtil.showMissingPermissionDialog(mActivity, "录音");
                break;
        }
    }

    /**
     * Receives clicks only from the cancel dialog's buttons. Confirm closes it and sends the
     * cancel; the other button just closes it.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sure:
                cancelDialog.dismiss();
                cancelCase();
                break;
            case R.id.cancel:
                cancelDialog.dismiss();
                break;
        }
    }




    /**
     * 作废案件
     */
    private void cancelCase() {
        // Sends operate type 9 for the case chosen in the list. On success it shows a toast and
        // reloads page 1; on error it only hides the loading dialog.
        showDialog(R.string.loading, 1);
        ReceiveCaseRequestEntity entity = new ReceiveCaseRequestEntity();
        CaseApiHelper caseApiHelper = new CaseApiHelper();
        entity.setEventId(eventIdForCancel);
        entity.setOperateType(9);
        // Longitude is sent as the X coordinate and latitude as the Y coordinate.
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
}
