/*
 * Groups the banner and class lists into one immutable value.
 */
package com.evnovo.hq.m_stock.data

data class FoodData(
    val couponBannerResp: List<CouponBannerResp>,
    val couponClassResp: List<CouponClassResp>
)
