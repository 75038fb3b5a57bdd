/*
 * Wraps one banner URL string as an immutable value.
 */
package com.evnovo.hq.m_stock.data

data class CouponBannerResp(val bannerUrl: String)
