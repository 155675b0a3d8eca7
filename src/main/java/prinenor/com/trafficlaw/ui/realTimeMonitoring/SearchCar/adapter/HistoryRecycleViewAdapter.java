/*
 * Fills each row of a vehicle's trip history with the total mileage, the start and end time range,
 * and the start and end addresses of one trip. Layout and list handling come from
 * BaseQuickAdapter; this class only formats one item into one row.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetHistoryVehicleResponseEntity;

import java.util.List;

public class HistoryRecycleViewAdapter extends BaseQuickAdapter<GetHistoryVehicleResponseEntity.DataBean,BaseViewHolder> {
    public HistoryRecycleViewAdapter(@LayoutRes int layoutResId, @Nullable List<GetHistoryVehicleResponseEntity.DataBean> data) {
        super(layoutResId, data);
    }

    public HistoryRecycleViewAdapter(@Nullable List<GetHistoryVehicleResponseEntity.DataBean> data) {
        super(data);
    }

    public HistoryRecycleViewAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetHistoryVehicleResponseEntity.DataBean item) {
        TextView tv_mileage_num = helper.getView(R.id.tv_mileage_num);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_origin = helper.getView(R.id.tv_origin);
        TextView tv_destination = helper.getView(R.id.tv_destination);
        // A null item leaves every view in the row untouched, so a reused row keeps its earlier
        // text.
        if(item!=null){
            // Both times are shortened the same way: the 'T' separator becomes a space and a
            // '+08:00' suffix is removed. A null start or end time would throw here.
            String startTime = item.getStartDateTime().replace("T", " ").replace("+08:00", "");
            String endTime = item.getEndDateTime().replace("T", " ").replace("+08:00", "");
            tv_mileage_num.setText("总里程：" + item.getMileage() + "km");
            // The range is shown as the start time, "至" and the end time, with no space around the
            // separator.
            tv_time.setText(startTime + "至" + endTime);
            tv_origin.setText(item.getStartAddress());
            tv_destination.setText(item.getEndAddress());
        }
    }
}
