/*
 * Carries one goods record for display as read-only values: text details, prices, stock and
 * quantity rules, unit measures, and nested option, show-time, warehouse and class objects.
 */
package com.xh.m_inventory.data

/**
 * As a data class, equals, hashCode and copy use all constructor fields.
 */
data class GoodExhibitionData(
    val brand: String,
    val contactWay: String,
    val description: String,
    val companyName: String,
    val dictionarieOptionServiceResps: List<DictionarieOptionServiceResp>,
    val dictionarieShowTimeResps: DictionarieShowTimeResps,
    val expiryDate: String,
    val goodsArehouseListSmallResps: GoodsArehouseListSmallResps,
    val goodsClassListResps: GoodsClassListResps,
    val goodsDetail: String,
    val goodsId: Int,
    val goodsInventory: Int,
    val goodsMainUrl: String,
    val goodsName: String,
    val goodsPrice: Double,
    val lowestQuantity: Int,
    val marketPrice: Int,
    val perAddQuantity: Int,
    val specs: String,
    val unit: String,
    val unitVolume: Int,
    val unitWeight: Int
)
