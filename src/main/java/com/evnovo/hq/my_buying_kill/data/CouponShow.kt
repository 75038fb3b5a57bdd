/*
 * Read-only value holder for one coupon's id, name, count and integer feeAmount.
 */
package com.evnovo.hq.my_buying_kill.data

data class CouponShow(
        val count: Int,
        val couponId: Int,
        val couponName: String,
        val feeAmount: Int
)
