/*
 * Immutable record of one store order: its amounts, numeric status, date as text and store display
 * details.
 */
package com.evnovo.hq.m_action.data

data class NewStoreOrderData(
    val couponCount: Int,
    val orderDate: String,
    val orderId: Int,
    val orderStatus: Int,
    val payAmount: Double,
    val storeIncome: Double,
    val storeId: String,
    val storeListImage: String,
    val storeName: String
)
