/*
 * Sets up an MPAndroidChart LineChart to plot two float series against one list of X labels, then
 * redraws it. initLineChart hides the right axis and the description, labels the X axis from the
 * caller's names, and fixes the left axis to the range zero to maxNum. It then builds one line
 * data set per list, coloured from San. Both sets use the list index as X, so xName, sumList and
 * tvSumList are matched by position, and the final invalidate is what makes the new settings
 * appear.
 */
package com.xh.hq.m_rights_management.utils;

import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ChartUtils {
    /**
     * Colours of the two series: index 0 colours the first data set and index 1 the second, so the
     * array must hold at least two entries; it is public and not final, so replacing it or its
     * entries changes every chart set up afterwards.
     */
    public static int[] San = new int[]{
            Color.rgb(107, 169, 244), Color.rgb(0, 71, 156)
    };


    /**
     * The three lists are read by index, so an empty list yields no labels or no points rather
     * than an error; maxNum becomes the fixed top of the left axis.
     */
    public static void initLineChart(final LineChart lineChart, List<String> xName, List<Float> sumList, List<Float> tvSumList, int maxNum) {
        //-----------------右Y轴------------------------------
        // 不显示右Y轴
        lineChart.getAxisRight().setEnabled(false);

        lineChart.getDescription().setEnabled(false);

        //---------------X轴----------------
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // 不显示坐标轴
        xAxis.setDrawAxisLine(false);
        // X轴最小间隔为1
        xAxis.setGranularity(1f);

        // The labels are copied into a list that the formatter below reads on every redraw, so
        // later edits to the caller's xName do not change the labels shown.
        final ArrayList<String> xValues = new ArrayList<>();
        xValues.addAll(xName);

        // Each X label is the caller's name at the index truncated to an int; positions without a
        // name show the index itself, so 3.0 shows as "3".
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The cast truncates toward zero, so -0.5 becomes 0 and shows the first name
                // rather than the numeric fallback.
                int i = (int) value;
                if (i >= 0 && i < xValues.size()) {
                    return xValues.get(i);
                }
                String a = (i) + "";
                return a;
            }
        });


        //--------------左Y轴
        YAxis yAxis = lineChart.getAxisLeft();
        DecimalFormat decimalFormat = new DecimalFormat("0.00");

        // 设置Y轴最大值
        yAxis.setAxisMaximum(maxNum);
        // Together with the maximum above, this pins the axis to 0..maxNum instead of letting the
        // chart fit the range to the data.
        yAxis.setAxisMinimum(0);
        // 设置坐标为虚线
        yAxis.enableGridDashedLine(5f, 5f, 5f);
        // 设置Y轴上标签的数量
        yAxis.setLabelCount(10);


        // Y labels are truncated, not rounded, so a grid value of 9.9 shows as 9.
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                String a = ((int) value) + "";
                return a;
            }
        });
        //----------------

        List<Entry> entries1 = new ArrayList<>();
        // Each value is placed at X equal to its index, so sumList.get(0) sits under the label
        // xName.get(0).
        for (int i = 0; i < sumList.size(); i++) {
            entries1.add(new Entry(i, sumList.get(i)));
        }
        LineDataSet set1 = new LineDataSet(entries1, "购买"); // 数据和名称
        set1.setLineWidth(1f);        //折线粗细
        set1.setCircleRadius(3f);        //数据点半径
        set1.setHighLightColor(San[0]);
        set1.setColor(San[0]);         //折线颜色
        set1.setCircleColor(San[0]);        //数据点颜色
        set1.setValueTextSize(10);
        set1.setDrawCircleHole(false);
        set1.setDrawFilled(false);   //是否填充
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        // Point labels drop the fraction the same way, so 12.8 is drawn as 12.
        set1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                String a = ((int) value) + "";
                return a;
            }
        });


        List<Entry> entries2 = new ArrayList<>();
        // Same index-as-X rule; when this list is longer than xName, its extra points fall back to
        // numeric labels such as 5.
        for (int i = 0; i < tvSumList.size(); i++) {
            entries2.add(new Entry(i, tvSumList.get(i)));
        }
        LineDataSet set2 = new LineDataSet(entries2, "兑换"); // 数据和名称
        set2.setLineWidth(1f);        //折线粗细
        set2.setCircleRadius(3f);        //数据点半径
        set2.setHighLightColor(San[1]);
        set2.setColor(San[1]);         //折线颜色
        set2.setCircleColor(San[1]);        //数据点颜色
        set2.setValueTextSize(10);
        set2.setDrawCircleHole(false);
        set2.setDrawFilled(false);   //是否填充
        set2.setAxisDependency(YAxis.AxisDependency.LEFT);
        set2.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                String a = ((int) value) + "";
                return a;
            }
        });
        // The order of adding fixes each set's index in LineData: set1 at 0 and set2 at 1.
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        dataSets.add(set2);

        LineData data = new LineData(dataSets);


        lineChart.setData(data);

        Description description2 = new Description();
        description2.setEnabled(false);
        lineChart.setDescription(description2);

        // Requests a redraw; without it the new data and axis settings would not show until
        // something else redraws the chart.
        lineChart.invalidate();
    }

}
