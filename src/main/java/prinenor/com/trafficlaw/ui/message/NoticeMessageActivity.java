/*
 * Lists notice messages (message type 2) in pages of ten and opens MessageDetailActivity for a
 * tapped row. doBusiness requests page 1 and then sets up the RecyclerView, the error view and the
 * adapter; the adapter's load-more callback fetches further pages. Each response either replaces
 * the list or appends to it. mPageIndex, isPull and messageList are shared by the request
 * callbacks and the load-more listener and decide which of these happens. Returning to the screen
 * reloads from page 1.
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
import prinenor.com.trafficlaw.widget.OffsetDecoration;

import java.util.List;

public class NoticeMessageActivity extends BaseActivity {

    @BindView(R.id.title_back_iv)
    RelativeLayout titleBackIv;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Next page to request; it starts at 1 and advances only after a non-null page arrives, so a
     * failed or empty load leaves it where it was.
     */
    private int mPageIndex = 1;
    private int mPageSize = 10;
    private View errorView;
    private MessageAdapter adapter;
    /**
     * Items of the last page received; its size tells the load-more listener whether another page
     * can exist.
     */
    private List<MessageListResponseEntity.DataBean.DataItemsBean> messageList;
    /**
     * True only while a load-more request is pending; it stops the current rows from being cleared
     * when that page arrives.
     */
    private boolean isPull;
    private MessageListResponseEntity.DataBean.DataItemsBean messageClick;
    private int sendId;

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_message;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initView() {
        findViewById(R.id.title_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoticeMessageActivity.this.finish();
            }
        });
        TextView title = (TextView) findViewById(R.id.title_center_text);
        title.setText(R.string.notice_message);
    }

    @Override
    public void doBusiness(Context context) {
        // The request is sent before the list is set up below; its callbacks use adapter, which
        // initAdapter assigns.
        getNoticeMessageList(mPageIndex);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        int spacing = DimenUtils.dpToPxInt(5);
        recyclerView.addItemDecoration(new OffsetDecoration(spacing));
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        // Inflated with the list's parent only for layout params and not attached; it serves as
        // the adapter's empty view, and tapping it requests page 1 again.
        errorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNoticeMessageList(1);
            }
        });
        initAdapter();
    }

    private void getNoticeMessageList(int pageIndex) {
        showDialog(R.string.loading, 1);
        MessageApiHelper apiHelper = new MessageApiHelper();
        MessageListRequestEntity requestEntity = new MessageListRequestEntity();
        requestEntity.setPageIndex(pageIndex);
        requestEntity.setPageSize(mPageSize);
        requestEntity.setMessType(2);
        rxManager.add(apiHelper.getMessageList(requestEntity).subscribe(new BaseObserver<MessageListResponseEntity.DataBean>() {
            @Override
            protected void onErrorMsg(String errorMsg) {
                dismissDialog();
                // Picks the failure display from mPageIndex rather than from the page argument: on
                // the first page the error view replaces the list, and on later pages load-more is
                // marked as failed.
                if (mPageIndex == 1) {
                    adapter.setEmptyView(errorView);
                } else if (mPageIndex > 1) {
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onNext(MessageListResponseEntity.DataBean responseEntity) {
                dismissDialog();
                // A fresh load (not load-more) clears the shown rows before the new page is put
                // in; on the very first load messageList is still null, so nothing is cleared.
                if (messageList != null) {
                    if (!isPull) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                }
                messageList = responseEntity.getDataItems();
                // A missing item list ends paging: on page 1 the error view is shown, and on later
                // pages the adapter reports no more data.
                if (messageList == null) {
                    if (mPageIndex == 1) {
                        adapter.setEmptyView(errorView);
                    } else if (mPageIndex > 1) {
                        adapter.loadMoreEnd();
                    }
                } else {
                    if (mPageIndex == 1) {
                        adapter.setNewData(messageList);
                        // Example: a first page of 7 rows is shown, and paging stops at once since
                        // 7 < 10.
                        if (messageList.size() < mPageSize) {
                            //第一页不足一页时结束加载更多
                            adapter.loadMoreEnd();
                        }
                    } else if (mPageIndex > 1) {
                        adapter.addData(messageList);
                        adapter.loadMoreComplete();
                    }
                    // The page index advances only on success; the load-more flag is then cleared
                    // so the next ordinary load replaces the list.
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
                // A short last page (for example 7 of 10) means no further page exists; a full
                // page of 10 triggers the next request.
                if ((messageList != null) && (messageList.size() < mPageSize)) {
                    adapter.loadMoreEnd();
                } else {
                    loadMore();
                }
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped row from the adapter's data and passes its send id with type 2,
                // both of which MessageDetailActivity reads from its bundle.
                messageClick = (MessageListResponseEntity.DataBean.DataItemsBean) adapter.getData().get(position);
                sendId = messageClick.getSendId();
                Intent intent = new Intent(NoticeMessageActivity.this, MessageDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("send_id", sendId);
                bundle.putInt("message_type_id", 2);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void loadMore() {
        isPull = true;
        getNoticeMessageList(mPageIndex);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Coming back to this screen reloads page 1; isPull is false at that point, so the old rows
     * are cleared and replaced.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        mPageIndex = 1;
        getNoticeMessageList(mPageIndex);
    }
}
