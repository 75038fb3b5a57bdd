/*
 * Binds daily sales statistics into striped table rows: the day with the 日 suffix, then
 * grouponAmount, killAmount and bookingAmount formatted to two decimals, so 3.5 shows as 3.50.
 */
package com.evnovo.hq.m_shop.adapter

import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_shop.R
import com.evnovo.hq.m_shop.data.SalesStatisticsData

class StoreSalesAdapter(layout: Int) : BaseQuickAdapter<SalesStatisticsData, BaseViewHolder>(layout), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: SalesStatisticsData) {
        // Even positions make the row background fully transparent and odd ones fully opaque, so
        // rows alternate. Both alphas are set explicitly because recycled holders keep their old
        // value.
        if (holder.layoutPosition % 2 == 0) {
            holder.getView<LinearLayout>(R.id.ss_item_ll_bg).background.alpha = 0
        } else {
            holder.getView<LinearLayout>(R.id.ss_item_ll_bg).background.alpha = 255
        }
        holder.setText(R.id.ss_item_1, "${item.addTime}日")
        holder.setText(R.id.ss_item_2, String.format("%.02f",item.grouponAmount))
        holder.setText(R.id.ss_item_3, String.format("%.02f",item.killAmount) )
        holder.setText(R.id.ss_item_4, String.format("%.02f",item.bookingAmount) )
    }
}
