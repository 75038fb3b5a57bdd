/*
 * Binds delivery records into RecyclerView rows showing the goods image, name, delivered stock,
 * VIP price and delivery time. The action label comes from the isNew flag given at construction:
 * the sign-for-delivery text when true, the details text otherwise.
 */
package com.evnovo.hq.m_shop.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_shop.R
import com.evnovo.hq.m_shop.data.itemStoreDeliverData
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.utils.ToolImageLoader

class GoodsDeliverAdapter(val isNew: Boolean, layout: Int) :
    BaseQuickAdapter<itemStoreDeliverData, BaseViewHolder>(layout), LoadMoreModule {

    /**
     * Computed once per adapter and reused for every row's image; width is passed as both size
     * arguments, so each image loads as a square.
     */
    val radius = dp2px(5f)
    val width = dp2px(90f)

    override fun convert(holder: BaseViewHolder, item: itemStoreDeliverData) {
        ToolImageLoader.loadRadius(context, item.goodsMainUrl, radius, width, width, holder.getView(R.id.item_goodsmanage_image))
        holder.setText(R.id.item_goodsmanage_text1, item.goodsName)
        holder.setText(R.id.item_goodsmanage_text2,"商品库存：${item.deliverInventory}")
        holder.setText(R.id.item_goodsmanage_price,"¥ ${item.vipPrice}")
        holder.setText(R.id.item_goodsdeliver_time,"派货时间 ${item.addTime}")
        holder.setText(R.id.item_goodsdeliver_comp,if(isNew) "派货签收" else "派货详情")
    }

}
