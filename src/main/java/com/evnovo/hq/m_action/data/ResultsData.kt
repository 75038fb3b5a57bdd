/*
 * Immutable order result: coupon amounts as Number, paid amount, redeem code and date, numeric
 * status and store name.
 */
package com.evnovo.hq.m_action.data

data class ResultsData(
    val couponAmount: Number,
    val couponOrderAmount: Number,
    val orderId: Int,
    val orderNo: String,
    val payAmount: Double,
    val redeemCode: String,
    val redeemDate: String,
    val status: Int,
    val storeName: String
)
