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
import prinenor.com.trafficlaw.ui.lawCase.ProcessingCaseDetailActivity;
import prinenor.com.trafficlaw.ui.lawCase.UnclaimedCaseDetailActivity;
import prinenor.com.trafficlaw.widget.OffsetDecoration;

import java.util.List;

/**
 * 案件消息界面
 */

public class CaseMessageActivity extends BaseActivity {

    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.title_back_iv)
    RelativeLayout titleBackIv;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    private MessageAdapter adapter;
    private int mPageIndex = 1;
    private int mPageSize = 10;
    private List<MessageListResponseEntity.DataBean.DataItemsBean> messageList;
    private boolean isPull;
    private View errorView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_case_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void initView() {
        findViewById(R.id.title_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.title_center_text)).setText("案件消息");
    }

    @Override
    public void doBusiness(Context mContext) {
        getCaseMessageList(mPageIndex);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        int itemDecorationSize = DimenUtils.dpToPxInt(5);
        recyclerView.addItemDecoration(new OffsetDecoration(itemDecorationSize));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        errorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCaseMessageList(1);
            }
        });

        initAdapter();

    }

    private void getCaseMessageList(int pageIndex) {
        showDialog(R.string.loading, 1);
        MessageApiHelper helper = new MessageApiHelper();
        MessageListRequestEntity requestEntity = new MessageListRequestEntity();
        requestEntity.setPageIndex(pageIndex);
        requestEntity.setPageSize(mPageSize);
        requestEntity.setMessType(3);
        rxManager.add(helper.getMessageList(requestEntity).subscribe(new BaseObserver<MessageListResponseEntity.DataBean>() {
            @Override
            protected void onErrorMsg(String msg) {
                dismissDialog();
                if (mPageIndex == 1) {
                    adapter.setEmptyView(errorView);
                } else if (mPageIndex > 1) {
                    // 加载更多失败回调
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onNext(MessageListResponseEntity.DataBean dataBean) {
                dismissDialog();
                if (messageList != null) {
                    if (!isPull) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                }
                messageList = dataBean.getDataItems();
                if (messageList == null) {
                    if (mPageIndex == 1) {
                        adapter.setEmptyView(errorView);
                    } else {
                        adapter.loadMoreEnd();
                        isPull = false;
                    }
                } else {
                    if (mPageIndex == 1) {
                        adapter.setNewData(messageList);
                        if (messageList.size() < mPageSize) {
                            adapter.loadMoreEnd();
                        }
                    } else if (mPageIndex > 1) {
                        adapter.addData(messageList);
                        adapter.loadMoreComplete();
                    }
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
                MessageListResponseEntity.DataBean.DataItemsBean item= (MessageListResponseEntity.DataBean.DataItemsBean) adapter.getData().get(position);
                if (item.getObjectStatus()==0){
                    //未认领的案件
                    Intent intent=new Intent(CaseMessageActivity.this,UnclaimedCaseDetailActivity.class);
                    int eventId= Integer.parseInt(item.getObjectId());
                    Bundle bundle=new Bundle();
                    bundle.putInt("event_id",eventId);
                    if (!item.isIsRead()){
                        bundle.putInt("alarm_is_read",item.getId());
                    }else{
                        bundle.putInt("alarm_is_read",0);
                    }
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else{
                    //处理中的案件
                    Intent intent=new Intent(CaseMessageActivity.this,ProcessingCaseDetailActivity.class);
                    int eventId= Integer.parseInt(item.getObjectId());
                    Bundle bundle=new Bundle();
                    bundle.putInt("event_id",eventId);
                    if (!item.isIsRead()){
                        bundle.putInt("alarm_is_read",item.getId());
                    }else{
                        bundle.putInt("alarm_is_read",0);
                    }
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void loadMore() {
        isPull = true;
        getCaseMessageList(mPageIndex);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mPageIndex = 1;
        getCaseMessageList(mPageIndex);
    }
}
