package com.evnovo.hq.m_action.data

data class StoreCouponOrder(
    val agentMobile: String,
    val agentName: String,
    val couponAmount: Double,
    val couponOrderAmount: Number,
    val orderId: Int,
    val orderNo: String,
    val payAmount: Double,
    val redeemCode: String,
    val redeemDate: String,
    val status: Int
)
