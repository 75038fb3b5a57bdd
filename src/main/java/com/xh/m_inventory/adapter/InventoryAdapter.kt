/*
 * Binds a ShowClassData category to a cell, using its class name as the title and the image at
 * iconAccUrl as the icon; it calls loadImage rather than loadRadius and has no load-more module.
 */
package com.xh.m_inventory.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xh.m_inventory.R
import com.xh.m_inventory.data.ShowClassData
import com.evnovo.lib_basic.utils.ToolImageLoader

class InventoryAdapter(layout: Int) : BaseQuickAdapter<ShowClassData, BaseViewHolder>(layout) {

    override fun convert(holder: BaseViewHolder, item: ShowClassData) {

        holder.setText(R.id.inventory_item_tv_title, item.className)

        ToolImageLoader.loadImage(context,item.iconAccUrl,holder.getView(R.id.inventory_item_img_title))

    }


}
