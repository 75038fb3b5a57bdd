/*
 * One sales-statistics entry: an integer addTime plus booking, groupon and kill amounts as Floats.
 */
package com.evnovo.hq.m_shop.data

data class SalesStatisticsData(
        val addTime: Int,
        val bookingAmount: Float,
        val grouponAmount: Float,
        val killAmount: Float
)
