/*
 * Immutable record of three Int values and a String couponName, compared by all four.
 */
package com.xh.hq.m_rights_management.data

data class CouponShow(
    val count: Int,
    val couponId: Int,
    val couponName: String,
    val feeAmount: Int
)
