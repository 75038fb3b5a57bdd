/*
 * Holds one goods row for delivery; check and shopList are body properties, so equals, hashCode
 * and copy ignore them.
 */
package com.evnovo.hq.m_workbench.data

data class ItemDeliveryGoodsData(
    val addTime: String,
    val address: String,
    val deliverInventory: Int,
    val goodsId: Int,
    val goodsMainId: Int,
    val goodsMainUrl: String,
    val goodsName: String,
    val id: Int,
    val productionDate: String,
    val shelfLife: String,
    val supplierName: String,
    val vipPrice: Double
) {
    var check: Boolean = false
    /**
     * Each instance starts with its own empty list.
     */
    var shopList: ArrayList<ItemDeliveryShopData> = ArrayList()
}
