/*
 * Binds each ItemCouponData into a coupon row with its name, spend threshold, activity period and
 * discount, and LoadMoreModule lets the host list page in more coupons.
 */
package com.evnovo.hq.m_action.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_action.R
import com.evnovo.hq.m_action.data.ItemCouponData

class CouponAdapter(layout: Int) : BaseQuickAdapter<ItemCouponData, BaseViewHolder>(layout), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ItemCouponData) {
        holder.setText(R.id.item_new_action_title_tv, item.couponName)
        // couponOrderAmount is turned into a Double and shown to two decimals, so an amount of 100
        // appears as 满100.00可用.
        holder.setText(R.id.item_new_action_full_tv, "满${String.format("%.2f",item.couponOrderAmount.toDouble())}可用")
        holder.setText(R.id.item_new_action_time_tv, "活动时间：${item.couponBeginDate}至${item.couponEndDate}")
        holder.setText(R.id.item_new_action_reduction_tv, "¥${String.format("%.2f",item.couponAmount)}")

    }
}
