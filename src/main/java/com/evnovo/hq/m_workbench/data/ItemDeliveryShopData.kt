/*
 * Holds one store delivery row; number copies deliverInventory at construction, then can change on
 * its own.
 */
package com.evnovo.hq.m_workbench.data

data class ItemDeliveryShopData(
    val deliverInventory: Int,
    val storeAddress: String,
    val storeName: String,
    val storeUserId: Int,
    val storeUserName: String,
    val storekeeperTel: String
) {
    var number: Int = deliverInventory
}
