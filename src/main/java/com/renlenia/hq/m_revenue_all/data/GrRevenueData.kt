/*
 * Groups one month's income and withdrawal totals with that month's individual income detail
 * records.
 */
package com.renlenia.hq.m_revenue_all.data

data class GrRevenueData(var showMonth:String,
                         var monthIncomeAmount:Double,//提成
                         var monthExpendAmount:Double,//提现
                         var individualIncomeDetails : MutableList<GrRevenueItemData>
)
