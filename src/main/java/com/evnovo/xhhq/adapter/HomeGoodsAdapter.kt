/*
 * Displays goods items as rounded images and supports paged loading through LoadMoreModule.
 */
package com.evnovo.xhhq.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_stock.data.ItemGoodsData
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.xhhq.R

class HomeGoodsAdapter(layoutResId: Int) :
    BaseQuickAdapter<ItemGoodsData, BaseViewHolder>(layoutResId),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ItemGoodsData) {
        // A null image URL is passed on as an empty string. The image gets a 4 dp corner radius
        // and a size of 168 by 175 dp, with every value converted to pixels.
        ToolImageLoader.loadRadius(
            context,
            item.goodsMainUrl ?: "",
            dp2px(4f),
            dp2px(168f),
            dp2px(175f),
            holder.getView(R.id.shop_icon_img)
        )
    }
}
