/*
 * Holds two sale counts: a running sum and today's number.
 */
package com.evnovo.hq.m_workbench.data

data class SaleData(
    val sumNumber: Int,
    val todayNumber: Int
)
