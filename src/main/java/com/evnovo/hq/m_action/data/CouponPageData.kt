/*
 * Data class holding an activity's name, message, integer fields and nested response.
 */
package com.evnovo.hq.m_action.data

data class CouponPageData(
    val activitiesPresentedResp: ActivitiesPresentedResp,
    val activityName: String,
    val cashbalance: Any,
    val condition: Int,
    val convertsId: Int,
    val message: String
)
