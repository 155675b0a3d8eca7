/*
 * Lists special-topic entries by name, one clickable text per row. A click opens
 * `KeyMonitorAreaActivity` for that entry, passing the entry's id as the area id and its name as
 * the screen title.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.specialtopic.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.responseEntity.SpecialTopicResEntity;
import prinenor.com.trafficlaw.ui.statisticalReport.specialtopic.activity.KeyMonitorAreaActivity;

import java.util.List;

/**
 * 专题统计页面
 */

public class SpecialTopicAdapter extends BaseQuickAdapter<SpecialTopicResEntity.DataBean, BaseViewHolder> {
    public SpecialTopicAdapter(int layoutResId, @Nullable List<SpecialTopicResEntity.DataBean> data) {
        super(layoutResId, data);
    }

    public SpecialTopicAdapter(@Nullable List<SpecialTopicResEntity.DataBean> data) {
        super(data);
    }

    public SpecialTopicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SpecialTopicResEntity.DataBean item) {
        TextView tv = helper.getView(R.id.specia_topic_tv);
        tv.setText(item.getName());
        // A new listener is set on every bind and replaces the old one, so a recycled row always
        // opens its current entry.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast needs the adapter's `mContext` to be an Activity; any other context
                // makes it fail with a `ClassCastException` on click.
                KeyMonitorAreaActivity.startKeyMonitorAreaActivity(((Activity)mContext),item.getId(),item.getName());

            }
        });

    }
}
