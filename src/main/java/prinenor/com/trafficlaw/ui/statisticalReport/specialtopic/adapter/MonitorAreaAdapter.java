/*
 * Fills a ranked list row for each monitored-area detail entry: vehicle number, company name and
 * count. The rank comes from the row's adapter position, not from the data. `convert` collects the
 * row's views and hands the rank views to `initIconView`. That method shows a medal image for the
 * first three rows and a plain number for the rest.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.specialtopic.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.responseEntity.MonitorAreaResEntity;

import java.util.List;

/**
 * 监测区域页面
 */

public class MonitorAreaAdapter extends BaseQuickAdapter<MonitorAreaResEntity.DataBean.DetailsBean,BaseViewHolder> {
    public MonitorAreaAdapter(int layoutResId, @Nullable List<MonitorAreaResEntity.DataBean.DetailsBean> data) {
        super(layoutResId, data);
    }

    public MonitorAreaAdapter(@Nullable List<MonitorAreaResEntity.DataBean.DetailsBean> data) {
        super(data);
    }

    public MonitorAreaAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper,  MonitorAreaResEntity.DataBean.DetailsBean item) {
        // The rank is taken from list order, so the data must already be sorted for the medals to
        // mean anything.
        int position = helper.getAdapterPosition();
        TextView vehicleNum = helper.getView(R.id.item_site_tv);
        TextView comName = helper.getView(R.id.item_area_name_tv);
        TextView entranceTimes = helper.getView(R.id.unload_nums_tv);
        TextView rankTv = helper.getView(R.id.item_rank_tv);
        ImageView rankImg = helper.getView(R.id.item_img);

        // Both rank views have their visibility set on every bind, because recycled rows may still
        // carry a state from another position.
        initIconView(rankTv,rankImg,position);

        vehicleNum.setText(item.getVehicleNo());
        comName.setText(item.getCmpName());
        // Concatenating with "" turns the count into text, so `setText` does not treat the number
        // as a string resource id.
        entranceTimes.setText(""+item.getCount());

    }

    private void initIconView(TextView rankTv, ImageView rankImg, int position) {
        // Positions are zero-based: position 3, the fourth row, hides the image and shows "4".
        if (position>2) {
            rankImg.setVisibility(View.GONE);
            rankTv.setVisibility(View.VISIBLE);

            rankTv.setText(""+(position+1));
        }else {
            rankImg.setVisibility(View.VISIBLE);
            rankTv.setVisibility(View.GONE);

            // Only positions 0, 1 and 2 reach here, and each gets the first, second or third medal
            // icon.
            switch (position) {
                case 0:
                    rankImg.setImageResource(R.mipmap.commonreport_thehighest_first_icon);
                    break;
                case 1:
                    rankImg.setImageResource(R.mipmap.commonreport_thehighest_second_icon);
                    break;
                case 2:
                    rankImg.setImageResource(R.mipmap.commonreport_thehighest_third_icon);
                    break;
            }
        }
    }
}
