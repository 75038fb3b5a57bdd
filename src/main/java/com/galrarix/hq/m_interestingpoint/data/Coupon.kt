/*
 * Immutable coupon record; couponOrderAmount is typed Number, so callers must convert it before
 * arithmetic, unlike Float couponAmount and Int feeAmount.
 */
package com.galrarix.hq.m_interestingpoint.data

data class Coupon(
   val couponAmount: Float,
   val couponBeginDate: String,
   val couponEndDate: String,
   val couponForm: Int,
   val couponId: Int,
   val couponName: String,
   val couponOrderAmount: Number,
   val feeAmount: Int,
   val qpointCount: Int,
   val storeId: Int,
   val storeName: String
)
