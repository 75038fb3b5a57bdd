/*
 * Pairs a total income sum with a total expense sum.
 */
package com.evnovo.m_makemoney.data

data class IncomeDetailsData(
        val sumIncome: Double,
        val sumExpense: Double
)
