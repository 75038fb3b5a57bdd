/*
 * Binds a logistics order to a driver's order row: quotation time, quantity, goods name, rounded
 * image and a status label.
 */
package com.xh.m_inventory.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xh.m_inventory.R
import com.xh.m_inventory.data.LogisticsOrder
import com.evnovo.lib_basic.utils.ToolImageLoader

class DriverLogisticsOrderAdapter(layout: Int) : BaseQuickAdapter<LogisticsOrder, BaseViewHolder>(layout), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: LogisticsOrder) {
        holder.run {
            setText(R.id.dloli_bj_tv, "报价时间：" + item.quotationDate.toString())
            setText(R.id.dloli_sl_tv, item.goodsNums.toString())
            setText(R.id.dloli_name_tv, item.goodsName.toString())
            ToolImageLoader.loadRadius(context, item.goodsMainUrl, 20, getView(R.id.dloli_img))
            // The codes map to labels: 0 cancelled, 10 awaiting confirmation, 15 confirmed, 20 in
            // service, 25 delivering, 30 delivered and 40 completed. Any other code sets nothing,
            // so the label keeps whatever the recycled view last showed.
            when (item.status) {
                0 -> setText(R.id.dloli_zt_tv, "已取消")
                10 -> setText(R.id.dloli_zt_tv, "待确认")
                15 -> setText(R.id.dloli_zt_tv,"已确认")
                20 -> setText(R.id.dloli_zt_tv,"服务中")
                25 -> setText(R.id.dloli_zt_tv,"送货中")
                30 -> setText(R.id.dloli_zt_tv,"已送达")
                40 -> setText(R.id.dloli_zt_tv,"已完成")
                else -> {}
            }
        }
    }


}
