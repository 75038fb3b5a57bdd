/*
 * Goods list with load-more support through LoadMoreModule. Each ItemGoodsData row shows a square
 * image, the goods name and vipPrice after "¥ ".
 */
package com.evnovo.hq.m_stock.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_stock.R
import com.evnovo.hq.m_stock.data.ItemGoodsData
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.utils.ToolImageLoader

/**
 *
 *  右边 adapter
 */
class ShopRightAdapter(layout: Int) :
    BaseQuickAdapter<ItemGoodsData, BaseViewHolder>(layout), LoadMoreModule {
    /**
     * Image side in pixels, from dp2px(64f). It is computed once and used for both the width and
     * the height of every load.
     */
    val width :Int=dp2px(64f)
    override fun convert(holder: BaseViewHolder, item: ItemGoodsData) {
        ToolImageLoader.loadImage( context!!,  item.goodsMainUrl,  R.mipmap.image_default_shop,   width, width, holder.getView(R.id.item_shop_right_image))
        holder.setText(R.id.item_shop_right_title,item.goodsName)
        holder.setText(R.id.item_shop_right_price,"¥ "+item.vipPrice)

    }

}
