package com.evnovo.hq.m_shop.data

/**
 * item订单实体类
 */
data class ItemStoreOrderData(
    val actualAmount: Double,//实付金额
    val addTime: String,//时间
    val orderDate: String,//提交时间
    val orderGoodList: List<ItemGoodsData>,//商品列表
    val orderId: Int,//订单id
    val orderNo: String,//订单编号
    val orderStatus: Int//订单状态
)
