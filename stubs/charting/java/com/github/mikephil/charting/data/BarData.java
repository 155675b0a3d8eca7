// Stand-in for com.github.mikephil.charting.data.BarData (MPAndroidChart): the bar series of a bar
// chart; several series stand side by side at each x.
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {
    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }
}
