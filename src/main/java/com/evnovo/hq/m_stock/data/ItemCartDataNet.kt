package com.evnovo.hq.m_stock.data

/**
 * Description:商家数据
 */
data class ItemCartDataNet(
    val storeGoodsList: List<Cart>,
    val storeId: Int,
    val storeName: String
)
