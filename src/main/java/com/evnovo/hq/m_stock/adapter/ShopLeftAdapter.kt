/*
 * Left-hand category list. Each ClassData row shows its className, and its check flag alone picks
 * the style: white background with text_red when checked, #F7F7F7 with text_333 otherwise.
 */
package com.evnovo.hq.m_stock.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_stock.R
import com.evnovo.hq.m_stock.data.ClassData

class ShopLeftAdapter(layout :Int): BaseQuickAdapter<ClassData,BaseViewHolder>(layout) {

    override fun convert(holder: BaseViewHolder, item: ClassData) {
        holder.setText(R.id.item_shop_lefttext,item.className)
        // Both branches set the background and the text color, so a recycled row never keeps the
        // other state's style.
        if (item.check){
            holder.getView<View>(R.id.item_shop_left_layout).setBackgroundColor(Color.parseColor("#FFFFFF"))
            holder.setTextColor(R.id.item_shop_lefttext,
                context.resources.getColor(R.color.text_red))
        }
        else{
            holder.getView<View>(R.id.item_shop_left_layout).setBackgroundColor(Color.parseColor("#F7F7F7"))
            holder.setTextColor(R.id.item_shop_lefttext,
                context.resources.getColor(R.color.text_333))
        }
    }
}
