/*
 * Holds the coupon list together with an integer point count, qpointCount.
 */
package com.galrarix.hq.m_interestingpoint.data

data class InterestingPointHomeData(
    val couponList: List<Coupon>,
    val qpointCount: Int
)
