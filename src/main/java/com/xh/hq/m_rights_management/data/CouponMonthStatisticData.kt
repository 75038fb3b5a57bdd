/*
 * Immutable aggregate of four Int totals plus two lists, one of CouponConversionStatisticResp and
 * one of CouponMarketStatisticResp entries.
 */
package com.xh.hq.m_rights_management.data

data class CouponMonthStatisticData(
    val allAmount: Int,
    val allConversion: Int,
    val allMarket: Int,
    val allSpecies: Int,
    val couponConversionStatisticResps: List<CouponConversionStatisticResp>,
    val couponMarketStatisticResps: List<CouponMarketStatisticResp>
)
