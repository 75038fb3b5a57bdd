/*
 * A check-in record like ClockSignDetailData that adds profilePhoto and a signTimes list, and
 * types clockStatus as a String instead of a Boolean.
 */
package com.evnovo.hq.my_calendar.data

data class ClockSignDetailsData(
        val address: String,
        val clockStatus: String,
        val id: Int,
        val name: String,
        val picture: String,
        val profilePhoto: String,
        val remark: String,
        val signTime: String,
        val signTimes: List<String>,
        val todayCount: Int,
        val userId: Int,
        val video: String
)
