/*
 * Binds each vehicle record to one list row: the adapter base class inflates the row layout given
 * to a constructor, and convert writes the record's vehicle number into that row's text view.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.VideoMonitoring.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.responseEntity.VideoVehicleListResEntity;

import java.util.List;

public class VideoVehicleListAdapter extends BaseQuickAdapter<VideoVehicleListResEntity.DataBean, BaseViewHolder> {
    public VideoVehicleListAdapter(@LayoutRes int layoutResId, @Nullable List<VideoVehicleListResEntity.DataBean> data) {
        super(layoutResId, data);
    }

    public VideoVehicleListAdapter(@Nullable List<VideoVehicleListResEntity.DataBean> data) {
        super(data);
    }

    public VideoVehicleListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoVehicleListResEntity.DataBean item) {
        // The row layout must contain a view with id vehicle_number, and it must be a TextView, or
        // this cast fails for every row.
        TextView vehicleNumber = (TextView) helper.getView(R.id.vehicle_number);
        vehicleNumber.setText(item.getVehicleNo());
    }
}
