// Stand-in for com.github.mikephil.charting.components.Description (MPAndroidChart): the chart's
// description label. No text can be given to it here, so it draws nothing.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
