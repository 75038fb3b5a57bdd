/*
 * Binds each ItemCoupon into a coupon picker row by writing three texts: a title built from the
 * amount and form, the minimum order amount as 满X可用, and the end date as 有效期至X.
 */
package com.evnovo.hq.m_stock.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_stock.R
import com.evnovo.hq.m_stock.data.ItemCoupon
import com.evnovo.lib_basic.ext.discountInZhe

class CouponSelAdapter(layout: Int) :
    BaseQuickAdapter<ItemCoupon, BaseViewHolder>(layout) {
    override fun convert(holder: BaseViewHolder, item: ItemCoupon) {
        // couponForm 1 shows couponAmount as yuan. Any other form treats it as a rate, so 0.85
        // becomes 8.5折.
        holder.setText(
            R.id.item_couponsel_title,
            if (item.couponForm == 1) "${item.couponAmount}元优惠券" else "${item.couponAmount.discountInZhe()}折优惠券"
        )
        // Kotlin string templates print a null value as the text null, so a missing order amount
        // or end date shows that way.
        holder.setText(R.id.item_couponsel_content, "满${item.couponOrderAmount}可用")
        holder.setText(R.id.item_couponsel_date, "有效期至${item.couponEndDate}")
    }
}
