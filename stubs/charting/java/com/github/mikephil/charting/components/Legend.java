// Stand-in for com.github.mikephil.charting.components.Legend (MPAndroidChart): the row of colour
// keys and labels under a chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
