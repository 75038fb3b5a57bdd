/*
 * Immutable order record holding amounts, Int status and payment codes, time strings and store
 * location, plus the ordered goods as a List of ItemGoodsData. Latitude and longitude are Strings
 * and must be parsed before numeric use.
 */
package com.evnovo.hq.m_stock.data

data class OrderDetailsData(
    val actualAmount: Double,
    val addTime: String,
    val couponAmount: Double,
    val couponUseStatus: Int,
    val latitude: String,
    val longitude: String,
    val orderGoodList: List<ItemGoodsData>,
    val orderId: Int,
    val orderNo: String,
    val orderStatus: Int,
    val payTime: String,
    val payWay: Int,
    val pickupCode: String,
    val remark: String,
    val pickupTime: String,
    val storeAddress: String,
    val storeId: Int,
    val storeName: String
)
