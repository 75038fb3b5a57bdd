/*
 * Immutable data class for a default address with area ids and names. All of its fields are
 * non-null and must be supplied when it is built.
 */
package com.xh.m_inventory.data

data class DefaultAddressData(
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
