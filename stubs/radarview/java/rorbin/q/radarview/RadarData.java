// Stand-in for rorbin.q.radarview.RadarData (RadarView library): one series of a radar chart, one
// value per vertex, with its line width, colour and how its values are written.
package rorbin.q.radarview;

import android.content.res.Resources;

import java.util.List;

public class RadarData {
    private final List<Float> value;
    private int color = 0xFF5490EB;
    private boolean valueTextEnable;
    private int valueTextColor = 0xFF3A3D44;
    // 像素
    private float valueTextSize = 10 * Resources.getSystem().getDisplayMetrics().density;
    private float lineWidth = Resources.getSystem().getDisplayMetrics().density;

    public RadarData(List<Float> value) {
        this.value = value;
    }

    public List<Float> getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }

    /** Whether each value is written beside its point. */
    public void setValueTextEnable(boolean enable) {
        this.valueTextEnable = enable;
    }

    public boolean isValueTextEnable() {
        return valueTextEnable;
    }

    // 名字照调用方的拼写
    public void setVauleTextColor(int color) {
        this.valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    /** Value text size in px. */
    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    /** Line width in px. */
    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }
}
