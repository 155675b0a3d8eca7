// Stand-in for com.github.mikephil.charting.components.YAxis (MPAndroidChart): the axis of the
// entries' values.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
