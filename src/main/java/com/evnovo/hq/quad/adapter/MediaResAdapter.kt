/*
 * Binds each media record to a list row: a thumbnail loaded with a default shop placeholder,
 * labelled number and address lines, and a price joined to its unit. Implementing LoadMoreModule
 * lets the owning screen use the library's paged load-more footer.
 */
package com.evnovo.hq.quad.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.quad.R
import com.evnovo.hq.quad.data.ItemMediaData
import com.evnovo.lib_basic.utils.ToolImageLoader

class MediaResAdapter(layout: Int) : BaseQuickAdapter<ItemMediaData, BaseViewHolder>(layout), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ItemMediaData) {
        ToolImageLoader.loadImage(
            context,
            item.closeShotImg,
            R.mipmap.image_default_shop,
            holder.getView(R.id.item_quad_media_res_image)
        )
        holder.setText(R.id.item_quad_media_res_text1, "媒体编号：${item.mediaNo}")
        holder.setText(R.id.item_quad_media_res_text2, "媒体地址：${item.address}")
        // Price and unit are concatenated with no separator, e.g. unitPrice 300 and unit X render
        // as 300X.
        holder.setText(R.id.item_quad_media_res_text3, "${item.unitPrice}${item.unit}")
    }
}
