/*
 * Holds a coupon's id, name, count and fee amount as immutable values.
 */
package com.evnovo.hq.m_action.data

data class CouponShow(
    val count: Int,
    val couponId: Int,
    val couponName: String,
    val feeAmount: Int
)
