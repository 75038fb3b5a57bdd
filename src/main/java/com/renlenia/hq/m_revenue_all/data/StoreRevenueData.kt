/*
 * Groups one month's store revenue total with its per-store detail items.
 */
package com.renlenia.hq.m_revenue_all.data

data class StoreRevenueData(
    var showMonth: String,
    var monthAmount: Double,
    var storeIncomeDetails: MutableList<StoreRevenueItemData>
)
