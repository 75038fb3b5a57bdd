/*
 * Immutable record pairing a delivery inventory count with store and storekeeper contact fields.
 */
package com.evnovo.hq.m_shop.data

data class DeliverGoodsResp(
    val deliverInventory: Int,
    val storeAddress: String,
    val storeName: String,
    val storeUserId: Int,
    val storeUserName: String,
    val storekeeperTel: String
)
