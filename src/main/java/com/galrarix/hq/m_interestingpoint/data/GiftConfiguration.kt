/*
 * Gift settings tied to an activityId. sumItem is the only mutable field and defaults to 0.
 * Because it sits in the constructor, changing it also changes equals and hashCode.
 */
package com.galrarix.hq.m_interestingpoint.data

data class GiftConfiguration(
    val activityId: Int,
    val giftCount: Int,
    val giftImage: String,
    val giftName: String,
    val giftRepertory: Int,
    val id: Int,
    val setInventoryCount: Int,
    val storeId: Int,
    var sumItem: Int = 0
)
