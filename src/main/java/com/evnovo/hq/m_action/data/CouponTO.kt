/*
 * Carries the same four coupon fields as CouponShow, in a separate data class.
 */
package com.evnovo.hq.m_action.data

data class CouponTO(
    val count: Int,
    val couponId: Int,
    val couponName: String,
    val feeAmount: Int
)
