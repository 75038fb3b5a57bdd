/*
 * Holds one coupon's detail fields; only storeName is mutable, so it can be reassigned after
 * construction.
 */
package com.evnovo.hq.m_action.data

/**
 * userStatus is typed Any, so readers check its runtime type before using it.
 */
data class CouponDetailInfo(
    val bannerUrl: String,
    val couponAccUrl: String,
    val couponAmount: Double,
    val couponBeginDate: String,
    val couponCount: Int,
    val couponDesc: String,
    val couponEndDate: String,
    val couponForm: Int,
    val couponId: Int,
    val couponOrderAmount: Number,
    val couponReceive: Int,
    val couponRule: String,
    val couponUsed: Int,
    var storeName: String,
    val couponName: String,
    val userStatus: Any,
)
