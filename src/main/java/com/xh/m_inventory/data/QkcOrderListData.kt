/*
 * Groups a list of Order values with three separate integer counts.
 */
package com.xh.m_inventory.data

data class QkcOrderListData(
    val noDeliveryNums: Int,
    val noPayNums: Int,
    val noReceiveNums: Int,
    val orderList: List<Order>
)
