/*
 * Binds a coupon class to its cell, with className as the label and iconAccUrl loaded into the
 * image view through ToolImageLoader; a null URL is passed as an empty string.
 */
package com.evnovo.hq.m_stock.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_stock.R
import com.evnovo.hq.m_stock.data.CouponClassResp
import com.evnovo.lib_basic.utils.ToolImageLoader

class FoodTypeAdapter(layout: Int) : BaseQuickAdapter<CouponClassResp, BaseViewHolder>(layout) {
    override fun convert(holder: BaseViewHolder, item: CouponClassResp) {
        holder.setText(R.id.food_item_type_tv, item.className )
        ToolImageLoader.loadImage(context,item.iconAccUrl.orEmpty(), holder.getView(R.id.food_item_type_img))
    }
}
