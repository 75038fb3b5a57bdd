/*
 * Combines the conversion and sale point lists, the summary counters, and a separate integer
 * grouponCount.
 */
package com.xh.hq.m_rights_management.data

data class GrouponDataStatisticsData(
    val grouponEntryStatistics: GrouponEntryStatistics,
    val grouponStatistics: GrouponStatistics,
    val grouponCount: Int
)
