/*
 * Shows a paged list of trip records for one vehicle at one site within a time range, and opens a
 * trajectory detail screen when a row is tapped. The static starter packs the query into extras,
 * initData reads them back, and doBusiness builds the list before requesting page 1. Paging runs
 * through shared fields: pageIndex is the next page to fetch, isPull marks a load-more request,
 * and dataList keeps the last page so the load-more listener can tell whether more data may exist.
 * Success and error handlers branch on whether the first page or a later page was requested.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchWorkPlace;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinenor.commonlibrary.utils.DimenUtils;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.data_check_site.CheckSiteApiHelper;
import prinenor.com.trafficlaw.data.network.model.requestEntity.CarTransferCountListRequestEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetHistoryVehicleResponseEntity;
import prinenor.com.trafficlaw.data.network.rx.BaseObserver;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.HistoryTrajectoryDetailActivity;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchWorkPlace.adapter.TransferRecycleViewAdapter;
import prinenor.com.trafficlaw.widget.OffsetDecoration;

import java.util.ArrayList;
import java.util.List;

public class CarTransferCountListActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.title_left_text)
    TextView titleLeftText;
    @BindView(R.id.title_back_iv)
    FrameLayout titleBackIv;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.right_image)
    ImageView rightImage;
    @BindView(R.id.separate_line)
    View separateLine;
    @BindView(R.id.title_root)
    RelativeLayout titleRoot;
    @BindView(R.id.history_list)
    RecyclerView historyList;
    private TransferRecycleViewAdapter mAdapter;
    /**
     * The most recently received page, not the full list; its size decides whether load-more keeps
     * fetching.
     */
    private List<GetHistoryVehicleResponseEntity.DataBean> dataList;
    /**
     * The initial backing list handed to the adapter; setNewData later swaps in received pages.
     */
    private ArrayList<GetHistoryVehicleResponseEntity.DataBean> dataBeen;
    /**
     * True while a load-more request is in flight, so onNext appends instead of clearing existing
     * rows.
     */
    private boolean isPull;
    /**
     * Next page to request, 1-based; it advances only after a non-empty page arrives.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private int count = 0;
    /**
     * Empty-state view whose message text doubles as a retry button through onClick.
     */
    private View messageView;
    private TextView message;

    /**
     * vehicleNo  车牌号
     */
    private String vehicleNo;
    private int mSiteId;
    private int mReqType;
    private String mStartTime;
    private String mEndTime;


    /**
     * The extra keys here must match the ones initData reads.
     */
    public static void startCarTransferCountListActivity(Activity ctx, String vehicleNo, int siteId, int reqType, String startTime, String endTime) {
        Intent starter = new Intent(ctx, CarTransferCountListActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("vehicleNo", vehicleNo);
        bundle.putInt("site_id", siteId);
        bundle.putInt("site_time_type", reqType);
        bundle.putString("site_start_time", startTime);
        bundle.putString("site_end_time", endTime);
        starter.putExtras(bundle);
        ActivityCompat.startActivity(ctx, starter, null);
    }

    @Override
    public void initData(Bundle bundle) {
        // Without a bundle every field keeps its default: null strings and zero ids; times default
        // to "" when their key is missing.
        if (bundle != null) vehicleNo = bundle.getString("vehicleNo");

        if (bundle != null) mSiteId = bundle.getInt("site_id", 0);

        if (bundle != null) mReqType = bundle.getInt("site_time_type", 0);

        if (bundle != null) mStartTime = bundle.getString("site_start_time", "");

        if (bundle != null) mEndTime = bundle.getString("site_end_time", "");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_count_list;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initView() {
        titleLeftText.setOnClickListener(this);
        titleCenterText.setText(vehicleNo + "趟次列表");
    }

    @Override
    public void doBusiness(Context mContext) {
        // The adapter and message view must exist before the request, because the response
        // handlers use both.
        doRecycleView();
        doHttp(pageIndex);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void doRecycleView() {
        // Zero dp gives a zero-pixel offset, so rows sit without gaps.
        int gapWidth = DimenUtils.dpToPxInt(0);
        historyList.addItemDecoration(new OffsetDecoration(gapWidth));
        historyList.setLayoutManager(new LinearLayoutManager(this));
        historyList.setHasFixedSize(true);
        // Inflated against the list's parent for layout params but not attached; the adapter
        // places it as its empty view.
        messageView = getLayoutInflater().inflate(R.layout.message_view, (ViewGroup) historyList.getParent(), false);
        message = (TextView) messageView.findViewById(R.id.message);
        message.setOnClickListener(this);
        dataBeen = new ArrayList<>();
        mAdapter = new TransferRecycleViewAdapter(R.layout.item_car_transfer_count_list, dataBeen);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A last page shorter than pageSize means the data has run out, e.g. 13 rows
                // against 20 ends loading; a full page fetches the next one.
                if (dataList != null && dataList.size() < pageSize) {
                    mAdapter.loadMoreEnd();
                } else {
                    loadMore();
                }
            }
        }, historyList);
        mAdapter.setOnItemClickListener(this);
        historyList.setAdapter(mAdapter);
    }

    private void loadMore() {
        // Set before the request so onNext keeps the rows already shown.
        isPull = true;
        doHttp(pageIndex);
    }

    /**
     * The parameter shadows the field: the request carries the argument, while the response
     * handlers branch on the field pageIndex.
     */
    private void doHttp(int pageIndex) {
        CarTransferCountListRequestEntity requestEntity = new CarTransferCountListRequestEntity();
        requestEntity.setVehicleNo(vehicleNo);
        requestEntity.setSiteId(mSiteId);
        requestEntity.setType(mReqType);
        requestEntity.setBeginDate(mStartTime);
        requestEntity.setEndDate(mEndTime);
        requestEntity.setPageIndex(pageIndex);
        requestEntity.setPageSize(pageSize);
        getTransferTrajectoryList(requestEntity);
    }

    private void getTransferTrajectoryList(CarTransferCountListRequestEntity requestEntity) {
        // The loading dialog is dismissed in both the error and the success handler.
        showDialog(R.string.loading, 1);
        CheckSiteApiHelper checkSiteApiHelper = new CheckSiteApiHelper();
        rxManager.add(checkSiteApiHelper.getCarTransferCountList(requestEntity)
                .subscribe(new BaseObserver<List<GetHistoryVehicleResponseEntity.DataBean>>() {
                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissDialog();
                        // A failure on the first page shows a tap-to-retry message as the empty
                        // view; on later pages the adapter marks load-more as failed instead.
                        if (pageIndex == 1) {
                            mAdapter.setEmptyView(messageView);
                            message.setText("网络错误，请点击重试");
                        } else if (pageIndex > 1) {
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onNext(List<GetHistoryVehicleResponseEntity.DataBean> dataBeen) {
                        dismissDialog();
                        // A response that is not a load-more clears the old rows once an earlier
                        // response exists, so a retry does not duplicate data.
                        if (dataList != null && !isPull) {
                            mAdapter.getData().clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        dataList = dataBeen;
                        if (dataList == null) {
                            if (pageIndex == 1) {
                                mAdapter.setEmptyView(messageView);
                                message.setText("车辆查无轨迹");
                            } else if (pageIndex > 1) {
                                mAdapter.loadMoreEnd();
                            }
                        } else if (dataList.size() == 0) {
                            message.setText("车辆查无轨迹");
                            mAdapter.setEmptyView(messageView);
                            if (pageIndex > 1) {
                                mAdapter.loadMoreEnd();
                            }
                        } else {
                            if (pageIndex == 1) {
                                mAdapter.setNewData(dataList);
                                // A short first page ends load-more at once, e.g. 8 rows against a
                                // page size of 20.
                                if (dataList.size() < pageSize) {
                                    mAdapter.loadMoreEnd();
                                }
                            } else if (pageIndex > 1) {
                                mAdapter.addData(dataList);
                                mAdapter.loadMoreComplete();
                            }
                            // Advancing only here means a failed load-more asks for the same page
                            // again.
                            pageIndex++;
                            isPull = false;

                        }

                    }
                })
        );
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped record travels as an extra, which requires DataBean to be Serializable or
        // Parcelable; the vehicle number goes along for the detail screen.
        startActivity(new Intent(this, HistoryTrajectoryDetailActivity.class).putExtra("historyVehicleEntity", mAdapter.getData().get(position)).putExtra("vehicleNo", vehicleNo));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_text:
                finish();
                break;
            case R.id.message:
                // Retry always requests page 1.
                doHttp(1);
                break;
            default:
                break;
        }
    }
}
