package prinenor.com.trafficlaw.ui.statisticalReport;

import android.support.annotation.DrawableRes;

/**
 * 报表条目：图标和名称
 */
public class Icon {
    private int resId;
    private String name;

    public Icon(@DrawableRes int resId, String name) {
        this.resId = resId;
        this.name = name;
    }

    public int getResId() {
        return resId;
    }

    public String getName() {
        return name;
    }
}
