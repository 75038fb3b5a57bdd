/*
 * Holds one store order's details as immutable values: amounts as Doubles, times and coordinates
 * as Strings, status and payment codes as Ints, and the goods as a list of ItemGoodsData.
 * pickupCode is the only nullable property.
 */
package com.evnovo.hq.m_shop.data

data class StoreOrderDetailsData(
        val actualAmount: Double,
        val addTime: String,
        val couponAmount: Double,
        val couponUseStatus: Int,
        val latitude: String,//纬度
        val longitude: String,//经度
        val mobile: String,
        val orderGoodList: List<ItemGoodsData>,
        val orderId: Int,
        val orderNo: String,
        val orderStatus: Int,
        val payTime: String,
        val payWay: Int,//支付方式
        val pickupCode: String?,//核销码
        val pickupTime: String,//核销（提货）时间
        val trueName: String
)
