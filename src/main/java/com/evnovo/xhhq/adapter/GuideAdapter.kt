/*
 * Pages a fixed array of image resource ids for the guide screen, one inflated item_guide view per
 * entry. The item count is the array length, and each bind writes the position into the item's tag
 * and sets the image at that index.
 */
package com.evnovo.xhhq.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.evnovo.xhhq.R

/**
 * @Description: 引导页适配器
 */
class GuideAdapter(val imgs: IntArray) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = imgs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            : RecyclerView.ViewHolder {

        return ViewHolder(parent)
    }

    /**
     * The tag is rewritten on each bind because the view may be recycled and reused for a
     * different position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {

        holder.itemView.apply {
            tag = position
            (findViewById<View>(R.id.item_imageview) as ImageView).
            setImageResource(imgs[position])
        }

    }

    /**
     * Inflates with attachToRoot false, so the RecyclerView attaches the view itself.
     */
    class ViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_guide, parent, false)) {

    }

}
