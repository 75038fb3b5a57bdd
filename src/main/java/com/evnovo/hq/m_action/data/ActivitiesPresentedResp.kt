/*
 * Read-only holder for an activity, its store, contact fields and store gift list.
 */
package com.evnovo.hq.m_action.data

data class ActivitiesPresentedResp(
    val activityId: Int,
    val activityName: String,
    val mobile: String,
    val name: String,
    val storeGiftRespList: List<StoreGiftResp>,
    val storeId: Int,
    val storeName: String
)
