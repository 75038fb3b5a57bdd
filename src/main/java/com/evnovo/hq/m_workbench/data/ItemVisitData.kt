/*
 * Holds one store visit row; checked sits outside equals and copy and starts false.
 */
package com.evnovo.hq.m_workbench.data

data class ItemVisitData(
    val doorHeadUrl: String,
    val storeId: Int,
    val storeName: String,
    val storeStatus: Int,
    val storekeeperName: String,
    val storekeeperTel: String
) {
    var checked: Boolean = false
}
