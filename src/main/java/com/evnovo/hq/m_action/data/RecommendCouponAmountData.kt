/*
 * Immutable pair of coupon amount and order amount, both typed as Number.
 */
package com.evnovo.hq.m_action.data

data class RecommendCouponAmountData(val couponAmount:Number,
val couponOrderAmount:Number)
