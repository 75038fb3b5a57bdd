/*
 * Immutable record of one logistics order: goods, addresses, quotation date and status code.
 */
package com.xh.m_inventory.data

data class LogisticsOrder(
    val goodsMainUrl: String,
    val goodsName: String,
    val goodsNums: Int,
    val orderId: Int,
    val quotationDate: String,
    val receiveAddress: String,
    val status: Int,
    val warehouseAddress: String
)
