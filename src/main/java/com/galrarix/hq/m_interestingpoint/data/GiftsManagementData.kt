/*
 * Pairs the activity list with the per-store activity list in one value.
 */
package com.galrarix.hq.m_interestingpoint.data

data class GiftsManagementData(
    val activityRespList: List<ActivityResp>,
    val activityStoreRespList: List<ActivityStoreResp>
)
