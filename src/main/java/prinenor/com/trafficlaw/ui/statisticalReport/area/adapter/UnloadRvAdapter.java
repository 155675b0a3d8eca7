/*
 * Binds each unearthed-detail ranking row to its list item by filling the count, department and
 * site text, then choosing a rank marker from the row's adapter position. The first three
 * positions show an icon from the set that ReportDataUtil returns for pageType. Every later
 * position hides the image and shows a one-based rank number instead.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.area.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.responseEntity.UnloadResponseEntity;
import prinenor.com.trafficlaw.ui.statisticalReport.util.ReportDataUtil;

import java.util.List;

public class UnloadRvAdapter extends BaseQuickAdapter<UnloadResponseEntity.DataBean.UnearthedDetailRankModelBean, BaseViewHolder> {

    /**
     * Chooses which top-three icon set is used; only the third constructor assigns it, so the
     * other two leave it at 0.
     */
    private int pageType;

    public UnloadRvAdapter(@LayoutRes int layoutResId, @Nullable List<UnloadResponseEntity.DataBean.UnearthedDetailRankModelBean> data) {
        super(layoutResId, data);
    }

    public UnloadRvAdapter(@Nullable List<UnloadResponseEntity.DataBean.UnearthedDetailRankModelBean> data) {
        super(data);
    }

    public UnloadRvAdapter(@LayoutRes int layoutResId, int pageType) {
        super(layoutResId);
        this.pageType = pageType;
    }

    @Override
    protected void convert(BaseViewHolder helper, UnloadResponseEntity.DataBean.UnearthedDetailRankModelBean item) {
        // Concatenating with an empty string turns the count into text before it reaches setText.
        helper.setText(R.id.unload_nums_tv, "" + item.getUnearthed());
        helper.setText(R.id.item_area_name_tv, item.getDeptmentName());
        helper.setText(R.id.item_site_tv, item.getSiteName());

        TextView rankTv = helper.getView(R.id.item_rank_tv);
        ImageView rankImg = helper.getView(R.id.item_img);

        // The rank comes from the row's current adapter position, not from a field of the item.
        int position = helper.getAdapterPosition();
        int[] icons = ReportDataUtil.getTheFirstThreeIcon(pageType);
        // Positions 0 to 2 are the top three; for example, position 3 lands here and shows "4".
        if (position > 2) {
            /*处理排名内容显示*/
            rankImg.setVisibility(View.GONE);
            rankTv.setVisibility(View.VISIBLE);
            rankTv.setText("" + (helper.getAdapterPosition() + 1));
        } else {
            rankImg.setVisibility(View.VISIBLE);
            rankTv.setVisibility(View.GONE);
            /*设置前三名的图标*/
            switch (position) {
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
