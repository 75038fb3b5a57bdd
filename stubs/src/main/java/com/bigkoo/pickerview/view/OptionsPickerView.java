/* Stand-in for OptionsPickerView (com.bigkoo Android-PickerView): one wheel of the given items
 * (their IPickerViewData text, else toString); confirm reports the chosen index. */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private List<T> items = new ArrayList<>();
    private NumberPicker wheel;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setPicker(List<T> options) {
        items = options != null ? options : new ArrayList<T>();
        if (wheel != null) fill();
    }

    @Override
    protected void addWheels(LinearLayout wheels) {
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        fill();
        wheels.addView(wheel);
    }

    private void fill() {
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(texts.length - 1, 0));
        wheel.setDisplayedValues(texts.length > 0 ? texts : new String[]{""});
        wheel.setWrapSelectorWheel(false);
    }

    @Override
    protected void onConfirm(View v) {
        if (listener != null && !items.isEmpty()) listener.onOptionsSelect(wheel.getValue(), 0, 0, v);
    }
}
