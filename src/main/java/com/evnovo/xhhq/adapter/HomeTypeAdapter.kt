/*
 * Binds each icon entry's image and name into the home category grid.
 */
package com.evnovo.xhhq.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_stock.data.IconSet
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.xhhq.R

class HomeTypeAdapter(layoutResId: Int) :
    BaseQuickAdapter<IconSet, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: IconSet) {
        ToolImageLoader.loadImage(
            context,
            item.iconLog,
            holder.getView(R.id.home_item_type_img)
        )
        holder.setText(R.id.home_item_type_text, item.iconName)
    }
}
