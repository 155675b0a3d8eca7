/*
 * Renders a mixed list of ReportSection headers and Icon rows: the base adapter picks the header
 * or item layout for each entry, then calls convertHead or convert.
 */
package prinenor.com.trafficlaw.ui.statisticalReport;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenor.commonlibrary.utils.DimenUtils;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.utils.util;

import java.util.List;

public class SectionAdapter extends BaseSectionQuickAdapter<ReportSection, BaseViewHolder> {

    private List<ReportSection> mData;

    public SectionAdapter(int layoutResId, int sectionHeadResId, List<ReportSection> data) {
        super(layoutResId, sectionHeadResId, data);
        this.mData = data;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ReportSection item) {
        helper.setText(R.id.header_tv, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportSection item) {
        Icon icon = item.t;
        // Each row shows its icon's name, with the icon's drawable attached to the text view
        // through util.setTextDrawable and 6dp padding.
        TextView tv = helper.getView(R.id.sec_content_tv);
        tv.setText(icon.getName());
        util.setTextDrawable(tv,tv.getContext(),icon.getResId(), 2, DimenUtils.dpToPxInt(6));
    }


}
