/*
 * Store list entry with coupon fields; couponOrderAmount is a Number, unlike couponAmount's
 * Double.
 */
package com.evnovo.hq.m_stock.data

data class BoutiqueStoreListData(
    val couponAmount: Double,
    val couponId: Int,
    val couponOrderAmount: Number,
    val storeId: Int,
    val storeListImage: String,
    val storeName: String
)
