/*
 * Total counts for commission details, together with the detail records as a list.
 */
package com.evnovo.m_makemoney.data

data class ConmmissionDividedData(
    val all: Int,
    val commissionDetailList: List<CommissionDetail>,
    val storeCount: Int,
    val userCount: Int
)
