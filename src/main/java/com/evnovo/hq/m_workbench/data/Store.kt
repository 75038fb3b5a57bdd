/*
 * Holds one store's identity, numeric status, doorHeadUrl and storekeeper contact details.
 */
package com.evnovo.hq.m_workbench.data

/**
 * As a data class, equality, hashCode and copy cover all six fields.
 */
data class Store(
    val doorHeadUrl: String,
    val storeId: Int,
    val storeName: String,
    val storeStatus: Int,
    val storekeeperName: String,
    val storekeeperTel: String
)
