/*
 * Binds each ItemGoodsData row to the layout passed in: loaded image, goodsName, vipPrice after
 * "¥" and amount after "x ".
 */
package com.evnovo.hq.m_stock.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_stock.R
import com.evnovo.hq.m_stock.data.ItemGoodsData
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.utils.ToolImageLoader

class OrderDetailsProductAdapter(layout: Int) :
    BaseQuickAdapter<ItemGoodsData, BaseViewHolder>(layout) {
    override fun convert(holder: BaseViewHolder, item: ItemGoodsData) {
        // Width and height are both dp2px(47f), so the image is requested as a square;
        // image_default_shop is passed along with the URL.
        ToolImageLoader.loadImage( context!!,  item.goodsMainUrl,  R.mipmap.image_default_shop,  dp2px(47f), dp2px(47f), holder.getView(R.id.item_shop_right_image))
        holder.setText(R.id.item_shop_right_title,item.goodsName)
        holder.setText(R.id.item_shop_right_price,"¥"+item.vipPrice)
holder.setText(R.id.item_shop_right_count,"x "+item.amount)
    }
}
