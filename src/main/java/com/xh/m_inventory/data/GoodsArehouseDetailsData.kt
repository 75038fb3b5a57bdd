/*
 * Immutable value holding a house name, its address and addressId, a contact name and mobile, and
 * an id and name for each area level.
 */
package com.xh.m_inventory.data

data class GoodsArehouseDetailsData(
    val address: String,
    val addressId: Int,
    val areaId: Int,
    val areaName: String,
    val contactName: String,
    val houseName: String,
    val mobile: String,
    val oneAreaId: Int,
    val oneAreaName: String,
    val twoAreaId: Int,
    val twoAreaName: String
)
