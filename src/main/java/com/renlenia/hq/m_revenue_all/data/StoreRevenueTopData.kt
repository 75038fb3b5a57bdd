package com.renlenia.hq.m_revenue_all.data

import com.chad.library.adapter.base.entity.SectionEntity

/**
 * 营业额列表
 */
data class StoreRevenueTopData(
    override var isHeader: Boolean,
    var showMonth: String,
    var monthAmount: Double,
    var storeIncomeDetails: StoreRevenueItemData? = null
) : SectionEntity
