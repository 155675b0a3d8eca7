/*
 * Renders one case type per row. It turns the numeric auto-close and auto-check flags into 是 or 否
 * text and prefixes the score, time limit and responsibility values with fixed Chinese labels. The
 * rows have no click handling here.
 */
package prinenor.com.trafficlaw.ui.publishcase.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CaseTypeResEntity;

import java.util.List;

public class CaseTypeRvAdapter extends BaseQuickAdapter<CaseTypeResEntity.DataBean, BaseViewHolder> {

    public CaseTypeRvAdapter(int layoutResId, @Nullable List<CaseTypeResEntity.DataBean> data) {
        super(layoutResId, data);
    }

    public CaseTypeRvAdapter(@Nullable List<CaseTypeResEntity.DataBean> data) {
        super(data);
    }

    public CaseTypeRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseTypeResEntity.DataBean item) {
        String automaticClosing = null;
        String automaticReview = null;

        // Only the value 1 counts as yes; 0 or any other value shows 否. For example, isAutoClose 1
        // and isAutoCheck 0 give "自动结案：是" and "自动核查：否".
        int isAutoClose = item.getIsAutoClose();
        int isAutoCheck = item.getIsAutoCheck();
        if (isAutoClose == 1) {
            automaticClosing = "是";
        } else {
            automaticClosing = "否";
        }
        if (isAutoCheck == 1) {
            automaticReview = "是";
        } else {
            automaticReview = "否";
        }
        helper.setText(R.id.title_tv, item.getEventTypeName());
        // Each value is appended to its label by string concatenation, so a maxScore of 5 shows
        // "得分：5".
        helper.setText(R.id.score_tv, "得分：" + item.getMaxScore());
        helper.setText(R.id.time_limit_tv, "时限：" + item.getMaxDealTime());
        helper.setText(R.id.automatic_closing_tv, "自动结案：" + automaticClosing);
        helper.setText(R.id.automatic_review_tv, "自动核查：" + automaticReview);
        helper.setText(R.id.responsibility_tv, "责任：" + item.getTag());

        LinearLayout view = helper.getView(R.id.case_type_item_ll);
        ImageView view1 = helper.getView(R.id.selected_img);
    }
}
