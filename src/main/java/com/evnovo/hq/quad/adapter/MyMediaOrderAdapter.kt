/*
 * Binds media records to order rows with a thumbnail, number, address, the bare unit price and a
 * status label. The label is looked up by the item's status code in a fixed table.
 */
package com.evnovo.hq.quad.adapter

import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.quad.R
import com.evnovo.hq.quad.data.ItemMediaData
import com.evnovo.lib_basic.utils.ToolImageLoader

class MyMediaOrderAdapter(layout: Int) : BaseQuickAdapter<ItemMediaData, BaseViewHolder>(layout), LoadMoreModule {

    /**
     * Maps status codes 1 through 4 to display labels; a single table is shared by every row of
     * this adapter.
     */
    val status: ArrayMap<Int, String> = arrayMapOf(
        1 to "待审核",
        2 to "未占用",
        3 to "已占用",
        4 to "已禁用"
    )

    override fun convert(holder: BaseViewHolder, item: ItemMediaData) {
        ToolImageLoader.loadImage(
            context,
            item.closeShotImg,
            R.mipmap.image_default_shop,
            holder.getView(R.id.item_quad_media_res_image)
        )
        holder.setText(R.id.item_quad_media_res_text1, "媒体编号：${item.mediaNo}")
        holder.setText(R.id.item_quad_media_res_text2, "媒体地址：${item.address}")
        holder.setText(R.id.item_quad_media_res_text3, "${item.unitPrice}")
        // A code outside 1–4 finds no entry, so null is passed to setText instead of a label.
        holder.setText(R.id.item_quad_media_res_text4, status[item.status])
    }

}
