/*
 * Immutable record of one supplier goods item: name, main URL, price, inventory, spec and unit,
 * expiry date, three area names and bail status.
 */
package com.xh.m_inventory.data

data class SupplierGoodsManagementData(
    val areaName: String,
    val bailStatus: Int,
    val expiryDate: String,
    val goodsId: Int,
    val goodsInventory: Int,  // 库存
    val goodsMainUrl: String,
    val goodsName: String,
    val goodsPrice: Double,
    val oneAreaName: String,
    val specs: String, // 规格
    val twoAreaName: String,
    val unit: String  // 单位
)
