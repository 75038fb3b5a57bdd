/*
 * Groups point detail entries with two integer totals, sumIncome and sumExpense.
 */
package com.galrarix.hq.m_interestingpoint.data

data class InterestingPointDetailData(
    val qpointDetailsList: List<QpointDetails>,
    val sumExpense: Int,
    val sumIncome: Int
)
