/*
 * Immutable record of one goods item: stock, sale count, VIP price, image list, shelf-life text
 * and owning store.
 */
package com.evnovo.hq.m_stock.data

/**
 * Dates and shelf life stay as raw strings, so nothing here checks their format.
 */
data class GoodsDetailsData(
    val goodsDetail: String,
    val goodsId: Int,
    val goodsInventory: Int,
    val goodsMainId: Int,
    val goodsMainUrl: String,
    val goodsName: String,
    val goodsPotoList: List<String>,
    val productionDate: String,
    val saleNums: Int,
    val shelfLife: String,
    val storeName: String,
    val storeGoodsId: Int,
    val storeId: Int,
    val vipPrice: Double
)
