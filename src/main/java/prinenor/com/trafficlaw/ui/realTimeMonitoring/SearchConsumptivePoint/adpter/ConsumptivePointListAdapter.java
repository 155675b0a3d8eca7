/*
 * Binds unloading-point records into recycler rows through BaseQuickAdapter. The three
 * constructors only pass the layout and data on to the base class. For each item, convert sets the
 * name, picks a type icon, and writes the distance and address, or blanks them when a sentinel or
 * null means there is nothing to show.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchConsumptivePoint.adpter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetConsumptivePointListResponseEntity;

import java.util.List;

public class ConsumptivePointListAdapter extends BaseQuickAdapter<GetConsumptivePointListResponseEntity.DataBean.UnLoadModelBean, BaseViewHolder> {
    public ConsumptivePointListAdapter(@LayoutRes int layoutResId, @Nullable List<GetConsumptivePointListResponseEntity.DataBean.UnLoadModelBean> data) {
        super(layoutResId, data);
    }

    public ConsumptivePointListAdapter(@Nullable List<GetConsumptivePointListResponseEntity.DataBean.UnLoadModelBean> data) {
        super(data);
    }

    public ConsumptivePointListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetConsumptivePointListResponseEntity.DataBean.UnLoadModelBean item) {
        TextView consumptivePointName = (TextView) helper.getView(R.id.consumptive_point_name_tv);
        consumptivePointName.setText(item.getUnLoadName());
        ImageView colorConsumptivePoint = (ImageView) helper.getView(R.id.color_consumptive_point_iv);
        // This default also covers any type not listed below, e.g. a type of 4 matches no case and
        // keeps this icon.
        int carResId = R.mipmap.chaxiaonadian_hezhunxiaona_small;
        int status = item.getType();
        switch (status){
            case -1:
               break;
            case 1://合准消纳
                carResId=R.mipmap.chaxiaonadian_hezhunxiaona_small;
                break;
            case 2://开工消纳
                carResId=R.mipmap.chaxiaonadian_kaigongxiaona_small;
                break;
            case 3://回填利用
                carResId=R.mipmap.chaxiaonadian_huitianliyong_small;
                break;
        }
        // Type -1 shows no icon
        if (status!=-1){
            // Rows are recycled, so a type -1 row clears whatever icon its view showed last.
            colorConsumptivePoint.setImageResource(carResId);
        } else {
            colorConsumptivePoint.setImageDrawable(null);
        }
        // The cast drops any fraction, e.g. 123.9 shows as "距离123米"; -1 is the marker for no
        // distance and leaves the field empty.
        int distance = (int) item.getDistance();//距离
        if (distance!=-1){
            helper.setText(R.id.distance,"距离"+distance+"米");
        } else {
            helper.setText(R.id.distance,"");
        }
        // A null address clears the previous row's text in a recycled view.
        if (item.getAddress()!=null){
            helper.setText(R.id.consumptive_point_location_tv,item.getAddress());
        } else {
            helper.setText(R.id.consumptive_point_location_tv,"");
        }

    }
}
