/*
 * Binds one history trip record per RecyclerView row through BaseQuickAdapter, which calls convert
 * for each shown item; the three constructors only pass the layout and list on to the base class.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchWorkPlace.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetHistoryVehicleResponseEntity;

import java.util.List;

public class TransferRecycleViewAdapter extends BaseQuickAdapter<GetHistoryVehicleResponseEntity.DataBean, BaseViewHolder> {
    public TransferRecycleViewAdapter(@LayoutRes int layoutResId, @Nullable List<GetHistoryVehicleResponseEntity.DataBean> data) {
        super(layoutResId, data);
    }

    public TransferRecycleViewAdapter(@Nullable List<GetHistoryVehicleResponseEntity.DataBean> data) {
        super(data);
    }

    public TransferRecycleViewAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetHistoryVehicleResponseEntity.DataBean item) {
        TextView tv_transfer_mileage_num = helper.getView(R.id.tv_transfer_mileage_num);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_origin = helper.getView(R.id.tv_origin);
        TextView tv_destination = helper.getView(R.id.tv_destination);
        // With a null item the row keeps whatever text it held when it was recycled.
        if (item != null){
            // Both times drop the T separator and a literal +08:00 suffix, so such a string
            // becomes a date and time joined by a space. Any other offset is left in the text.
            String startTime = item.getStartDateTime().replace("T", " ").replace("+08:00","");
            String endTime = item.getEndDateTime().replace("T", " ").replace("+08:00","");
            // e.g. a mileage of 12.5 shows 总里程：12.5km.
            tv_transfer_mileage_num.setText("总里程：" + item.getMileage() + "km");
            tv_time.setText(startTime + "至" + endTime);
            tv_origin.setText(item.getStartAddress());
            tv_destination.setText(item.getEndAddress());
        }
    }
}
