/*
 * Binds each ModuleData row in a list: the title, a price prefixed with a yen sign, and an image
 * that ToolImageLoader.loadHomeImage loads into the row's ImageView. A null photoUrl is passed as
 * an empty string.
 */
package com.evnovo.hq.m_action.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_action.R
import com.evnovo.hq.m_action.data.ModuleData
import com.evnovo.lib_basic.utils.ToolImageLoader

class NewDetailsModuleItemAdapter(layout: Int) :
    BaseQuickAdapter<ModuleData, BaseViewHolder>(
        layout
    ) {

    override fun convert(holder: BaseViewHolder, item: ModuleData) {
        holder.setText(R.id.details_module_title_list_name, item.title)
        if (!item.price.toString().isNullOrEmpty()) {
            // A price of zero or below clears the price text, so a recycled row never keeps an
            // earlier row's price. The number is joined to the text as it is, with no fixed
            // decimals.
            if (item.price > 0.0) {
                holder.setText(R.id.details_module_title_list_price, "¥ "+item.price)
            } else {
                holder.setText(R.id.details_module_title_list_price, "")
            }
        }
        ToolImageLoader.loadHomeImage(
            context,
            item.photoUrl ?: "",
            holder.getView<ImageView>(R.id.details_module_title_list_img)
        )

    }
}
