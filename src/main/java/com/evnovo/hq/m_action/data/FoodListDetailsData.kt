/*
 * Carries one store's detail record as a single immutable value, with location, hours, coupons,
 * evaluation attributes, media and a nested StoreView.
 */
package com.evnovo.hq.m_action.data

/**
 * Equality and hashing compare all nineteen properties, lists included, and every property is
 * non-nullable, with coordinates and score kept as strings.
 */
data class FoodListDetailsData(
    val address: String,
    val areaName: String,
    val businessEndTime: String,
    val businessStartTime: String,
    val className: String,
    val couponList: List<Coupon>,
    val evaluateAttributes: List<EvaluateAttributes>,
    val storeId: Int,
    val collectStatus: Int,
    val fileCount: Int,
    val storeMainImage: String,
    val storeName: String,
    val storekeeperTel: String,
    val latitude: String,
    val longitude: String,
    val score: String,
    val videoUrl: String,
    val storeIntroduce: String,
    val storeView: StoreView
)
