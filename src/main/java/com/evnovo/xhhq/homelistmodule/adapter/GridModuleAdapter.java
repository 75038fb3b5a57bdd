/*
 * Drives a grid of editable rows, each with a picture, a name field, a price field and a delete
 * icon, followed by one extra cell for adding. Edits report back through the listener interfaces
 * with the holder's current position; the caller keeps the data, setList replaces the list
 * reference, and delete removes a row and refreshes the positions after it.
 */
package com.evnovo.xhhq.homelistmodule.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovo.lib_basic.utils.ToolImageLoader;
import com.evnovo.xhhq.homelistmodule.R;
import com.evnovo.xhhq.homelistmodule.bean.GridModuleData;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑模块的数据格子：每格一张图片、名字、价格和删除；最后一格用来新增（图片位置传 -1）。
 */
public class GridModuleAdapter extends RecyclerView.Adapter<GridModuleAdapter.ViewHolder> {

    /**
     * Fired by a picture tap; pos is -1 for the add cell, and the two strings are whatever the
     * row's fields hold at tap time.
     */
    public interface onAddPicClickListener {
        void onAddPicClick(int pos, String name, String price);
    }

    public interface adapterNameClick {
        void onNameClick(int position, String title);
    }

    public interface adapterPriceClick {
        void onPriceClick(int position, String price);
    }

    public interface adapterDelClick {
        void onDelClick(int position);
    }

    private final Context context;
    /**
     * Called without a null check, so the caller must pass a non-null listener; the other three
     * may stay null and are then skipped.
     */
    private final onAddPicClickListener addPicClickListener;
    private adapterNameClick adapterNameClick;
    private adapterPriceClick adapterPriceClick;
    private adapterDelClick adapterDelClick;
    private List<GridModuleData> list = new ArrayList<>();

    public GridModuleAdapter(Context context, onAddPicClickListener addPicClickListener) {
        this.context = context;
        this.addPicClickListener = addPicClickListener;
    }

    public adapterNameClick getAdapterNameClick() { return adapterNameClick; }
    public void setAdapterNameClick(adapterNameClick l) { adapterNameClick = l; }
    public adapterPriceClick getAdapterPriceClick() { return adapterPriceClick; }
    public void setAdapterPriceClick(adapterPriceClick l) { adapterPriceClick = l; }
    public adapterDelClick getAdapterDelClick() { return adapterDelClick; }
    public void setAdapterDelClick(adapterDelClick l) { adapterDelClick = l; }

    public void setList(List<GridModuleData> list) {
        this.list = list;
    }

    public void delete(int position) {
        // Positions outside the list, including the add cell's index, are ignored.
        if (position >= 0 && position < list.size()) {
            list.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, getItemCount());
        }
    }

    @Override
    public int getItemCount() {
        // One cell more than the data: with 3 rows, positions 0 to 2 show data and position 3 is
        // the add cell.
        return list.size() + 1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.grid_module_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        boolean isAdd = position == list.size();
        GridModuleData item = isAdd ? null : list.get(position);
        // Old watchers come off before setText and new ones go on after it, otherwise filling a
        // recycled holder would be reported as a user edit through the name and price callbacks.
        holder.name.removeTextChangedListener(holder.nameWatcher);
        holder.price.removeTextChangedListener(holder.priceWatcher);
        holder.name.setText(isAdd ? "" : item.getName());
        // A price of 0 or below leaves the field empty instead of showing it.
        holder.price.setText(isAdd || item.getPrice() <= 0 ? "" : String.valueOf(item.getPrice()));
        // The add cell and any item whose image URL equals the fixed marker string show the
        // add-picture drawable instead of loading an image.
        if (isAdd || "asd".equals(item.getImgUrl())) {
            holder.img.setImageResource(R.drawable.hlm_add_pic);
        } else {
            ToolImageLoader.INSTANCE.loadImage(context, item.getImgUrl(), holder.img);
        }
        holder.del.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        // isAdd is captured at bind time, while the data position is read at tap time, so rows
        // that move after binding report their current index.
        holder.img.setOnClickListener(v -> addPicClickListener.onAddPicClick(
                isAdd ? -1 : holder.getLayoutPosition(), holder.name.getText().toString(), holder.price.getText().toString()));
        holder.del.setOnClickListener(v -> {
            if (adapterDelClick != null) adapterDelClick.onDelClick(holder.getLayoutPosition());
        });
        holder.nameWatcher = new Watcher(s -> {
            // Unlike the price, every name change is reported, including empty text and edits in
            // the add cell.
            if (adapterNameClick != null) adapterNameClick.onNameClick(holder.getLayoutPosition(), s);
        });
        holder.priceWatcher = new Watcher(s -> {
            // 只有已有的数据才记价格；新增格的价格在选图时一起传
            if (adapterPriceClick != null && !s.isEmpty() && holder.getLayoutPosition() < list.size()) {
                adapterPriceClick.onPriceClick(holder.getLayoutPosition(), s);
            }
        });
        holder.name.addTextChangedListener(holder.nameWatcher);
        holder.price.addTextChangedListener(holder.priceWatcher);
    }

    private interface OnText {
        void onText(String s);
    }

    private static class Watcher implements TextWatcher {
        private final OnText onText;

        Watcher(OnText onText) { this.onText = onText; }

        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
        @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
        /**
         * Only the final text is forwarded; the other two TextWatcher hooks do nothing.
         */
        @Override public void afterTextChanged(Editable s) { onText.onText(s.toString()); }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView img;
        final ImageView del;
        final EditText name;
        final EditText price;
        TextWatcher nameWatcher;
        TextWatcher priceWatcher;

        ViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.grid_module_img);
            del = view.findViewById(R.id.grid_module_del);
            name = view.findViewById(R.id.grid_module_et_name);
            price = view.findViewById(R.id.grid_module_et_price);
        }
    }
}
