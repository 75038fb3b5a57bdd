/*
 * Binds searchable media records to selectable rows and reports each checkbox toggle to a
 * listener. The checked state is stored on the item itself in isCheck, so selections survive
 * scrolling and view recycling. The listener's refresh lets the owner recount or redraw after
 * every change.
 */
package com.evnovo.hq.quad.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.quad.R
import com.evnovo.hq.quad.data.ItemMediaData
import com.evnovo.lib_basic.utils.ToolImageLoader

//搜索列表的adapter
class MediaSearchAdapter(layout: Int) : BaseQuickAdapter<ItemMediaData, BaseViewHolder>(layout), LoadMoreModule {

    /**
     * Optional; while null, toggles still update the item's isCheck but nothing else is notified.
     */
    var onCheckChangeListener: OnCheckChangeListener? = null

    override fun convert(holder: BaseViewHolder, item: ItemMediaData) {
        ToolImageLoader.loadImage(
            context,
            item.closeShotImg,
            R.mipmap.image_default_shop,
            holder.getView(R.id.item_media_search_image)
        )
        holder.setText(R.id.item_media_search_text1, "媒体编号：${item.mediaNo}")
        holder.setText(R.id.item_media_search_text2, "媒体地址：${item.address}")
        holder.setText(R.id.item_media_search_text3, "媒体面积：${item.acreage}㎡")
        holder.setText(R.id.item_media_search_text4, "${item.unitPrice}${item.unit}")
        // Detach the old listener before setting isChecked. On a recycled row that listener still
        // points at the earlier item, and setting the state would otherwise write it into that
        // item and fire refresh.
        holder.getView<CheckBox>(R.id.item_media_search_check).setOnCheckedChangeListener(null)
        holder.getView<CheckBox>(R.id.item_media_search_check).isChecked = item.isCheck
        holder.getView<CheckBox>(R.id.item_media_search_check).setOnCheckedChangeListener { _, isChecked ->
            item.isCheck = isChecked
            onCheckChangeListener?.refresh()
        }
    }

    /**
     * Called with no arguments after any toggle, so the owner must scan isCheck in the data list
     * to learn the current selection.
     */
    interface OnCheckChangeListener {
        fun refresh()
    }
}
