/*
 * Fills one striped coupon-order row per CouponOrderQueryData, reusing the coupon list's row
 * shading and column ids. The buyer column shows a placeholder when no distinct nickname exists,
 * and the mobile column shows the mobile passed through replaceXing(3,7). LoadMoreModule adds
 * paged loading.
 */
package com.xh.hq.m_rights_management.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xh.hq.m_rights_management.R
import com.xh.hq.m_rights_management.data.CouponOrderQueryData
import com.evnovo.lib_basic.ext.replaceXing

class QueryAllNewAdapter(layoutResId: Int) : BaseQuickAdapter<CouponOrderQueryData, BaseViewHolder>(layoutResId), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CouponOrderQueryData) {
        // Uses the same even-white, odd-bg_f5 striping as the coupon list, keyed on layout
        // position.
        if (holder.layoutPosition % 2 == 0) {
            holder.getView<ConstraintLayout>(R.id.query_all_item_cl).background = context.resources.getDrawable(R.color.white)
        } else {
            holder.getView<ConstraintLayout>(R.id.query_all_item_cl).background = context.resources.getDrawable(R.color.bg_f5)
        }
        holder.setText(R.id.query_all_item_tv_1, item.couponName ?: "")
        holder.setText(R.id.query_all_item_tv_2, item.storeName ?: "")
        holder.setText(R.id.query_all_item_tv_3, item.addTime ?: "")
        // The name shows only when trueName and mobile are both non-null and differ. If either one
        // is null, or the name equals the mobile (for example, both "A"), the 暂无昵称 (no nickname
        // yet) placeholder is shown instead.
        if (item.trueName != null && item.mobile != null) {
            if (item.trueName == item.mobile) {
                holder.setText(R.id.query_all_item_tv_4, "暂无昵称")
            } else {
                holder.setText(R.id.query_all_item_tv_4, item.trueName ?: "暂无昵称")
            }
        } else {
            holder.setText(R.id.query_all_item_tv_4, "暂无昵称")
        }
        // A null or empty mobile leaves the column blank; otherwise the column gets
        // replaceXing(3,7) of it.
        if (item.mobile.isNullOrEmpty()) {
            holder.setText(R.id.query_all_item_tv_5,  "")
        } else {
            holder.setText(R.id.query_all_item_tv_5, item.mobile.replaceXing(3,7))
        }
        holder.setText(R.id.query_all_item_tv_6, item.quota?:"")
        holder.setText(R.id.query_all_item_tv_7, item.payWay?:"")
        holder.setText(R.id.query_all_item_tv_8, item.orderStatus?:"")
    }
}
