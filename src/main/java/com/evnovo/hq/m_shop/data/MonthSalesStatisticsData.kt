/*
 * Holds sales amounts as floats for three categories, each paired with its proportion kept as a
 * string.
 */
package com.evnovo.hq.m_shop.data

data class MonthSalesStatisticsData(

    val bookingAmount: Float,
    val bookingProportion: String,
    val grouponAmount: Float,
    val grouponProportion: String,
    val killAmount: Float,
    val killProportion: String
)
