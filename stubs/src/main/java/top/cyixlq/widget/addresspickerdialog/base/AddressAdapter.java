/* Stand-in for the address picker's list adapter (top.cyixlq.widget.addresspickerdialog): shows the
 * entries of the current level, the picked one marked. setData shows the given list itself,
 * setDataNew a copy of it. */
package top.cyixlq.widget.addresspickerdialog.base;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter<T> extends BaseAdapter {
    private final BaseAddressDialogFragment<T> dialog;
    private List<T> data = new ArrayList<>();

    AddressAdapter(BaseAddressDialogFragment<T> dialog) {
        this.dialog = dialog;
    }

    public void setData(List<T> list) {
        data = list != null ? list : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public void setDataNew(List<T> list) {
        setData(list != null ? new ArrayList<>(list) : null);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        T item = getItem(position);
        view.setText(dialog.itemText(item));
        view.setTextColor(dialog.itemChecked(item) ? Color.rgb(255, 87, 34) : Color.DKGRAY);
        return view;
    }
}
