/*
 * Sectioned list row implementing SectionEntity; isHeader marks header rows, and the optional
 * detail entry defaults to null.
 */
package com.renlenia.hq.m_revenue_all.data

import com.chad.library.adapter.base.entity.SectionEntity

data class GrRevenueTopData(override var isHeader: Boolean,
                            var showMonth:String,
                            var monthIncomeAmount:Double,//收益
                            var monthExpendAmount:Double,//支出
                            var individualIncomeDetails : GrRevenueItemData? = null
):SectionEntity
