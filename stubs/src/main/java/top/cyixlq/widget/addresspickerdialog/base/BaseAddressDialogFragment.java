/* Stand-in for BaseAddressDialogFragment (top.cyixlq.widget.addresspickerdialog): a DialogFragment
 * that lists the entries the listener gives for each level (level 0 with parent id 0, then the
 * picked entry's id), up to maxLevel levels; the last pick reports the picked names joined as the
 * address, and the last entry, to each onGotResult. */
package top.cyixlq.widget.addresspickerdialog.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAddressDialogFragment<T> extends DialogFragment {

    public interface OnEventListener<T> {
        void onGotResult(String name);

        void onGotResult(String address, T theLastItem);

        void onGotResult(String name, String address, T theLastItem);

        List<T> onNeedAddressList(int level, Object parentId);
    }

    private final AddressAdapter<T> adapter = new AddressAdapter<>(this);
    private final List<T> picked = new ArrayList<>();
    private OnEventListener<T> listener;
    private String title = "";
    private int maxLevel = 3;
    private TextView titleView;

    protected abstract String itemText(T item);

    protected abstract Object itemId(T item);

    protected abstract boolean itemChecked(T item);

    protected abstract void setItemChecked(T item, boolean checked);

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        if (titleView != null) titleView.setText(title);
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public void setMaxLevel(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    public void setOnEventListener(OnEventListener<T> listener) {
        this.listener = listener;
    }

    public AddressAdapter<T> getAdapter() {
        return adapter;
    }

    public void show(FragmentManager manager) {
        show(manager, getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(inflater.getContext());
        titleView.setText(title);
        titleView.setTextSize(18);
        root.addView(titleView);
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(adapter.getItem(position));
            }
        });
        root.addView(list);
        picked.clear();
        load(0, 0);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        titleView = null;
    }

    private void load(int level, Object parentId) {
        if (listener != null) adapter.setData(listener.onNeedAddressList(level, parentId));
    }

    private void pick(T item) {
        for (int i = 0; i < adapter.getCount(); i++) setItemChecked(adapter.getItem(i), adapter.getItem(i) == item);
        adapter.notifyDataSetChanged();
        picked.add(item);
        if (picked.size() < maxLevel) {
            load(picked.size(), itemId(item));
            return;
        }
        StringBuilder address = new StringBuilder();
        for (T p : picked) address.append(itemText(p));
        String name = itemText(item);
        picked.clear();
        if (listener == null) return;
        listener.onGotResult(name);
        listener.onGotResult(address.toString(), item);
        listener.onGotResult(name, address.toString(), item);
    }
}
