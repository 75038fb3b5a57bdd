/*
 * Immutable pairing of a store's id and name with its income as a Double.
 */
package com.evnovo.m_user.data

data class StoreIncome(
    val storeId: Int,
    val storeIncome: Double,
    val storeName: String
)
