/*
 * Immutable per-store record of names, coupon, sale and stock counts, distance and score.
 */
package com.evnovo.hq.m_stock.data

data class FoodTypeTtem(
    val areaName: String,
    val className: String,
    val couponAmount: Double,
    val couponOrderAmount: Number,
    val distance: Double,
    val storeId: Int,
    val storeListImage: String,
    val storeName: String,
    val couponCount: Int,
    val surplusCount: Int,
    val saleCount: Int,
    val score: String,
    val distanceShow: String,
    val newUser: Int,
    val rewardWay: Int,
    val grouponCount: Int
)
