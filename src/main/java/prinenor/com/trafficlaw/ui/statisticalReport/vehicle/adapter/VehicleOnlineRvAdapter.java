/*
 * Shows a ranking of companies by vehicle online rate. Each row has the name, plate number, online
 * rate and online hours. convert fills the text, then initIcon marks the rank from the row
 * position. The top three rows get an icon chosen by pageType, and later rows get a number.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.vehicle.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.responseEntity.VehicleOnLineResEntity;
import prinenor.com.trafficlaw.ui.statisticalReport.util.ReportDataUtil;

import java.util.List;

/**
 * 车辆在线
 */

public class VehicleOnlineRvAdapter extends BaseQuickAdapter<VehicleOnLineResEntity.DataBean,BaseViewHolder> {

    /**
     * These hold the rank views of the row being bound. convert must assign them before calling
     * initIcon, which reads them.
     */
    private ImageView rankImg;
    private TextView rankTv;
     private int pageType;

    public VehicleOnlineRvAdapter(@LayoutRes int layoutResId, @Nullable List<VehicleOnLineResEntity.DataBean> data) {
        super(layoutResId, data);
    }

    public VehicleOnlineRvAdapter(@Nullable List<VehicleOnLineResEntity.DataBean> data) {
        super(data);
    }

    public VehicleOnlineRvAdapter(@LayoutRes int layoutResId, int pageType) {
        super(layoutResId);
        this.pageType = pageType;
    }

    @Override
    protected void convert(BaseViewHolder helper, VehicleOnLineResEntity.DataBean item) {
        int positon = helper.getAdapterPosition();
        rankImg = helper.getView(R.id.rank_img);
        rankTv = helper.getView(R.id.rank_tv);
        helper.setText(R.id.company_tv,item.getName());
        helper.setText(R.id.vehicle_number_tv,item.getVehicleNo());
        // Concatenating with an empty string turns the value into text before it is shown.
        helper.setText(R.id.online_rate_tv,item.getOnLineRate()+"");
        helper.setText(R.id.online_dur_tv,item.getHour()+"");
        initIcon(positon);
        helper.setOnClickListener(R.id.vehicle_online_ll, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
    /**
     * Positions 0 to 2 show icons[0] to icons[2], so the array must have at least three entries.
     * Later positions show the 1-based rank, so position 5 shows "6".
     */
    private void initIcon(int pos){
        int [] icons = ReportDataUtil.getTheFirstThreeIcon(pageType);
        // Both branches set the visibility of both views, because a recycled row may still show
        // the other form.
        if (pos>2){
            rankImg.setVisibility(View.GONE);
            rankTv.setVisibility(View.VISIBLE);
            rankTv.setText(""+(pos+1));
        }else {
            rankImg.setVisibility(View.VISIBLE);
            rankTv.setVisibility(View.GONE);
        switch (pos){
            case 0:
                rankImg.setImageResource(icons[0]);
                break;
            case 1:
                rankImg.setImageResource(icons[1]);
                break;
            case 2:
                rankImg.setImageResource(icons[2]);
                break;
        }
        }
    }
}
