/*
 * Immutable store list row; distance is an Int, unlike ItemStoreData's Double, and
 * couponOrderAmount is a Number, so convert it before arithmetic.
 */
package com.evnovo.hq.m_stock.data

data class MoreBoutiqueStoreListData(
    val areaName: String,
    val className: String,
    val couponAmount: Double,
    val couponCount: Int,
    val couponOrderAmount: Number,
    val distance: Int,
    val storeId: Int,
    val storeListImage: String,
    val storeName: String
)
