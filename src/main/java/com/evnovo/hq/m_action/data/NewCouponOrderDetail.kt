/*
 * Holds one coupon order's detail as an immutable data class: money amounts are Doubles,
 * coordinates, distance and times are Strings, and order status and pay way are Int codes.
 */
package com.evnovo.hq.m_action.data

/**
 * Every field is non-null with no default, so each value must be given on construction.
 */
data class NewCouponOrderDetail(
    val addTime: String,
    val couponAmount: Double,
    val couponShowList: List<CouponShow>,
    val discountAmount: Double,
    val distance: String,
    val distanceShow: String,
    val consumeAmount: Double,
    val latitude: String,
    val longitude: String,
    val num: Int,
    val mobile: String,
    val orderId: Int,
    val orderNo: String,
    val orderStatus: Int,
    val payAmount: Double,
    val payTime: String,
    val payWay: Int,
    val score: String,
    val storeAddress: String,
    val storeId: Int,
    val storeListImage: String,
    val storeName: String,
    val storekeeperTel: String,
    val storeIncome: Double
)
