/*
 * Carries a warehouse address with contact details and area ids and names at three levels.
 */
package com.xh.m_inventory.data

import java.io.Serializable

/**
 * Implements Serializable so instances can pass through Java serialization.
 */
data class GoodsArehouseData(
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
) : Serializable
