/*
 * Immutable record of one logistics order's detail: goods, order, driver and quotation status
 * codes, receiver and warehouse contacts, shipping times, transport price, volume and weight.
 */
package com.xh.m_inventory.data

/**
 * As a data class, it gets equals, hashCode and copy based on every listed field, and each field
 * is declared non-null.
 */
data class getLogisticsOrderDetailData(
    val addTime: String,
    val driverStatus: Int,
    val finishTime: String,
    val goodsMainUrl: String,
    val goodsName: String,
    val goodsNums: Int,
    val orderId: Int,
    val orderNo: String,
    val orderStatus: Int,
    val quotationStatus: Int,
    val receiveAddress: String,
    val receiveMobile: String,
    val receiveName: String,
    val shipDate: String,
    val specs: String,
    val status: Int,
    val transportPrice: Double,
    val unit: String,
    val volume: Double,
    val warehouseAddress: String,
    val warehouseCityName: String,
    val warehouseMobile: String,
    val warehouseName: String,
    val weight: Double
)
