/*
 * Bundles one coupon with its store's contact, location and image details in a single value
 * object.
 */
package com.galrarix.hq.m_interestingpoint.data

/**
 * Only couponRule is a var and can be reassigned after construction; the generated equals,
 * hashCode and copy cover all thirty constructor fields.
 */
data class CouponAuditData(
    val bannerUrl: String,
    val couponAccUrl: String,
    val couponAmount: Double,
    val couponBeginDate: String,
    var couponRule: String,
    val couponDesc: String,
    val couponEndDate: String,
    val couponForm: Int,
    val couponId: Int,
    val couponOrderAmount: Double,
    val distance: Double,
    val distanceShow: String,
    val receiveStatus: Int,
    val redeemCode: String,
    val storeId: Int,
    val storeName: String,
    val storekeeperTel: String,
    val doorHeadUrl: String,
    val storeListImage: String,
    val address: String,
    val couponCount: Int,
    val couponReceive: Int,
    val couponUsed: Int,
    val couponStatus: Int,
    val longitude: String,
    val latitude: String,
    val mobile: String,
    val couponName: String,
    val feeAmount: Double,
    val feeRecieveStatus: Int
)
