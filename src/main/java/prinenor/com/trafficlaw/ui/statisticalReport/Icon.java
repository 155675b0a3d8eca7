/*
 * Holds a report entry's drawable resource id and label, set once in the constructor and read only
 * through the two getters.
 */
package prinenor.com.trafficlaw.ui.statisticalReport;

import android.support.annotation.DrawableRes;

import java.io.Serializable;

/**
 * 报表条目：图标和名称(随 ReportSection 放进 Bundle，所以可序列化)
 */
public class Icon implements Serializable {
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
