/*
 * Holds two point series of addTime/count records, one for conversions and one for sales.
 */
package com.xh.hq.m_rights_management.data

data class GrouponEntryStatistics(
    val grouponConverteStatistics: List<GrouponConverteStatistic>,
    val grouponSaleStatistics: List<GrouponSaleStatistic>
)
