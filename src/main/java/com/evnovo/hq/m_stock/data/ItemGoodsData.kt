package com.evnovo.hq.m_stock.data

/**
 * item商品实体类
 */
data class ItemGoodsData(
    val amount: Int,
    val goodsCartId: Int,
    val goodsInventory: Int,
    val goodsMainUrl: String,
    val goodsName: String,
    val registerCoupon: ItemCoupon?,
    val saleNums: Int,
    val shareCoupon: ItemCoupon?,
    val storeGoodsId: Int,
    val vipPrice: Double
)
