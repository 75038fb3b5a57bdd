package com.evnovo.hq.m_action.data

/**
 * The store part of the coupon store detail (FoodListDetailsData.storeView), as the store page reads it.
 */
data class StoreView(
    val storeId: Int,
    val storeName: String?,
    val logo: String?,
    val address: String,
    val phone: String?,
    val latitude: Double,
    val longitude: Double,
    val distance: String?,
    val exhibitTime: String?,
    val videoUrl: String,
    val isSaveStore: Boolean
)
