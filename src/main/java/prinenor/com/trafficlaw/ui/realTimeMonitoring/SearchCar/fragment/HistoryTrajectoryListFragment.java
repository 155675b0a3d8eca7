/*
 * Shows a vehicle's track records as a paged RecyclerView list, loaded from the check-car API
 * either for today or for a date chosen in a picker. doBusiness builds the list and requests page
 * 1. Each response runs through onNext, which replaces or appends rows, advances pageIndex and
 * ends paging when a page comes back short. The switch, the date picker and the retry message all
 * lead to doHttp, which reads the shared typeId, selectTime and pageSize fields. Tapping a row
 * opens the detail screen with that row's record and the vehicle number.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinenor.commonlibrary.utils.DimenUtils;
import com.prinenor.commonlibrary.utils.toast.Toasts;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.data_check_car.CheckCarApiHelper;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetHistoryVehicleRequestEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetHistoryVehicleResponseEntity;
import prinenor.com.trafficlaw.data.network.rx.BaseObserver;
import prinenor.com.trafficlaw.ui.base.BaseFragment;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.HistoryTrajectoryDetailActivity;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.adapter.HistoryRecycleViewAdapter;
import prinenor.com.trafficlaw.utils.TimeUtil;
import prinenor.com.trafficlaw.widget.OffsetDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 车辆详情 -- -- 车辆_历史轨迹列表
 */
public class HistoryTrajectoryListFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    @BindView(R.id.history_switch)
    Switch history_switch;
    @BindView(R.id.history_list)
    RecyclerView history_list;
    @BindView(R.id.tv_everyday)
    TextView tv_everyday;
    @BindView(R.id.tv_custom)
    TextView tv_custom;
    /**
     * Set from the arguments in initData; it stays null if no arguments arrive, and is sent with
     * every request.
     */
    private String vehicleNo;
    private List<GetHistoryVehicleResponseEntity.DataBean> dataList;//加载更多集合数据
    private boolean isPull;//是否加载
    /**
     * Inflated once in doRecycleView and reused as the adapter's empty view for both the no-data
     * and the network-error messages.
     */
    private View messageView;
    private TextView message;//用来显示 " ”内容
    private HistoryRecycleViewAdapter mAdapter;//历史轨迹Adapter
    private ArrayList<GetHistoryVehicleResponseEntity.DataBean> dataBeen; //轨迹List
    private int pageIndex = 1;//初始位置
    private int pageSize = 20;//取数上限
    private int typeId = 1; // 查询类型 1、当天 2、自选日期
    /**
     * Empty until a date is picked; the switch listener uses its emptiness to choose between
     * typeId 1 and 2.
     */
    private String selectTime = "";
    /**
     * Counts completed responses and picker dismissals; while it is zero, unchecking the switch
     * also starts a load.
     */
    private int count = 0;

    /**
     * The vehicle number is stored under the same "vehicleNo" key that initData reads back.
     */
    public static HistoryTrajectoryListFragment getInstance(String vehicleNo) {
        Bundle bundle = new Bundle();
        bundle.putString("vehicleNo", vehicleNo);
        HistoryTrajectoryListFragment mHistoryTrajectoryListFragment = new HistoryTrajectoryListFragment();
        mHistoryTrajectoryListFragment.setArguments(bundle);
        return mHistoryTrajectoryListFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history_list;
    }

    @Override
    public void initData(Bundle bundle) {
        if (bundle != null) {
            vehicleNo = bundle.getString("vehicleNo");
        }
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        history_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecked keeps the last chosen date, or today's track if none was chosen. Checked
                // opens the date picker, and no request is made until a date is chosen.
                if (!isChecked) {
                    typeId = selectTime.isEmpty() ? 1 : 2;
                    tv_everyday.setVisibility(View.INVISIBLE);
                    tv_custom.setVisibility(View.VISIBLE);
                    pageIndex = 1;
                    if (count == 0){
                        doHttp(pageIndex);
                    }
                } else {
                    typeId = 2;
                    tv_everyday.setVisibility(View.VISIBLE);
                    tv_custom.setVisibility(View.INVISIBLE);
                    pickerTime();
                }
            }
        });
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void doBusiness(Context mContext) {
        // The adapter and empty view must exist before the first response arrives, so the list is
        // built before page 1 is requested.
        doRecycleView();
        doHttp(pageIndex);
    }

    private void doRecycleView() {
        // A zero-dp offset, so the decoration adds no spacing between rows.
        int spac = DimenUtils.dpToPxInt(0);
        history_list.addItemDecoration(new OffsetDecoration(spac));
        // 通过对应的layoutManager来展示不同的效果
        history_list.setLayoutManager(new LinearLayoutManager(mActivity));
        // 设置一些参数以达到优化效果
        history_list.setHasFixedSize(true);
        // 暂无数据时显示
        messageView = mActivity.getLayoutInflater().inflate(R.layout.message_view, (ViewGroup) history_list.getParent(), false);
        message = (TextView) messageView.findViewById(R.id.message);
        message.setOnClickListener(this);
        dataBeen = new ArrayList<>();

        mAdapter = new HistoryRecycleViewAdapter(R.layout.item_history_list, dataBeen);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                           @Override
                                           public void onLoadMoreRequested() {
                                               // A page shorter than pageSize was the last one.
                                               // With 20 per page, a last page of 13 ends paging
                                               // here. Before any response dataList is null, so the
                                               // request goes ahead.
                                               if ((dataList != null) && (dataList.size() < pageSize)) {
                                                   mAdapter.loadMoreEnd();
                                               } else {
                                                   loadMore();
                                               }
                                           }
                                       }, history_list
        );
        mAdapter.setOnItemClickListener(this);
        history_list.setAdapter(mAdapter);
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // isPull tells onNext to append to the existing rows instead of clearing them.
        isPull = true;
        doHttp(pageIndex);
    }

    /**
     * The parameter hides the pageIndex field, but the response handlers branch on the field, not
     * on the page that was sent.
     */
    private void doHttp(int pageIndex) {
        GetHistoryVehicleRequestEntity requestEntity = new GetHistoryVehicleRequestEntity();
        requestEntity.setVehicleNo(vehicleNo);
        requestEntity.setTypeId(typeId);
        // typeId 1 sends the current time from TimeUtil; typeId 2 sends the picked date; any other
        // value leaves the start time unset.
        if (typeId == 1) {
            requestEntity.setStartDateTime(TimeUtil.getTimeNow(false));
        } else if (typeId == 2) {
            requestEntity.setStartDateTime(selectTime);
        }
        requestEntity.setPageIndex(pageIndex);
        requestEntity.setPageSize(pageSize);
        getHistoryTrajectory(requestEntity);
    }

    /**
     * 获取历史轨迹列表
     */
    private void getHistoryTrajectory(GetHistoryVehicleRequestEntity requestEntity) {
        // Shown before the call; both onErrorMsg and onNext dismiss it.
        showDialog(R.string.loading, 1);
        CheckCarApiHelper checkCarApiHelper = new CheckCarApiHelper();
        // The subscription is added to rxManager from the base fragment.
        rxManager.add(checkCarApiHelper
                .getHistoryTrajectoryList(requestEntity)
                .subscribe(new BaseObserver<List<GetHistoryVehicleResponseEntity.DataBean>>() {

                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissDialog();
                        Toasts.showSingleShort(msg);
                        // A failed first page shows the tappable retry message; a failed later
                        // page only marks load-more as failed, and the rows already shown stay.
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
                        // Resets the switch to unchecked after each response, so the listener's
                        // unchecked branch may run here.
                        history_switch.setChecked(false);
                        count++;
                        // A fresh query, meaning not a load-more and with an earlier page already
                        // received, clears the old rows before the new page is shown.
                        if ((dataList != null) && (!isPull)) {
                            mAdapter.getData().clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        // Holds only this last page; the load-more check compares its size with
                        // pageSize.
                        dataList = dataBeen;
                        // A null page shows the empty message only on page 1, but paging ends in
                        // either case.
                        if (dataList == null) {
                            if (pageIndex == 1) {
                                mAdapter.setEmptyView(messageView);
                                message.setText("今日车辆查无轨迹");
                            }
                            mAdapter.loadMoreEnd();
                        } else if (dataList.size() == 0) {
                            message.setText("今日车辆查无轨迹");
                            mAdapter.setEmptyView(messageView);
                            mAdapter.loadMoreEnd();
                        } else {
                            // Page 1 replaces the rows and later pages append. Only a non-empty
                            // page moves pageIndex on: after a full first page of 20, the next
                            // load asks for page 2.
                            if (pageIndex == 1) {
                                mAdapter.setNewData(dataList);
                                if (dataList.size() < pageSize) {
                                    mAdapter.loadMoreEnd();
                                }
                            } else if (pageIndex > 1) {
                                mAdapter.addData(dataList);
                                mAdapter.loadMoreComplete();
                            }
                            pageIndex++;
                            isPull = false;
                        }
                    }
                }));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 取适配器中的全部数据，dataList 只保存最后一页
        startActivity(new Intent(mActivity, HistoryTrajectoryDetailActivity.class).putExtra("historyVehicleEntity", mAdapter.getData().get(position)).putExtra("vehicleNo", vehicleNo));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.message:
                // Sends page 1 but leaves the pageIndex field as it is.
                doHttp(1);
                break;
        }
    }
    private void pickerTime() {
        Calendar startDate = Calendar.getInstance();
        // Months are zero-based in Calendar, so the picker's range starts on 1 January 2018 and
        // ends today.
        startDate.set(2018, 0, 1);
        TimePickerView pvTime = new TimePickerView.Builder(mActivity,
                new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // A new date restarts at page 1; because isPull is false, onNext clears
                        // the previous rows when the result arrives.
                        selectTime = TimeUtil.timeFormat(date);
                        pageIndex = 1;
                        doHttp(pageIndex);            // 调用请求接口
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("", "", "", "", "", "")// 不显示单位
                .setRangDate(startDate, Calendar.getInstance())
                .build();
        // The picker opens on today's date.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
        pvTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                // Unchecks the switch whenever the picker closes, whether or not a date was
                // chosen, and counts the dismissal.
                history_switch.setChecked(false);
                count++;
            }
        });
    }
}
