// Stand-in for com.github.mikephil.charting.components.XAxis (MPAndroidChart): the axis of the
// entries' x values (the categories of a bar or line chart).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
