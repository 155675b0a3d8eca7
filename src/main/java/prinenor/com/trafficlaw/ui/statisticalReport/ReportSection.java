/*
 * List entry for a sectioned adapter: either a header holding only text or a row wrapping one
 * Icon.
 */
package prinenor.com.trafficlaw.ui.statisticalReport;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 拓展的条目实体类
 */
public class ReportSection extends SectionEntity<Icon> {


    public ReportSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ReportSection(Icon icon) {
        super(icon);
    }
}
