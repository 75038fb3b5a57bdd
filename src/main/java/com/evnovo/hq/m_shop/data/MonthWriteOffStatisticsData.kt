/*
 * Holds write-off counts as floats for four categories, each paired with its proportion stored as
 * a String rather than a number.
 */
package com.evnovo.hq.m_shop.data

data class MonthWriteOffStatisticsData(
    val bookingCount: Float,
    val bookingProportion: String,
    val couponCount: Float,
    val couponProportion: String,
    val grouponCount: Float,
    val grouponProportion: String,
    val killCount: Float,
    val killProportion: String
)
