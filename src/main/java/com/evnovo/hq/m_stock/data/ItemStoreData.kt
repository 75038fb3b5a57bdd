/*
 * Immutable, non-null store record pairing location, name and image fields with two coupon
 * objects.
 */
package com.evnovo.hq.m_stock.data

data class ItemStoreData(
    val address: String,
    val distance: Double,
    val doorHeadUrl: String,
    val id: Int,
    val registerCoupon: RegisterCoupon,
    val shareCoupon: ShareCoupon,
    val storeName: String
)
