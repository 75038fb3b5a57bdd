/*
 * One row of a sectioned list; isHeader marks month headers versus StoreIncome item rows.
 */
package com.renlenia.hq.m_revenue_all.data

import com.chad.library.adapter.base.entity.SectionEntity

/**
 * storeIncomeList defaults to null, so header rows need not supply it.
 */
data class StoreRevenueSearchTopData(
    override var isHeader: Boolean,
    var showMonth: String,
    var monthAmount: Double,
    var storeIncomeList: StoreIncome? = null
) : SectionEntity
