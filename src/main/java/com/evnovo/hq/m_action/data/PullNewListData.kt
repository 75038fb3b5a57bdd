/*
 * Immutable campaign record pairing a register coupon and a share coupon with a coupon date window
 * and display text.
 */
package com.evnovo.hq.m_action.data

data class PullNewListData(
    val activityName: String,
    val combileId: Long,
    val couponAccUrl: String,
    val couponBeginDate: String,
    val couponEndDate: String,
    val registerCoupon: ItemCouponData,
    val shareCoupon: ItemCouponData,
    val subtitle: String
)
