/*
 * Read-only holder of a coupon's id, name, count and fee amount.
 */
package com.evnovo.hq.m_action.data

data class AddCoupon(
    val count: Int,
    val couponId: Int,
    val couponName: String,
    val feeAmount: Int
)
