/*
 * Shows alarm messages (message type 4) in a paged list that loads ten at a time, shows a
 * tap-to-retry error view, and opens the alarm detail screen for a tapped item. doBusiness fires
 * the first page request and sets up the RecyclerView and adapter. getAlarmMessageList sends each
 * page request, and its callback uses mPageIndex, isPull and messageList to decide whether to
 * replace, append or end the list. mPageIndex advances only after a page with items arrives, and
 * loadMore sets isPull so that the next response is appended. onRestart resets to page one, so
 * returning from the detail screen reloads the list from the start.
 */
package prinenor.com.trafficlaw.ui.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinenor.commonlibrary.utils.DimenUtils;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.data_message.MessageApiHelper;
import prinenor.com.trafficlaw.data.network.model.requestEntity.MessageListRequestEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.MessageListResponseEntity;
import prinenor.com.trafficlaw.data.network.rx.BaseObserver;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.AlarmInfosActivity;
import prinenor.com.trafficlaw.widget.OffsetDecoration;

import java.util.List;

/**
 * Describe : 报警消息
 */

public class AlarmMessageActivity extends BaseActivity {
    @BindView(R.id.title_back_iv)
    RelativeLayout titleBackIv;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private MessageAdapter adapter;
    /**
     * messageClick and the three alarm fields hold values from the last tapped item and are
     * overwritten on each tap.
     */
    private MessageListResponseEntity.DataBean.DataItemsBean messageClick;
    /**
     * Most recent page returned by the server, not the whole list; the load-more check compares
     * its size with mPageSize.
     */
    private List<MessageListResponseEntity.DataBean.DataItemsBean> messageList;
    private View errorView;
    /**
     * Next page to request, starting at 1; the callbacks also use it to tell a first load (1) from
     * a load-more (above 1).
     */
    private int mPageIndex = 1;
    private int mPageSize = 10;
    /**
     * True only while a load-more request is pending; it keeps onNext from clearing the rows
     * already shown.
     */
    private boolean isPull;
    private String alarmVehicleNumber;
    private String alarmEndDateTime;
    private String alarmTypeId;
    private int sendId;

    @Override
    public void initData(Bundle bundle) {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_alarm_message;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initView() {

        findViewById(R.id.title_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlarmMessageActivity.this.finish();
            }
        });

        TextView tvTitle = (TextView) findViewById(R.id.title_center_text);
        tvTitle.setText("报警消息");

    }

    @Override
    public void doBusiness(Context mContext) {

        getAlarmMessageList(mPageIndex);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        int space = DimenUtils.dpToPxInt(5);
        recyclerView.addItemDecoration(new OffsetDecoration(space));
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        // Inflated against the list's parent for layout params but not attached; the adapter shows
        // it as its empty view when page one fails or comes back with no items.
        errorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry always asks for page 1; mPageIndex is still 1 here, because it only
                // advances after items arrive.
                getAlarmMessageList(1);

            }
        });

        initAdapter();

    }

    private void getAlarmMessageList(int page) {
        showDialog(R.string.loading, 1);
        MessageApiHelper helper = new MessageApiHelper();
        MessageListRequestEntity requestEntity = new MessageListRequestEntity();
        requestEntity.setPageIndex(page);
        requestEntity.setPageSize(mPageSize);
        requestEntity.setMessType(4);
        rxManager.add(helper.getMessageList(requestEntity).subscribe(new BaseObserver<MessageListResponseEntity.DataBean>() {
            @Override
            protected void onErrorMsg(String message) {
                dismissDialog();
                // A first-page failure replaces the list with the error view; a later page failure
                // marks only the load-more footer as failed, so the user can retry it.
                if (mPageIndex == 1) {
                    adapter.setEmptyView(errorView);
                } else if (mPageIndex > 1) {
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onNext(MessageListResponseEntity.DataBean dataBean) {
                dismissDialog();
                // The clear runs only when an earlier page has loaded and this is not a load-more,
                // such as the reload from onRestart, so the old rows go before setNewData.
                if (messageList != null)

                    if (!isPull) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                messageList = dataBean.getDataItems();
                if (messageList == null) {
                    if (mPageIndex == 1) {
                        adapter.setEmptyView(errorView);
                    } else {
                        adapter.loadMoreEnd();
                    }
                } else {
                    // On page one, a short page ends paging at once; for example 7 items with a
                    // page size of 10 means there are no more pages to request.
                    if (mPageIndex == 1) {
                        adapter.setNewData(messageList);
                        if (messageList.size() < mPageSize) {
                            adapter.loadMoreEnd();
                        }
                    } else if (mPageIndex > 1) {
                        adapter.addData(messageList);
                        adapter.loadMoreComplete();
                    }
                    // Advancing here means the next load-more asks for the following page; an
                    // empty or failed response leaves the index unchanged.
                    mPageIndex++;

                    isPull = false;
                }
            }
        }));
    }

    private void initAdapter() {
        adapter = new MessageAdapter(R.layout.item_message);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A last batch smaller than a full page means the server has run out, so the
                // footer shows the end instead of sending another request.
                if (messageList != null && messageList.size() < mPageSize) {
                    adapter.loadMoreEnd();
                } else {
                    loadMore();
                }

            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(AlarmMessageActivity.this, AlarmInfosActivity.class);
                Bundle bundle = new Bundle();
                messageClick = (MessageListResponseEntity.DataBean.DataItemsBean) adapter.getData().get(position);
                // msgParm holds "vehicleNo&endDateTime&alarmTypeId"
                if (messageClick.getMsgParm() != null) {
                    alarmVehicleNumber = messageClick.getMsgParm().split("&")[0];
                    alarmEndDateTime = messageClick.getMsgParm().split("&")[1];
                    alarmTypeId = messageClick.getMsgParm().split("&")[2];
                } else {
                    alarmVehicleNumber = null;
                    alarmEndDateTime = null;
                    alarmTypeId = null;
                }

                bundle.putString("alarm_vehicle_no", alarmVehicleNumber);
                bundle.putString("alarm_end_date_time", alarmEndDateTime);
                bundle.putString("alarm_type_id", alarmTypeId);
                // alarm_is_read carries the message id when the message is unread, and 0 when it
                // has already been read.
                if (messageClick.isIsRead() == false) {
                    bundle.putInt("alarm_is_read", messageClick.getId());
                } else {
                    bundle.putInt("alarm_is_read", 0);
                }
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void loadMore() {
        isPull = true;
        getAlarmMessageList(mPageIndex);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to views in this activity's layout; it runs after
        // super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Resetting to page 1 with isPull false makes the response replace the current rows, not
        // append to them.
        mPageIndex = 1;
        getAlarmMessageList(mPageIndex);
    }
}
