/*
 * Binds daily write-off statistics into striped table rows: the day with the 日 suffix and four
 * counts, each passed through toInt() so they print without a fractional part.
 */
package com.evnovo.hq.m_shop.adapter

import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_shop.R
import com.evnovo.hq.m_shop.data.WriteOffStatisticsData

class WriteOffAdapter(layout: Int) : BaseQuickAdapter<WriteOffStatisticsData, BaseViewHolder>(layout), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: WriteOffStatisticsData) {
        // Position 0 gets alpha 0 (transparent), position 1 gets alpha 255 (opaque), and so on
        // alternately. Each branch sets the alpha because a recycled holder keeps the previous
        // one.
        if (holder.layoutPosition % 2 == 0) {
            holder.getView<LinearLayout>(R.id.wo_item_ll_bg).background.alpha = 0
        } else {
            holder.getView<LinearLayout>(R.id.wo_item_ll_bg).background.alpha = 255
        }
        holder.setText(R.id.wo_item_1, "${item.addTime}日")
        holder.setText(R.id.wo_item_2, item.grouponCount.toInt().toString())
        holder.setText(R.id.wo_item_3,item.killCount.toInt().toString())
        holder.setText(R.id.wo_item_4,item.bookingCount.toInt().toString())
        holder.setText(R.id.wo_item_5,item.couponCount.toInt().toString())
    }
}
