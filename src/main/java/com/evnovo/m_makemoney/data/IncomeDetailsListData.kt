/*
 * Bundles income entries with their IncomeDetailsData totals in one object.
 */
package com.evnovo.m_makemoney.data

data class IncomeDetailsListData(
        val list: List<ResultIncome>,
        val incomeDetailsData: IncomeDetailsData
)
