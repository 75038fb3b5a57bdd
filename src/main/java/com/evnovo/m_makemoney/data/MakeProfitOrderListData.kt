/*
 * Holds one order's number, date, amount, status code and store details as immutable values.
 */
package com.evnovo.m_makemoney.data

data class MakeProfitOrderListData(
        val orderCreateDate: String,
        val payAmount: Double,
        val status: Int,
        val storeListImage: String,
        val storeName: String,
        val trueName: String,
        val orderNo: String
)
