/*
 * Immutable holder for settlement amounts, all as Double, plus the coupon lists added and applied.
 */
package com.evnovo.hq.m_action.data

data class SettlementDetails(
    val addCouponList: List<AddCoupon>,
    val consumeAmount: Double,
    val couponAmount: Double,
    val couponList: List<CouponTO>,
    val discountAmount: Double,
    val nonPreferentialAmount: Double,
    val payAmount: Double
)
