/*
 * Gift record for a store; isCheckBox is the only var, and it takes part in equals and hashCode,
 * so toggling it changes hashing.
 */
package com.evnovo.hq.m_action.data

data class StoreGiftResp(
    val activityId: Int,
    val giftCount: Int,
    val giftImage: String,
    val giftName: String,
    val giftRepertory: Int,
    val id: Int,
    val setInventoryCount: Int,
    val storeId: Int,
    var isCheckBox: Boolean //选中状态
)
