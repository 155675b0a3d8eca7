/*
 * Lists regions by name and reports a tap on a name to a listener set by the caller, passing the
 * row's holder and its region entity. If no listener is set, taps do nothing.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.area.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetRegionResponseEntity;

import java.util.List;

public class SelectAreaAdapter extends BaseQuickAdapter<GetRegionResponseEntity.DataBean, BaseViewHolder> {
    /**
     * Read when the tap happens, not when the row is bound. A listener set after the rows are
     * shown still receives their taps.
     */
    private SelectAdapterListener selectAdapterListener;

    public SelectAreaAdapter(@LayoutRes int layoutResId, @Nullable List<GetRegionResponseEntity.DataBean> data) {
        super(layoutResId, data);
    }

    public SelectAreaAdapter(@Nullable List<GetRegionResponseEntity.DataBean> data) {
        super(data);
    }

    public SelectAreaAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public void setSelectAdapterListener(SelectAdapterListener selectAdapterListener) {
        this.selectAdapterListener = selectAdapterListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GetRegionResponseEntity.DataBean item) {
        helper.setText(R.id.text_view, item.getName());
        // The listener sits on the text view itself, so only taps on the name are reported.
        helper.setOnClickListener(R.id.text_view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectAdapterListener!=null){
                    // Passes the holder and entity captured when this row was bound. A recycled
                    // row gets a fresh listener with its new item.
                    selectAdapterListener.onItemClick(helper, item);
                }
            }
        });
    }

    /**
     * Callback for a tapped region, receiving the row's holder and the region it shows.
     */
    public interface SelectAdapterListener {
        void onItemClick(BaseViewHolder holder, GetRegionResponseEntity.DataBean entity);
    }
}
