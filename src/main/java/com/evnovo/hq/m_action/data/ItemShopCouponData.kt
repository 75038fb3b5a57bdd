/*
 * Pairs a list of coupons with the month string they belong under.
 */
package com.evnovo.hq.m_action.data

data class ItemShopCouponData(
    val couponList: List<ItemCouponData>,
    val month: String
)
