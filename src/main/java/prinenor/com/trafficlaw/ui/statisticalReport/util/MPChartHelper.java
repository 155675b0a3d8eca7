/*
 * Fills MPAndroidChart bar, line and pie charts from plain label and value lists supplied by
 * callers. Each public setter builds entries and one or two styled data sets, then attaches the
 * data and redraws with invalidate. For bar and line charts, it also applies shared axis setup
 * through initAxis. The two line setters share setLine and differ only in whether the chart
 * accepts touch.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.util;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 图表工具类：按调用方给的标签和数值设置并填充柱状图、折线图和饼图。
 * Entry i takes x = i, so the x axis shows label i of xAxisValue under it, and a tapped entry's
 * x is its index in the caller's label list.
 */
public class MPChartHelper {

    // 双柱图两组的颜色
    private static final int FIRST_BAR_COLOR = 0xFF5490EB;
    private static final int SECOND_BAR_COLOR = 0xFFFA842D;
    // 折线颜色
    private static final int LINE_COLOR = 0xFF5490EB;
    // 饼图各块的颜色，按顺序循环使用
    private static final int[] PIE_COLORS = {0xFF5490EB, 0xFFFA842D, 0xFFFFC23E, 0xFF45ACF5, 0xFFF77676};

    /**
     * 单一柱状图
     *
     * @param xAxisValue    x 轴标签，与 yAxisValue 一一对应
     * @param yAxisValue    柱的数值
     * @param title         数据集名称，显示在图例上；空串则无图例
     * @param xAxisTextSize x 轴标签字号（dp）
     * @param barColor      柱的颜色
     */
    public static void setBarChart(BarChart barChart, List<String> xAxisValue, List<Float> yAxisValue,
                                   String title, float xAxisTextSize, int barColor) {
        List<BarEntry> entries = new ArrayList<>();
        // Entries follow the size of yAxisValue, not xAxisValue. For example, labels [Mon, Tue]
        // with values [3, 5] give entries (0, 3) and (1, 5), each drawn over the label at its
        // index.
        for (int i = 0; i < yAxisValue.size(); i++) {
            entries.add(new BarEntry(i, yAxisValue.get(i)));
        }
        BarDataSet set = new BarDataSet(entries, title);
        set.setColor(barColor);
        set.setValueTextSize(10f);

        initAxis(barChart, xAxisValue, xAxisTextSize);
        // setData replaces whatever the chart showed before, so calling this again with new lists
        // replaces the old data rather than adding to it.
        barChart.setData(new BarData(set));
        // invalidate triggers a redraw with the new data. Without it, the chart keeps showing its
        // old state until something else redraws it.
        barChart.invalidate();
    }

    /**
     * 柱状图，用于横向柱状图（HorizontalBarChart）和按天的统计柱状图，参数同 setBarChart。
     */
    public static void setHBarChart(BarChart barChart, List<String> xAxisValue, List<Float> yAxisValue,
                                    String title, float xAxisTextSize, int barColor) {
        // Every argument passes through unchanged, so both setters produce identical styling.
        setBarChart(barChart, xAxisValue, yAxisValue, title, xAxisTextSize, barColor);
    }

    /**
     * 双柱状图：每个 x 上两根柱并排，yAxisValue1 用 title1，yAxisValue2 用 title2，图例显示两者。
     */
    public static void setTwoBarChart(BarChart barChart, List<String> xAxisValue, List<Float> yAxisValue1,
                                      List<Float> yAxisValue2, String title1, String title2) {
        List<BarEntry> entries1 = new ArrayList<>();
        List<BarEntry> entries2 = new ArrayList<>();
        // The two lists are walked separately and may differ in length. Entry i of each set takes
        // x = i, so both values for label i share one x position.
        for (int i = 0; i < yAxisValue1.size(); i++) {
            entries1.add(new BarEntry(i, yAxisValue1.get(i)));
        }
        for (int i = 0; i < yAxisValue2.size(); i++) {
            entries2.add(new BarEntry(i, yAxisValue2.get(i)));
        }
        BarDataSet set1 = new BarDataSet(entries1, title1);
        set1.setColor(FIRST_BAR_COLOR);
        set1.setValueTextSize(10f);
        BarDataSet set2 = new BarDataSet(entries2, title2);
        set2.setColor(SECOND_BAR_COLOR);
        set2.setValueTextSize(10f);

        // The label size is fixed at 10 here, unlike the single-bar setters, where the caller
        // chooses it.
        initAxis(barChart, xAxisValue, 10f);
        // Legend entries follow the data set order: set1 with title1 first, then set2.
        barChart.setData(new BarData(set1, set2));
        barChart.invalidate();
    }

    /**
     * 统计报表的折线图，只展示，不响应点击。
     *
     * @param showSetValues 是否在各点上显示数值
     */
    public static void setLineChart(LineChart lineChart, List<String> xAxisValue, List<Float> yAxisValue,
                                    String title, boolean showSetValues) {
        setLine(lineChart, xAxisValue, yAxisValue, title, showSetValues);
        // With touch off, the chart ignores taps, drags and zoom, so no entry can be selected.
        lineChart.setTouchEnabled(false);
        lineChart.invalidate();
    }

    /**
     * 详情页的折线图：点一个点即选中它，图表的 OnChartValueSelectedListener 收到该点，其 x
     * 即它在 xAxisValue 中的下标。
     */
    public static void setDetailLineChart(LineChart lineChart, List<String> xAxisValue, List<Float> yAxisValue,
                                          String title, boolean showSetValues) {
        setLine(lineChart, xAxisValue, yAxisValue, title, showSetValues);
        // Set explicitly rather than left at its default, so the result doesn't depend on an
        // earlier setLineChart call on the same chart.
        lineChart.setTouchEnabled(true);
        lineChart.invalidate();
    }

    /**
     * 饼图：map 的键是各块的标签，值是各块的数值，按 map 的迭代顺序排列；各块显示所占百分比。
     *
     * @param showLegend 是否显示图例
     */
    public static void setPieChart(PieChart pieChart, Map<String, Float> pieValues, String title,
                                   boolean showLegend) {
        List<PieEntry> entries = new ArrayList<>();
        for (Map.Entry<String, Float> value : pieValues.entrySet()) {
            // PieEntry takes the value first and the label second, the reverse of the map's key
            // and value order.
            entries.add(new PieEntry(value.getValue(), value.getKey()));
        }
        // The int constants are boxed into a list for setColors.
        List<Integer> colors = new ArrayList<>();
        for (int color : PIE_COLORS) {
            colors.add(color);
        }
        PieDataSet set = new PieDataSet(entries, title);
        set.setColors(colors);
        set.setValueTextSize(11f);
        set.setValueTextColor(0xFFFFFFFF);

        pieChart.getDescription().setEnabled(false);
        pieChart.getLegend().setEnabled(showLegend);
        // With percent values on, slices show their share of the total. For example, the map {A:
        // 1, B: 3} gives 25% and 75%, whatever the scale of the raw numbers.
        pieChart.setUsePercentValues(true);
        pieChart.setData(new PieData(set));
        pieChart.invalidate();
    }

    /**
     * Builds the line data and axes but neither redraws nor sets touch. Both public line setters
     * do that after it returns, so any new caller must call invalidate itself.
     */
    private static void setLine(LineChart lineChart, List<String> xAxisValue, List<Float> yAxisValue,
                                String title, boolean showSetValues) {
        List<Entry> entries = new ArrayList<>();
        // As with bars, point i gets x = i and sits over label i.
        for (int i = 0; i < yAxisValue.size(); i++) {
            entries.add(new Entry(i, yAxisValue.get(i)));
        }
        LineDataSet set = new LineDataSet(entries, title);
        set.setColor(LINE_COLOR);
        set.setCircleColor(LINE_COLOR);
        set.setLineWidth(2f);
        set.setCircleRadius(3f);
        set.setValueTextSize(10f);
        // showSetValues switches only the number labels at the points. The line and circle styling
        // above applies either way.
        set.setDrawValues(showSetValues);

        initAxis(lineChart, xAxisValue, 10f);
        lineChart.setData(new LineData(set));
    }

    /**
     * 坐标轴：x 轴每个下标一个标签（取自 xAxisValue），无竖网格线；左 y 轴从 0 起，不要右 y 轴；
     * 不显示描述。
     */
    private static void initAxis(BarLineChartBase<?> chart, List<String> xAxisValue, float xAxisTextSize) {
        chart.getDescription().setEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps axis labels on whole x values, so when zoomed in the formatter is
        // never asked for a label between two indices, such as x = 0.5.
        xAxis.setGranularity(1f);
        xAxis.setTextSize(xAxisTextSize);
        // 空列表时格式化器取不到标签，此时也没有数据可画
        if (!xAxisValue.isEmpty()) {
            xAxis.setValueFormatter(new StringAxisValueFormatter(xAxisValue));
        }

        // Starting the left axis at 0 keeps bar heights proportional. For example, values 90 and
        // 95 show as bars of nearly equal height, instead of the axis beginning near 90.
        chart.getAxisLeft().setAxisMinimum(0f);
        // The right axis would repeat the left one's scale, so it is turned off.
        chart.getAxisRight().setEnabled(false);
    }
}
