/*
 * Binds one goods line of an order's nested list. The main image goes through ToolImageLoader with
 * R.mipmap.image_default_shop and a 70dp square in pixels, the price is prefixed "¥ " and the
 * amount "x ", so an amount of 2 shows as "x 2".
 */
package com.evnovo.hq.m_stock.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_stock.R
import com.evnovo.hq.m_stock.data.ItemGoodsData
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.utils.ToolImageLoader

class OrderAllChildAdapter (layout: Int) : BaseQuickAdapter<ItemGoodsData, BaseViewHolder>(layout) {
    override fun convert(holder: BaseViewHolder, item: ItemGoodsData) {
        ToolImageLoader.loadImage(context,item.goodsMainUrl , R.mipmap.image_default_shop,dp2px(70f),dp2px(70f), holder.getView(R.id.item_order_product_image))
        holder.setText(R.id.item_order_product_name , item.goodsName)
        holder.setText(R.id.item_order_product_price , "¥ ${item.vipPrice}")
        holder.setText(R.id.item_order_product_count , "x ${item.amount}")
    }
}
