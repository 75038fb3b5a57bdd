/*
 * Binds each item's drawable resource id and text to a row, setting the image directly instead of
 * loading it from a URL.
 */
package com.evnovo.hq.quad.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.quad.R
import com.evnovo.hq.quad.data.ViewQuadTypeData

class ViewQuadTypeAdapter(layout: Int) :
    BaseQuickAdapter<ViewQuadTypeData, BaseViewHolder>(layout) {
    override fun convert(holder: BaseViewHolder, item: ViewQuadTypeData) {
        holder.setImageResource(R.id.quad_item_view_type_image,item.image)
        holder.setText(R.id.quad_item_view_type_text,item.text)
    }

}
