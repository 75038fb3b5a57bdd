/*
 * Lists featured stores with their image, name and a coupon summary line, and supports paged
 * loading.
 */
package com.evnovo.xhhq.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_stock.data.BoutiqueStoreListData
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.xhhq.R

class HomeJpAdapter(layoutResId: Int) :
    BaseQuickAdapter<BoutiqueStoreListData, BaseViewHolder>(layoutResId),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: BoutiqueStoreListData) {
        ToolImageLoader.loadImage(context, item.storeListImage, holder.getView(R.id.jp_img))
        holder.setText(R.id.jp_name, item.storeName)

        // With a coupon present the line reads as the order threshold, then 减, then the amount to
        // two decimals (for example an amount of 5 shows as 5.00). With no positive amount it
        // shows the no-coupon text instead.
        if (item.couponAmount > 0){
            holder.setText(R.id.jp_tv_shuo, "${item.couponOrderAmount.toString()}" + "减" + "${String.format("%.02f", item.couponAmount)}")
        }else{
            holder.setText(R.id.jp_tv_shuo, "暂无优惠券")
        }

    }
}
