/*
 * Holds one store's gift setup for an activity: store name, address, contact number, image URL and
 * configured gifts.
 */
package com.galrarix.hq.m_interestingpoint.data

data class GiftsConfigurationData(
    val activityId: Any,
    val address: String,
    val dbId: Any,
    val dbMobile: Any,
    val doorHeadUrl: String,
    val giftId: Any,
    val giftList: List<GiftConfiguration>,
    val id: Int,
    val storeId: Int,
    val storeName: String,
    val storekeeperTel: String
)
