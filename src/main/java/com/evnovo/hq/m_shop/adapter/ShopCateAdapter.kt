/*
 * Binds category options into checkable rows, where each item's isChecked flag drives both the
 * CheckBox and the text color.
 */
package com.evnovo.hq.m_shop.adapter

import android.graphics.Color
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_shop.R
import com.evnovo.hq.m_shop.data.ShopCateBean

class ShopCateAdapter(layout: Int) : BaseQuickAdapter<ShopCateBean, BaseViewHolder>(layout), LoadMoreModule {
    
    override fun convert(holder: BaseViewHolder, item: ShopCateBean) {
        // Set on every bind so a recycled row never keeps another item's check state. A checked
        // row's text turns black, and an unchecked one uses #333333.
        holder.getView<CheckBox>(R.id.item_shop_cate_check).isChecked = item.isChecked
        holder.setText(R.id.item_shop_cate_text,item.name)
        holder.setTextColor(R.id.item_shop_cate_text,if(item.isChecked) Color.BLACK else Color.parseColor("#333333"))
    }
    
}
