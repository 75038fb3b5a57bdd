/* Stand-in for ValueFormatter (MPAndroidChart): turns a value or axis position into label text. */
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
