/* Stand-in for LineChart (MPAndroidChart): draws its LineData sets as lines with circles and
 * formatted values, over the left axis (labels and dashed grid) and the x axis labels. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends Chart<LineData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * The right axis is held only so callers can configure it and is never drawn, unlike the
     * library, which draws a right axis by default.
     */
    private final YAxis axisRight = new YAxis();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    @Override
    protected boolean hasValues() {
        if (data == null) return false;
        for (ILineDataSet set : data.getDataSets()) if (set.getEntryCount() > 0) return true;
        return false;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        // The y range is the exact data extent or the set axis bounds, without the 10 percent
        // space above and below that the library adds by default; entries with y 2 and 8 give a
        // range of exactly 2 to 8.
        if (axisLeft.getAxisMinimum() != null) minY = axisLeft.getAxisMinimum();
        if (axisLeft.getAxisMaximum() != null) maxY = axisLeft.getAxisMaximum();
        if (maxY <= minY) maxY = minY + 1f;
        if (maxX <= minX) maxX = minX + 1f;
        float text = 10 * density;
        float left = axisLeft.isEnabled() ? 48 * density : 8 * density;
        float right = getWidth() - 8 * density, top = 8 * density, bottom = getHeight() - 2 * text;
        float sx = (right - left) / (maxX - minX), sy = (bottom - top) / (maxY - minY);

        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(text);
        linePaint.setStyle(Paint.Style.STROKE);
        if (axisLeft.isEnabled()) {
            int count = Math.max(axisLeft.getLabelCount(), 2);
            float[] dash = axisLeft.getGridDash();
            linePaint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dash[0], dash[1]}, dash[2]));
            linePaint.setColor(Color.LTGRAY);
            linePaint.setStrokeWidth(1f);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i < count; i++) {
                float value = minY + (maxY - minY) * i / (count - 1);
                float y = bottom - (value - minY) * sy;
                canvas.drawLine(left, y, right, y, linePaint);
                canvas.drawText(axisLeft.format(value), left - 4 * density, y + text / 3f, textPaint);
            }
            linePaint.setPathEffect(null);
        }
        if (xAxis.isEnabled()) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            // Labels always fall on every multiple of the granularity within the x range, e.g. x
            // 0.5 to 3 with granularity 1 gives 1, 2 and 3; the library spaces labels by its label
            // count and uses granularity only as a minimum gap.
            float step = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1f;
            for (float x = (float) Math.ceil(minX / step) * step; x <= maxX; x += step) {
                canvas.drawText(xAxis.format(x), left + (x - minX) * sx, bottom + text * 1.5f, textPaint);
            }
            if (xAxis.isDrawAxisLineEnabled()) canvas.drawLine(left, bottom, right, bottom, linePaint);
        }
        for (ILineDataSet set : data.getDataSets()) {
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(set.getLineWidth() * density);
            linePaint.setStyle(Paint.Style.STROKE);
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = left + (e.getX() - minX) * sx, y = bottom - (e.getY() - minY) * sy;
                if (i == 0) path.moveTo(x, y);
                else path.lineTo(x, y);
            }
            canvas.drawPath(path, linePaint);
            linePaint.setStyle(Paint.Style.FILL);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(set.getColor());
            textPaint.setTextSize(set.getValueTextSize() * density);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = left + (e.getX() - minX) * sx, y = bottom - (e.getY() - minY) * sy;
                linePaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, set.getCircleRadius() * density, linePaint);
                if (set.isDrawCircleHoleEnabled()) {
                    linePaint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, set.getCircleRadius() * density / 2f, linePaint);
                }
                String label = set.getValueFormatter() != null ? set.getValueFormatter().getFormattedValue(e.getY()) : String.valueOf(e.getY());
                canvas.drawText(label, x, y - set.getCircleRadius() * density - 2 * density, textPaint);
            }
        }
    }
}
