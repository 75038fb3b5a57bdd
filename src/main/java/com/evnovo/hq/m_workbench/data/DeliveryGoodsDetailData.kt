/*
 * Immutable row for one delivered good, holding delivered and signed inventory counts beside
 * product, supplier, date and price fields.
 */
package com.evnovo.hq.m_workbench.data

data class DeliveryGoodsDetailData(
    val address: String,
    val className: String,
    val deliverInventory: Int,
    val goodsId: Int,
    val goodsMainId: Int,
    val goodsMainUrl: String,
    val goodsName: String,
    val id: Int,
    val productionDate: String,
    val shelfLife: String,
    val signInventory: Int,
    val supplierName: String,
    val vipPrice: Double
)
