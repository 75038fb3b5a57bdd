/* Stand-in for TimePickerView (com.bigkoo Android-PickerView): wheels for the fields switched on
 * by setType (year, month, day, hour, minute, second) within the range; confirm reports the Date. */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final String[] labels;
    private final Calendar start;
    private final Calendar end;
    private final Calendar selected = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, String[] labels,
                          Calendar start, Calendar end) {
        super(context);
        this.listener = listener;
        this.type = type;
        this.labels = labels;
        this.start = start;
        this.end = end;
        if (start != null && selected.before(start)) selected.setTimeInMillis(start.getTimeInMillis());
        if (end != null && selected.after(end)) selected.setTimeInMillis(end.getTimeInMillis());
    }

    @Override
    protected void addWheels(LinearLayout row) {
        for (int i = 0; i < 6; i++) {
            final int field = FIELDS[i];
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            if (field == Calendar.YEAR) {
                wheel.setMinValue(start != null ? start.get(Calendar.YEAR) : 1900);
                wheel.setMaxValue(end != null ? end.get(Calendar.YEAR) : 2100);
            } else {
                // Only the year wheel follows the range: months, days and times always span their
                // full calendar range, unlike the library, which narrows them in the first and
                // last year of the range, so a date outside the range can be picked here and is
                // clamped only on confirm.
                wheel.setMinValue(field == Calendar.MONTH ? 1 : selected.getActualMinimum(field));
                wheel.setMaxValue(field == Calendar.MONTH ? 12 : selected.getActualMaximum(field));
            }
            wheel.setValue(selected.get(field) + (field == Calendar.MONTH ? 1 : 0));
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    if (field == Calendar.YEAR || field == Calendar.MONTH) {
                        selected.set(Calendar.DAY_OF_MONTH, 1);
                        selected.set(field, field == Calendar.MONTH ? newVal - 1 : newVal);
                        int day = Math.min(wheels[2].getValue(), selected.getActualMaximum(Calendar.DAY_OF_MONTH));
                        wheels[2].setMaxValue(selected.getActualMaximum(Calendar.DAY_OF_MONTH));
                        wheels[2].setValue(day);
                        selected.set(Calendar.DAY_OF_MONTH, day);
                    } else {
                        selected.set(field, newVal);
                    }
                }
            });
            wheels[i] = wheel;
            if (type != null && i < type.length && type[i]) {
                row.addView(wheel);
                if (labels != null && i < labels.length && labels[i] != null && !labels[i].isEmpty()) {
                    TextView label = new TextView(context);
                    label.setText(labels[i]);
                    row.addView(label);
                }
            }
        }
    }

    @Override
    protected void onConfirm(View v) {
        Calendar result = (Calendar) selected.clone();
        if (start != null && result.before(start)) result = start;
        if (end != null && result.after(end)) result = end;
        if (listener != null) listener.onTimeSelect(result.getTime(), v);
    }
}
