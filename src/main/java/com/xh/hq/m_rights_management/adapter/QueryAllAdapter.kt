/*
 * Fills one table row per CouponQueryData with eight text columns, alternating the row background
 * by position. LoadMoreModule adds paged loading.
 */
package com.xh.hq.m_rights_management.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xh.hq.m_rights_management.R
import com.xh.hq.m_rights_management.data.CouponQueryData

class QueryAllAdapter(layoutResId: Int) : BaseQuickAdapter<CouponQueryData, BaseViewHolder>(layoutResId), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CouponQueryData) {
        // Even positions get white and odd positions get bg_f5, so rows 0, 1 and 2 read white,
        // bg_f5, white. Both branches assign a background, so recycled rows always take the shade
        // of their new position.
        if (holder.layoutPosition % 2 == 0) {
            holder.getView<ConstraintLayout>(R.id.query_all_item_cl).background = context.resources.getDrawable(R.color.white)
        } else {
            holder.getView<ConstraintLayout>(R.id.query_all_item_cl).background = context.resources.getDrawable(R.color.bg_f5)
        }
        // Nullable text fields fall back to an empty string before reaching setText.
        holder.setText(R.id.query_all_item_tv_1, item.couponName ?: "")
        holder.setText(R.id.query_all_item_tv_2, item.storeName ?: "")
        holder.setText(R.id.query_all_item_tv_3, item.validity?:"")
        holder.setText(R.id.query_all_item_tv_4, item.groundingStatus?:"")
        holder.setText(R.id.query_all_item_tv_5, item.couponStatus?:"")
        holder.setText(R.id.query_all_item_tv_6, item.quota?:"")
        // salesVolume and couponCount are shown through toString with no number formatting.
        holder.setText(R.id.query_all_item_tv_7, item.salesVolume.toString())
        holder.setText(R.id.query_all_item_tv_8, item.couponCount.toString())
    }
}
