/*
 * Binds one work site per RecyclerView row through BaseQuickAdapter's convert: the site name, an
 * icon picked from the site type, the distance in metres and the address.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchWorkPlace.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetSiteListResponseEntity;

import java.util.List;

public class WorkSiteListAdapter extends BaseQuickAdapter<GetSiteListResponseEntity.DataBean.SiteModelBean,BaseViewHolder> {

    public WorkSiteListAdapter(@LayoutRes int layoutResId, @Nullable List<GetSiteListResponseEntity.DataBean.SiteModelBean> data) {
        super(layoutResId, data);
    }

    public WorkSiteListAdapter(@Nullable List<GetSiteListResponseEntity.DataBean.SiteModelBean> data) {
        super(data);
    }

    public WorkSiteListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetSiteListResponseEntity.DataBean.SiteModelBean item) {
        TextView siteName = helper.getView(R.id.site_name_tv);
        siteName.setText(item.getSiteName());
        // 根据工地类型显示对应图标，类型为-1时不显示图标
        ImageView colorSite = (ImageView) helper.getView(R.id.color_site_iv);
        // This default icon is kept for type 0 and for any type not listed below, e.g. 7 or -3.
        int carResId = R.mipmap.sousuochache_chaozai;
        int status = item.getSiteType();
        if (status != -1) {
            switch (status) {
                case 0:
                    break;
                case 1:
                    carResId = R.mipmap.sousuogongdi_tiqianchutu;
                    break;
                case 2:
                    carResId = R.mipmap.sousuogongdi_weishangbaochutu;
                    break;
                case 3:
                    carResId = R.mipmap.sousuogongdi_shangbaoweichutu;
                    break;
                case 4:
                    carResId = R.mipmap.sousuogongdi_hezhungongdi;
                    break;
                case 5:
                    carResId = R.mipmap.sousuogongdi_shangbaochutu;
                    break;
            }
            // Every type other than -1 sets an image, so the row never keeps a previous site's
            // icon.
            colorSite.setImageResource(carResId);
        } else {
            // Clearing the drawable matters because a recycled row may still hold another site's
            // icon.
            colorSite.setImageDrawable(null);
        }
        // The cast truncates toward zero, e.g. 125.8 becomes 125. A value of -1 clears the
        // distance text.
        int distance = (int) item.getDistance();
        // Because the cast comes first, any distance from -1.99 to -1.0 also becomes -1 and clears
        // the text, while -0.5 becomes 0 and shows 距离0米.
        if (distance != -1){
            helper.setText(R.id.distance,"距离" + distance + "米");
        } else {
            helper.setText(R.id.distance,"");
        }
        // A null address clears whatever text the row already holds.
        if (item.getAddress() != null){
            helper.setText(R.id.site_location_tv,item.getAddress());
        } else {
            helper.setText(R.id.site_location_tv,"");
        }

    }
}
