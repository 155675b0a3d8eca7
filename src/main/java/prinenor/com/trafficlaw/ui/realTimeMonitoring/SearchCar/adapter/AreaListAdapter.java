/*
 * Fills each row of a city list from a CityEntity.DataBean, putting the city's name and its
 * spelling into two text views. Layout and list handling come from BaseQuickAdapter; this class
 * only maps one item onto one row.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CityEntity;

import java.util.List;

public class AreaListAdapter extends BaseQuickAdapter<CityEntity.DataBean,BaseViewHolder> {
    public AreaListAdapter(@LayoutRes int layoutResId, @Nullable List<CityEntity.DataBean> data) {
        super(layoutResId, data);
    }

    public AreaListAdapter(@Nullable List<CityEntity.DataBean> data) {
        super(data);
    }

    public AreaListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    /**
     * A null item leaves both text views untouched, so a reused row keeps whatever text it showed
     * before.
     */
    @Override
    protected void convert(BaseViewHolder helper, CityEntity.DataBean item) {
        TextView tvArea = helper.getView(R.id.tv_area);
        TextView tvLetter = helper.getView(R.id.letter);
        if(item!=null){
            tvArea.setText(item.getName());
            tvLetter.setText(item.getSpelling());
        }
    }
}
