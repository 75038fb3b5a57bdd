/*
 * Styles MPAndroidChart pie and line charts and fills them with data. A caller prepares a pie
 * chart with initPieChart, then passes slice entries to setPieData, which picks the San palette
 * when type is 3 and the SI palette otherwise. Each initLineChart overload styles the axes, builds
 * one line series per value list, gives each point its list position as x, labels x from a copied
 * label list, then sets the data and redraws. The two public palettes are shared by both chart
 * kinds.
 */
package com.evnovo.hq.m_shop.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Stateless helpers; every method is static and works only on the chart and lists it is given.
 */
public class ChartUtils {
    /**
     * Three colors for a type-3 pie and for the three lines of the shorter initLineChart, by
     * index; the first and last entries hold the same value.
     */
    public static int[] San = {
            Color.rgb(5, 138, 235),
            Color.rgb(47, 193, 224),
            Color.rgb(5, 138, 235)
    };
    /**
     * Four colors for every other pie type and for the four-series initLineChart; SI[3] holds the
     * same value as SI[0].
     */
    public static int[] SI = {
            Color.rgb(5, 138, 235),
            Color.rgb(47, 224, 159),
            Color.rgb(0, 71, 156),
            Color.rgb(5, 138, 235)
    };

    /**
     * 设置饼状图
     *
     * @param mIsHole    是否是圆环
     * @param bottomText 圆中心文字
     * @param rightText  圆中心文字
     */
    public static void initPieChart(PieChart pc_collect, boolean mIsHole, String bottomText, String rightText) {
        // Percent mode shows slice values as shares of the total, which the PercentFormatter set
        // in setPieData then formats.
        pc_collect.setUsePercentValues(true);
        pc_collect.getDescription().setEnabled(false);
        pc_collect.setExtraOffsets(10, 10, 10, 10);
        pc_collect.setDragDecelerationEnabled(true);
        pc_collect.setDragDecelerationFrictionCoef(0.95f);
        // Center text is set only for a ring, so bottomText and rightText are not used when
        // mIsHole is false.
        if (mIsHole) {
            pc_collect.setCenterText(generateCenterSpannableText(bottomText, rightText));
        }
        pc_collect.setDrawHoleEnabled(mIsHole);
        pc_collect.setHoleColor(Color.WHITE);
        pc_collect.setTransparentCircleColor(Color.WHITE);
        pc_collect.setTransparentCircleAlpha(110);
        pc_collect.setHoleRadius(58f);
        pc_collect.setTransparentCircleRadius(41f);
        pc_collect.setDrawCenterText(true);
        pc_collect.setRotationAngle(0);
        // Rotation and tap highlighting are off, so the chart stays still once the 1400 ms Y
        // animation ends.
        pc_collect.setRotationEnabled(false);
        pc_collect.setHighlightPerTapEnabled(false);
        pc_collect.setNoDataText("暂无数据");
        pc_collect.animateY(1400);
        // The legend sits outside the plot at the top left, one entry per row.
        Legend legend = pc_collect.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setDrawInside(false);
        legend.setXEntrySpace(7f);
        legend.setYEntrySpace(0f);
        legend.setYOffset(0f);
        pc_collect.setEntryLabelColor(Color.WHITE);
        pc_collect.setEntryLabelTextSize(12f);
    }

    private static SpannableString generateCenterSpannableText(String bottomText, String rightText) {
        // The strings are joined by a newline and every character from index 4 on is colored red.
        // Example: "ABCD" and "12" give "ABCD\n12", length 7, so the newline and "12" turn red,
        // while "ABCDEF" would also color "EF". The joined text needs at least 4 characters, or
        // setSpan throws.
        SpannableString spannableString = new SpannableString(bottomText + "\n" + rightText);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF0000"));
        spannableString.setSpan(foregroundColorSpan, 4, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * @param type     数据个数
     */
    public static void setPieData(List<PieEntry> yVals, PieChart pieChart, int type) {
        PieDataSet dataSet = new PieDataSet(yVals, "");
        dataSet.setSliceSpace(2f);
        dataSet.setSelectionShift(2f);
        List<Integer> colors = new ArrayList<Integer>();
        // Only type 3 selects San; any other value, including 0 or 4, selects SI, so type picks
        // the palette and sets no limit on the entry count.
        if (type == 3) {
            for (int c : San) {
                colors.add(c);
            }
        } else {
            for (int c : SI) {
                colors.add(c);
            }
        }
        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        // Values are drawn outside the slices; the three settings above shape the line that links
        // each value to its slice.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData data = new PieData(dataSet);
        data.setDrawValues(true);
        // The formatter gets the chart so it can follow the percent mode turned on in
        // initPieChart.
        data.setValueFormatter(new PercentFormatter(pieChart));
        data.setValueTextSize(12f);
        data.setValueTextColor(Color.BLACK);
        pieChart.setData(data);
        // Clearing any highlight and invalidating makes the new data draw at once.
        pieChart.highlightValue(null);
        pieChart.invalidate();
    }


    /**
     * 拼团、团购、秒杀
     */

    public static void initLineChart(LineChart lineChart, List<String> quarterStrs, List<Float> dataBooking, List<Float> dataGroupon,
                                     List<Float> dataKill) {

        lineChart.getAxisRight().setEnabled(false);
        lineChart.getDescription().setEnabled(false);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        // Granularity 1 keeps x steps whole, matching the integer x of each entry.
        xAxis.setGranularity(1f);
        // The labels are copied, so later changes to quarterStrs do not change the axis text.
        final List<String> quarterStrList = new ArrayList<>();
        quarterStrList.addAll(quarterStrs);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The cast truncates x before the modulo: with 4 labels, x = 5.0 shows label 1. An
                // empty label list makes this an integer division by zero once labels are drawn.
                return quarterStrList.get((int) value % quarterStrList.size());
            }
        });
        YAxis leftAxis = lineChart.getAxisLeft();
        final DecimalFormat mFormat1 = new DecimalFormat("0.00");
        // Y starts at 0 with ten dashed-grid labels, each printed with two decimals, e.g. 3.5
        // becomes 3.50.
        leftAxis.setAxisMinimum(0f);
        leftAxis.enableGridDashedLine(5, 5, 5);
        leftAxis.setLabelCount(10);
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return mFormat1.format(value);
            }
        });

        // Each value takes its list index as x, so the series line up by position; a shorter list
        // simply ends earlier.
        List<Entry> entries1 = new ArrayList<>();
        for (int i = 0; i < dataBooking.size(); i++) {
            entries1.add(new Entry(i, dataBooking.get(i)));
        }

        LineDataSet bookingSet = new LineDataSet(entries1, "拼团");
        bookingSet.setLineWidth(1f);
        bookingSet.setCircleRadius(3f);
        // Series colors follow San by index: booking 0, groupon 1, kill 2.
        bookingSet.setHighLightColor(San[0]);
        bookingSet.setColor(San[0]);
        bookingSet.setCircleColor(San[0]);
        bookingSet.setValueTextSize(10f);
        bookingSet.setDrawCircleHole(false);
        bookingSet.setDrawFilled(false);
        bookingSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        bookingSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return mFormat1.format(value);
            }
        });

        List<Entry> entries2 = new ArrayList<>();
        for (int i = 0; i < dataGroupon.size(); i++) {
            entries2.add(new Entry(i, dataGroupon.get(i)));
        }

        LineDataSet grouponSet = new LineDataSet(entries2, "团购");
        grouponSet.setLineWidth(1f);
        grouponSet.setCircleRadius(3f);
        grouponSet.setHighLightColor(San[1]);
        grouponSet.setColor(San[1]);
        grouponSet.setCircleColor(San[1]);
        grouponSet.setValueTextSize(10f);
        grouponSet.setDrawCircleHole(false);
        grouponSet.setDrawFilled(false);
        grouponSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        grouponSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return mFormat1.format(value);
            }
        });

        List<Entry> entries3 = new ArrayList<>();

        for (int i = 0; i < dataKill.size(); i++) {
            entries3.add(new Entry(i, dataKill.get(i)));
        }

        LineDataSet killSet = new LineDataSet(entries3, "秒杀");
        killSet.setLineWidth(1f);
        killSet.setCircleRadius(3f);
        killSet.setHighLightColor(San[2]);
        killSet.setColor(San[2]);
        killSet.setCircleColor(San[2]);
        killSet.setValueTextSize(10f);
        killSet.setDrawCircleHole(false);
        killSet.setDrawFilled(false);
        killSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return mFormat1.format(value);
            }
        });

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(bookingSet);
        dataSets.add(grouponSet);
        dataSets.add(killSet);

        LineData mLineData = new LineData(dataSets);
        lineChart.setData(mLineData);
        // The chart's description is replaced by a new disabled one, so none is drawn.
        Description description = new Description();
        description.setEnabled(false);
        lineChart.setDescription(description);
        lineChart.invalidate();
    }

    /**
     * 拼团、团购、秒杀、优惠券
     */

    public static void initLineChart(LineChart lineChart, List<String> quarterStrs, List<Float> dataBooking, List<Float> dataGroupon,
                                     List<Float> dataKill, List<Float> dataCoupon) {

        // Same steps as the three-series overload, but colors come from SI and the axis and most
        // value labels drop the fraction through an int cast.
        lineChart.getAxisRight().setEnabled(false);
        lineChart.getDescription().setEnabled(false);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setGranularity(1f);
        final List<String> quarterStrList = new ArrayList<>();
        quarterStrList.addAll(quarterStrs);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return quarterStrList.get((int) value % quarterStrList.size());
            }
        });
        YAxis leftAxis = lineChart.getAxisLeft();
        final DecimalFormat mFormat1 = new DecimalFormat("0.00");
        leftAxis.setAxisMinimum(0f);
        leftAxis.enableGridDashedLine(5, 5, 5);
        leftAxis.setLabelCount(10);
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The cast truncates rather than rounds, so 12.7 labels as 12 and 0.9 as 0.
                return "" + (int) value;
            }
        });

        List<Entry> entries1 = new ArrayList<>();
        for (int i = 0; i < dataBooking.size(); i++) {
            entries1.add(new Entry(i, dataBooking.get(i)));
        }

        LineDataSet bookingSet = new LineDataSet(entries1, "拼团");
        bookingSet.setLineWidth(1f);
        bookingSet.setCircleRadius(3f);
        bookingSet.setHighLightColor(SI[0]);
        bookingSet.setColor(SI[0]);
        bookingSet.setCircleColor(SI[0]);
        bookingSet.setValueTextSize(10f);
        bookingSet.setDrawCircleHole(false);
        bookingSet.setDrawFilled(false);
        bookingSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        bookingSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "" + (int) value;
            }
        });

        List<Entry> entries2 = new ArrayList<>();
        for (int i = 0; i < dataGroupon.size(); i++) {
            entries2.add(new Entry(i, dataGroupon.get(i)));
        }

        LineDataSet grouponSet = new LineDataSet(entries2, "团购");
        grouponSet.setLineWidth(1f);
        grouponSet.setCircleRadius(3f);
        grouponSet.setHighLightColor(SI[1]);
        grouponSet.setColor(SI[1]);
        grouponSet.setCircleColor(SI[1]);
        grouponSet.setValueTextSize(10f);
        grouponSet.setDrawCircleHole(false);
        grouponSet.setDrawFilled(false);
        grouponSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        grouponSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "" + (int) value;
            }
        });

        List<Entry> entries3 = new ArrayList<>();

        for (int i = 0; i < dataKill.size(); i++) {
            entries3.add(new Entry(i, dataKill.get(i)));
        }

        LineDataSet killSet = new LineDataSet(entries3, "秒杀");
        killSet.setLineWidth(1f);
        killSet.setCircleRadius(3f);
        killSet.setHighLightColor(SI[2]);
        killSet.setColor(SI[2]);
        killSet.setCircleColor(SI[2]);
        killSet.setValueTextSize(10f);
        killSet.setDrawCircleHole(false);
        killSet.setDrawFilled(false);
        // Kill values keep two decimals, e.g. 12.7 shows as 12.70, while the other three series
        // show whole numbers.
        killSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return mFormat1.format(value);
            }
        });

        // Coupon values also take their index as x and are colored with SI[3].
        List<Entry> entries4 = new ArrayList<>();
        for (int i = 0; i < dataCoupon.size(); i++) {
            entries4.add(new Entry(i, dataCoupon.get(i)));
        }

        LineDataSet couponSet = new LineDataSet(entries4, "优惠券");
        couponSet.setLineWidth(1f);
        couponSet.setCircleRadius(3f);
        couponSet.setHighLightColor(SI[3]);
        couponSet.setColor(SI[3]);
        couponSet.setCircleColor(SI[3]);
        couponSet.setValueTextSize(10f);
        couponSet.setDrawCircleHole(false);
        couponSet.setDrawFilled(false);
        couponSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "" + (int) value;
            }
        });

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(bookingSet);
        dataSets.add(grouponSet);
        dataSets.add(killSet);
        // The coupon set comes fourth, after the three sets the shorter overload also draws.
        dataSets.add(couponSet);

        LineData mLineData = new LineData(dataSets);
        lineChart.setData(mLineData);
        Description description = new Description();
        description.setEnabled(false);
        lineChart.setDescription(description);
        lineChart.invalidate();
    }
}
