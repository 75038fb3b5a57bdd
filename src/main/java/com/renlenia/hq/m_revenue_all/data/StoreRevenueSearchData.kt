package com.renlenia.hq.m_revenue_all.data

/**
 * 营业额 搜索
 */
data class StoreRevenueSearchData(
    val monthAmount: Double,
    val showMonth: String,
    val storeIncomeList: MutableList<StoreIncome>
)
