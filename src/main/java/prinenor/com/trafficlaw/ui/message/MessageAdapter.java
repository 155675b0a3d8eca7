package prinenor.com.trafficlaw.ui.message;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.responseEntity.MessageListResponseEntity;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageListResponseEntity.DataBean.DataItemsBean, BaseViewHolder> {

    public MessageAdapter(@LayoutRes int layoutResId, @Nullable List<MessageListResponseEntity.DataBean.DataItemsBean> data) {
        super(layoutResId, data);
    }

    public MessageAdapter(@Nullable List<MessageListResponseEntity.DataBean.DataItemsBean> data) {
        super(data);
    }

    public MessageAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListResponseEntity.DataBean.DataItemsBean item) {
        helper.setText(R.id.title,"您有一条消息");
        helper.setText(R.id.time,item.getCreateTime().replace("T"," "));
        helper.setText(R.id.description_tv,item.getContent());
        if (item.isIsRead()){
            helper.getView(R.id.check_tv).setVisibility(View.VISIBLE);
            helper.getView(R.id.no_check_tv).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.check_tv).setVisibility(View.GONE);
            helper.getView(R.id.no_check_tv).setVisibility(View.VISIBLE);
        }
    }


}
