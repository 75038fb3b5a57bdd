/*
 * Carries one activity's id, name and added time as plain values.
 */
package com.evnovo.hq.m_action.data

data class ItemMyWelfareData(
    val activityId: Int,
    val activityName: String,
    val addTime: String
)
