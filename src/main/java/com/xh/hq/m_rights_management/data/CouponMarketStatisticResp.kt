/*
 * Immutable pair of Float values: addTime and a market figure.
 */
package com.xh.hq.m_rights_management.data

data class CouponMarketStatisticResp(
    val addTime: Float,
    val market: Float
)
