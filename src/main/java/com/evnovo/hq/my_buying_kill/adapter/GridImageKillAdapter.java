/*
 * Shows the chosen pictures in a grid with a delete mark on each, and one trailing add cell that
 * calls the listener given to the constructor. Deletes remove items straight from the list the
 * adapter holds.
 */
package com.evnovo.hq.my_buying_kill.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovo.hq.my_buying_kill.R;
import com.evnovo.lib_basic.data.ImgData;
import com.evnovo.lib_basic.utils.ToolImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The groupon's picture grid on the first publish step (ReleaseEditorOneActivity, which the
 * sources give it to but which no file holds): one cell per picture with a delete mark, and a last
 * cell that asks for more pictures while fewer than nine are chosen.
 */
public class GridImageKillAdapter extends RecyclerView.Adapter<GridImageKillAdapter.ViewHolder> {
    private static final int MAX = 9;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    private final Context context;
    private final onAddPicClickListener addPicClickListener;
    private List<ImgData> list = new ArrayList<>();

    public GridImageKillAdapter(Context context, onAddPicClickListener addPicClickListener) {
        this.context = context;
        this.addPicClickListener = addPicClickListener;
    }

    public List<ImgData> getData() {
        return list;
    }

    /**
     * Swaps in the caller's list without notifying, so call notifyDataSetChanged afterwards. Later
     * deletes remove from that same list.
     */
    public void setList(List<ImgData> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // Three pictures give four cells, the last being the add cell. At nine pictures there are
        // nine cells and no add cell.
        return list.size() < MAX ? list.size() + 1 : list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.grid_image_kill_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The add cell is the one just past the pictures, and it exists only while there are fewer
        // than MAX.
        boolean isAdd = position == list.size();
        holder.del.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        if (isAdd) {
            holder.img.setImageResource(R.drawable.hlm_add_pic);
            holder.img.setOnClickListener(v -> addPicClickListener.onAddPicClick());
        } else {
            ToolImageLoader.INSTANCE.loadImage(context, list.get(position).getImgUrl(), holder.img);
            // Cleared because a recycled holder may still carry the add cell's listener.
            holder.img.setOnClickListener(null);
        }
        holder.del.setOnClickListener(v -> {
            // The position is read at click time, because earlier deletes shift rows. The bounds
            // check turns away NO_POSITION (-1) and the add cell.
            int index = holder.getAdapterPosition();
            if (index >= 0 && index < list.size()) {
                list.remove(index);
                // A full rebind also brings the add cell back once a delete drops the count below
                // MAX.
                notifyDataSetChanged();
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView img;
        final ImageView del;

        ViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.grid_image_kill_img);
            del = view.findViewById(R.id.grid_image_kill_del);
        }
    }
}
