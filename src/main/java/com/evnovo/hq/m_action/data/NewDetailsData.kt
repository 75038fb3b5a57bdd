/*
 * Groups an activity's coupon text and dates, Android and iOS download URLs and packages, and two
 * ItemCouponData values in one immutable data class.
 */
package com.evnovo.hq.m_action.data

/**
 * The generated equals and hashCode compare all thirteen constructor properties.
 */
data class NewDetailsData(
    val activityName: String,
    val androidDownloadUrl: String,
    val androidPackage: String,
    val combileId: Int,
    val couponAccUrl: String,
    val couponBeginDate: String,
    val couponDesc: String,
    val couponEndDate: String,
    val iosDownloadUrl: String,
    val iosPackage: String,
    val registerCoupon: ItemCouponData,
    val shareCoupon: ItemCouponData,
    val subtitle: String
)
