/*
 * Cart line whose amount is the only var, changeable in place; other fields are read-only.
 */
package com.evnovo.hq.m_stock.data

data class Cart(
    var amount: Int,
    val goodsCartId: Int,
    val goodsMainId: Int,
    val goodsMainUrl: String,
    val goodsName: String,
    val storeGoodsId: Int,
    val vipPrice: Double
)
