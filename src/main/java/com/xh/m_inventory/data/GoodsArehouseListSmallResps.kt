/*
 * Keeps only addressId and houseName, a subset of the fields in GoodsArehouseDetailsData.
 */
package com.xh.m_inventory.data

data class GoodsArehouseListSmallResps(
    val addressId: Int,
    val houseName: String
)
