/*
 * Binds construction work orders to rows: a rounded photo from adPhotoUrl, order number, customer
 * name, planned and finished counts, and the work period.
 */
package com.evnovo.hq.quad.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.quad.R
import com.evnovo.hq.quad.data.ItemWorkData
import com.evnovo.lib_basic.utils.ToolImageLoader

class OrderWorkAdapter(layout: Int) : BaseQuickAdapter<ItemWorkData, BaseViewHolder>(layout), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ItemWorkData) {
        // Loads adPhotoUrl rather than a close-shot image, through loadRadius with no fallback
        // image.
        ToolImageLoader.loadRadius(
            context,
            item.adPhotoUrl,
            5,
            holder.getView(R.id.item_order_work_image)
        )
        holder.setText(R.id.item_order_work_text1, "订单编号：${item.orderNo}")
        holder.setText(R.id.item_order_work_text2, "客户名称：${item.trueName}")
        // The counts are shown on separate labelled lines rather than as a ratio; e.g. workCount 8
        // and finishCount 3 appear as 8 and 3.
        holder.setText(R.id.item_order_work_text3, "施工数量：${item.workCount}")
        holder.setText(R.id.item_order_work_text4, "完成数量：${item.finishCount}")
        holder.setText(R.id.item_order_work_text5, "施工周期：${item.startDate} 至 ${item.endDate}")
    }
}
