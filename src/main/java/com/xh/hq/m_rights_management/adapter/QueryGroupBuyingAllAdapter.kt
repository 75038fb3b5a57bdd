/*
 * Fills one striped row per GroupPageData for group-buy deals. Names, store and validity dates are
 * shown as text, and the numeric listing and deal status codes are turned into Chinese labels
 * before display. LoadMoreModule adds paged loading.
 */
package com.xh.hq.m_rights_management.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xh.hq.m_rights_management.R
import com.xh.hq.m_rights_management.data.GroupPageData

class QueryGroupBuyingAllAdapter (layoutResId: Int) : BaseQuickAdapter<GroupPageData, BaseViewHolder>(layoutResId), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: GroupPageData) {
        // Even layout positions get white and odd ones get bg_f5, matching the other query lists.
        if (holder.layoutPosition % 2 == 0) {
            holder.getView<ConstraintLayout>(R.id.query_all_item_cl).background = context.resources.getDrawable(R.color.white)
        } else {
            holder.getView<ConstraintLayout>(R.id.query_all_item_cl).background = context.resources.getDrawable(R.color.bg_f5)
        }
        holder.setText(R.id.query_all_item_tv_1, item.grouponName?:"")
        holder.setText(R.id.query_all_item_tv_2, item.storeName?:"")
        holder.setText(R.id.query_all_item_tv_3, item.indate?:"")
        // Only groundingStatus 1 reads 已上架 (listed); any other value reads 未上架 (not listed).
        holder.setText(R.id.query_all_item_tv_4, if (item.groundingStatus == 1)  "已上架" else "未上架")
        // Maps deal status codes to labels: 0 is cancelled, 10 is not started, 40 is in progress
        // and 50 is ended. Only these four codes write text to the column.
        when (item.grouponStatus) {
            0 -> holder.setText(R.id.query_all_item_tv_5,  "已取消")
            10 -> holder.setText(R.id.query_all_item_tv_5,  "未开始")
            40 -> holder.setText(R.id.query_all_item_tv_5,  "进行中")
            50 -> holder.setText(R.id.query_all_item_tv_5,  "已结束")
        }
        // originalPrice, salesVolume and grouponCount are shown through toString with no number
        // formatting.
        holder.setText(R.id.query_all_item_tv_6,  item.originalPrice.toString())
        holder.setText(R.id.query_all_item_tv_7, item.salesVolume.toString())
        holder.setText(R.id.query_all_item_tv_8, item.grouponCount.toString())
    }
}
