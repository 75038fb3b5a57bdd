/*
 * One store's income entry: when, how much, and which store.
 */
package com.renlenia.hq.m_revenue_all.data

data class StoreIncome(
    val addTime: String,
    val amount: Double,
    val storeId: Int,
    val storeListImage: String,
    val storeName: String
)
