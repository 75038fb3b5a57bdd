/*
 * Fills a coupon card from a CouponDetailInfo with the store name, coupon name, minimum order,
 * validity period and discount amount, and has no click handling or state of its own.
 */
package com.evnovo.hq.m_action.adapter

import android.annotation.SuppressLint

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_action.R
import com.evnovo.hq.m_action.data.CouponDetailInfo

class MergeExchangeCouponsAdapter(layout: Int) :
    BaseQuickAdapter<CouponDetailInfo, BaseViewHolder>(layout, null) {
    /**
     * Amounts are formatted differently: couponOrderAmount is concatenated as it is, while
     * couponAmount is fixed to two decimals, e.g. 5 becomes ¥5.00.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: CouponDetailInfo) {
        holder.setText(R.id.item_new_action_title_tv_name, item.storeName)
        //标题
        holder.setText(R.id.item_new_action_title_tv, item.couponName)
        //满
        holder.setText(R.id.item_new_action_full_tv, "满" + item.couponOrderAmount + "可用")
        //时间
        holder.setText(
            R.id.item_new_action_time_tv,
            "活动时间：" + item.couponBeginDate + "至" + item.couponEndDate
        )
        //减
        holder.setText(R.id.item_new_action_reduction_tv, "¥" + String.format("%.2f", item.couponAmount))
    }
}
