/*
 * Immutable record mixing two Int counts with six non-null String fields; equals, hashCode and
 * copy use all eight.
 */
package com.xh.hq.m_rights_management.data

data class CouponQueryData(
    val couponCount: Int,
    val couponName: String,
    val couponStatus: String,
    val groundingStatus: String,
    val quota: String,
    val salesVolume: Int,
    val storeName: String,
    val validity: String
)
