/*
 * Shows a paged list of system messages (message type 1) and opens the detail screen for a tapped
 * item. doBusiness requests the first page, sets up the list and its error view, and then builds
 * the adapter. getSystemMessageList sends the page index and mPageSize. Its observer either
 * replaces or appends rows, then advances mPageIndex and clears isPull. The adapter's load-more
 * callback asks for the next page only while the last page came back full. onRestart reloads from
 * page 1 when the user comes back from another screen.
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

public class SystemMessageActivity extends BaseActivity {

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

    /**
     * Page size sent with every request; a response with fewer items than this is treated as the
     * last page.
     */
    private int mPageSize = 10;
    /**
     * One-based index of the next page to request. A value of 1 means the next response replaces
     * the rows, and a higher value means it is appended; after a first page of 10 items it becomes
     * 2.
     */
    private int mPageIndex = 1;

    private MessageAdapter adapter;
    private View errorView;
    /**
     * True while a load-more request is pending, so onNext appends the new page instead of
     * clearing the existing rows first.
     */
    private boolean isPull;

    /**
     * Holds only the most recently received page, not the whole list; the load-more callback reads
     * its size.
     */
    private List<MessageListResponseEntity.DataBean.DataItemsBean> messageList;
    private int sendId;
    private MessageListResponseEntity.DataBean.DataItemsBean messageClick;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initView() {
        findViewById(R.id.title_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.title_center_text)).setText(R.string.system_message);
    }

    @Override
    public void doBusiness(Context mContext) {
        getSystemMessageList(mPageIndex);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        int spacing = DimenUtils.dpToPxInt(5);
        recyclerView.addItemDecoration(new OffsetDecoration(spacing));
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        // Inflated against the list's parent without attaching it, so it gets proper layout
        // params; it is shown as the adapter's empty view when the first page fails or has no
        // items.
        errorView = getLayoutInflater()
                .inflate(R.layout.error_view, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSystemMessageList(1);
            }
        });
        initAdapter();
    }

    private void initAdapter() {
        adapter = new MessageAdapter(R.layout.item_message);
        adapter.setOnLoadMoreListener(() -> {
            // A short last page means no more data: 7 items against a page size of 10 ends
            // loading, while exactly 10 triggers another request; a null list also falls through
            // to loadMore.
            if (messageList != null && messageList.size() < mPageSize) {
                adapter.loadMoreEnd();
            } else {
                loadMore();
            }
        }, recyclerView);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped item's sendId is passed as "send_id" with message type 1, so the detail
            // screen knows which message and category to load.
            messageClick = (MessageListResponseEntity.DataBean.DataItemsBean) adapter.getData().get(position);
            sendId = messageClick.getSendId();
            Intent intent = new Intent(SystemMessageActivity.this, MessageDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("send_id", sendId);
            bundle.putInt("message_type_id", 1);
            intent.putExtras(bundle);
            startActivity(intent);
        });
        recyclerView.setAdapter(adapter);
    }

    private void loadMore() {
        // Set before the request so the response is appended rather than wiping the current rows.
        isPull = true;
        getSystemMessageList(mPageIndex);
    }

    private void getSystemMessageList(int pageIndex) {
        showDialog(R.string.loading, 1);
        MessageApiHelper messageApiHelper = new MessageApiHelper();
        MessageListRequestEntity messageListRequestEntity = new MessageListRequestEntity();
        messageListRequestEntity.setPageIndex(pageIndex);
        messageListRequestEntity.setPageSize(mPageSize);
        messageListRequestEntity.setMessType(1);
        rxManager.add(messageApiHelper.getMessageList(messageListRequestEntity)
                .subscribe(new BaseObserver<MessageListResponseEntity.DataBean>() {
                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissDialog();
                        // The branch is chosen by the page being requested: a failed first page
                        // shows the error view, and a later page marks load-more as failed so it
                        // can be retried.
                        if (mPageIndex == 1) {
                            adapter.setEmptyView(errorView);
                        } else if (mPageIndex > 1) {
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onNext(MessageListResponseEntity.DataBean data) {
                        dismissDialog();
                        // A refresh (not a load-more) clears any rows already shown before the new
                        // page replaces them.
                        if (null != messageList && !isPull) {
                            adapter.getData().clear();
                            adapter.notifyDataSetChanged();
                        }
                        messageList = data.getDataItems();
                        if (null != messageList) {
                            if (mPageIndex == 1) {
                                adapter.setNewData(messageList);
                                // A first page that is already short ends load-more at once, so
                                // the footer does not try to fetch again.
                                if (messageList.size() < mPageSize) {
                                    adapter.loadMoreEnd();
                                }
                            } else if (mPageIndex > 1) {
                                adapter.addData(messageList);
                                adapter.loadMoreComplete();
                            }
                            // The index advances only when a page actually arrived, so a null
                            // result leaves the same page to be requested again.
                            mPageIndex++;
                            isPull = false;
                        } else {
                            // No items: on the first page the error view is shown, and on a later
                            // page load-more simply ends.
                            if (mPageIndex == 1) {
                                adapter.setEmptyView(errorView);
                            } else if (mPageIndex > 1) {
                                adapter.loadMoreEnd();
                            }
                        }
                    }
                }));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reset to the first page so the response replaces the list with fresh data instead of
        // appending to it.
        mPageIndex = 1;
        getSystemMessageList(mPageIndex);
    }
}
