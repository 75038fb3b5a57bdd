/*
 * Paged store list through LoadMoreModule. Each ItemStoreData row shows the image from
 * doorHeadUrl, the store name, the address and the distance.
 */
package com.evnovo.hq.m_stock.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_stock.R
import com.evnovo.hq.m_stock.data.ItemStoreData
import com.evnovo.lib_basic.utils.ToolImageLoader

class StockShopAdapter(layout: Int) : BaseQuickAdapter<ItemStoreData, BaseViewHolder>(layout) ,
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ItemStoreData) {
        ToolImageLoader.loadImage(
            context,
            item.doorHeadUrl,
            holder.getView(R.id.item_stock_shop_image)
        )
        holder.setText(R.id.item_stock_shop_title,item.storeName)
        holder.setText(R.id.item_stock_shop_palce,item.address)
        // The distance is printed as its toString() with "km" appended and no rounding, so a value
        // whose text is 2.35 shows as 2.35km.
        holder.setText(R.id.item_stock_shop_distance,item.distance.toString()+"km")
    }

}
