/*
 * Groups a ResultItem list with one SaleData summary.
 */
package com.evnovo.hq.m_workbench.data

data class FindStoreListData(
    val list: List<ResultItem>,
    val saleData: SaleData
)
