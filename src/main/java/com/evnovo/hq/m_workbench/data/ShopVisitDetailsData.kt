/*
 * Immutable record of one store's details: address, storekeeper contact, image URLs and statuses.
 */
package com.evnovo.hq.m_workbench.data

/**
 * clockStatus and storeStatus are kept as raw Ints, and addTime stays an unparsed String.
 */
data class ShopVisitDetailsData(
    val addTime: String,
    val address: String,
    val businessLicense: String,
    val cashUrl: String,
    val clockStatus: Int,
    val doorHeadUrl: String,
    val doorInUrl: String,
    val storeId: Int,
    val storeName: String,
    val storeStatus: Int,
    val storekeeperName: String,
    val storekeeperTel: String
)
