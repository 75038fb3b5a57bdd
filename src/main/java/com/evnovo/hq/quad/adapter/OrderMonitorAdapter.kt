/*
 * Binds monitoring tasks to rows with a rounded thumbnail, order number, customer name, address,
 * date range and a status label. The label comes from the public status table, which the owner may
 * replace before rows are bound.
 */
package com.evnovo.hq.quad.adapter

import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.quad.R
import com.evnovo.hq.quad.data.ItemMonitorData
import com.evnovo.lib_basic.utils.ToolImageLoader

class OrderMonitorAdapter(layout: Int) : BaseQuickAdapter<ItemMonitorData, BaseViewHolder>(layout), LoadMoreModule {

    /**
     * Maps detectStatus codes 0, 1, 3 and 4 to labels. It is declared var, so assigning a new map
     * changes the text of rows bound afterwards.
     */
    var status: ArrayMap<Int, String> = arrayMapOf(
        0 to "待监测",
        1 to "待审核",
        3 to "已完成",
        4 to "已驳回"
    )


    override fun convert(holder: BaseViewHolder, item: ItemMonitorData) {
        // Uses loadRadius instead of loadImage, and no placeholder resource is passed.
        ToolImageLoader.loadRadius(
            context,
            item.closeShotImg,
            3,
            holder.getView(R.id.item_order_monitor_image)
        )
        holder.setText(R.id.item_quad_media_res_text1, "订单编号：${item.orderNo}")
        holder.setText(R.id.item_quad_media_res_text2, "客户名称：${item.userName}")
        holder.setText(R.id.item_quad_media_res_text3, "媒体地址：${item.address}")
        // Both dates are inserted as given, without reformatting, on either side of the separator
        // text.
        holder.setText(R.id.item_quad_media_res_text4, "监测周期：${item.startDate} 至 ${item.endDate}")
        holder.setText(R.id.item_quad_media_res_text5, "${status[item.detectStatus]}")
    }
}
