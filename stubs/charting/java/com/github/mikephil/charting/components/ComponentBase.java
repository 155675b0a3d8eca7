// Stand-in for com.github.mikephil.charting.components.ComponentBase (MPAndroidChart): what axes,
// legend and description share: shown or not, text size and colour.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.ChartUtils;

public abstract class ComponentBase {
    private boolean enabled = true;
    // 像素
    private float textSize = ChartUtils.dpToPx(10f);
    private int textColor = 0xFF3A3D44;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Text size in dp. */
    public void setTextSize(float size) {
        this.textSize = ChartUtils.dpToPx(size);
    }

    /** Text size in px. */
    public float getTextSize() {
        return textSize;
    }

    public int getTextColor() {
        return textColor;
    }
}
