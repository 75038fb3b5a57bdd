/*
 * Summarises one logistics order: goods image, name and quantity, order id, receiving and
 * warehouse cities.
 */
package com.xh.m_inventory.data

data class ListLogisticsOrderData(
    val goodsMainUrl: String,
    val goodsName: String,
    val goodsNums: Int,
    val orderId: Int,
    val receiveCityName: String,
    val warehouseCityName: String
)
