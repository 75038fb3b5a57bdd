/*
 * Immutable value holding one order's detail fields: goods, quantity, prices, receiver contact,
 * supplier and warehouse data, with every date and time kept as a plain string.
 */
package com.xh.m_inventory.data

/**
 * Being a data class, equals, hashCode, toString and copy all use every constructor property
 * listed here.
 */
data class OrderDetailData(
    val addTime: String,
    val driverStatus: Int,
    val finishTime: String,
    val goodsMainUrl: String,
    val goodsName: String,
    val goodsNums: Int,
    val goodsPrice: Double,
    val orderAmount: Double,
    val orderId: Int,
    val orderNo: String,
    val orderStatus: Int,
    val payDate: String,
    val receiveAddress: String,
    val receiveMobile: String,
    val receiveName: String,
    val shipDate: String,
    val specs: String,
    val supplierName: String,
    val transportPrice: Double,
    val unit: String,
    val warehouseAddress: String,
    val warehouseMobile: String,
    val warehouseName: String,
)
