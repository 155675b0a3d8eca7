/*
 * Labels chart axis values with entries from a fixed name array, wrapping past its end.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class VerticalXAxisValueFormatter implements IAxisValueFormatter {

    protected  String[] mAreas;

    public VerticalXAxisValueFormatter(String[] areas) {
        mAreas = areas;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {

        // For example, with three areas 4.6 % 3 is 1.6, which truncates to index 1.
        return mAreas[(int) (value  % mAreas.length)];
    }
}
