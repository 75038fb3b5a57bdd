/*
 * Holds one order's goods, prices, payment way, status codes and receiver contacts, and nests the
 * delivery and receiving resource objects. The amounts are Double, so sums use binary floating
 * point.
 */
package com.xh.m_inventory.data

data class Order(
    val addTime: String,
    val deliverGoodsResource: DeliverGoodsResource,
    val driverStatus: Int,
    val goodsMainUrl: String,
    val goodsName: String,
    val goodsNums: Int,
    val payWay: Int,
    val goodsPrice: Double,
    val orderAmount: Double,
    val orderId: Int,
    val quotationId: Int,
    val orderStatus: Int,
    val receiveAddress: String,
    val receiveMobile: String,
    val receiveName: String,
    val receiveGoodsResource: ReceiveGoodsResource,
    val supplierName: String,
    val transportPrice: Double
)
