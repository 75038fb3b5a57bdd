/*
 * Binds the goods of one order into nested rows showing image, name, VIP price and quantity; an
 * amount of 2 shows as x 2.
 */
package com.evnovo.hq.m_shop.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_shop.R
import com.evnovo.hq.m_shop.data.ItemGoodsData
import com.evnovo.lib_basic.utils.ToolImageLoader

/**
 * radius and width are supplied by the parent adapter; width is passed as both image size
 * arguments.
 */
class ShopOrderGoodsAdapter (val radius: Int, val width: Int, layout: Int) : BaseQuickAdapter<ItemGoodsData, BaseViewHolder>(layout), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ItemGoodsData) {
        ToolImageLoader.loadRadius(context, item.goodsMainUrl,radius,width, width ,holder.getView(R.id.item_shop_right_image))
        holder.setText(R.id.item_shop_right_title, item.goodsName)
        holder.setText(R.id.item_shop_right_price, "¥ ${item.vipPrice}")
        holder.setText(R.id.item_shop_right_count, "x ${item.amount}")
    }
}
