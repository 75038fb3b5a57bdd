package com.evnovo.hq.m_stock.data

/**
 * item订单实体类
 */
data class ItemOrderData(
    val actualAmount: Double,
    val addTime: String,
    val orderGoodList: List<ItemGoodsData>,
    val orderId: Int,
    val orderStatus: Int,
    val overageSecond: Long,
    val storeName: String
)
