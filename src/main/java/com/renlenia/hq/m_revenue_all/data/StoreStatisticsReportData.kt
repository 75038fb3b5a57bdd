package com.renlenia.hq.m_revenue_all.data

/**
 * 营业额 统计
 */
data class StoreStatisticsReportData(
    val avePrice: Double,
    val peopleNum: Int,
    val proceedsNum: Int,
    val totalMoney: Double
)
