/*
 * Carries one activity's integer id and its name, nothing more.
 */
package com.galrarix.hq.m_interestingpoint.data

data class GiftsManagementTvData(
    val activityId: Int,
    val activityName: String
)
