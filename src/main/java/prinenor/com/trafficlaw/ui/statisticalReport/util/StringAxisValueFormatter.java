/*
 * Turns MPAndroidChart axis positions into labels by indexing a list of strings.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.util;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class StringAxisValueFormatter implements IAxisValueFormatter {

    private List<String> mStrs;

    public StringAxisValueFormatter(List<String> strs) {

        this.mStrs = strs;

    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {

        // "value" represents the position of the label on the axis (x or y)
        if( (int) value < 0 ){
            // The position is cut to int and clamped to 0..size-1, so with three labels 2.7 and
            // 5.0 both show the third; the list must be non-empty.
            value = 0;
        }else if((int)value > mStrs.size()-1 ){
            value = mStrs.size()-1;
        }
        return mStrs.get((int) value);

    }

}
