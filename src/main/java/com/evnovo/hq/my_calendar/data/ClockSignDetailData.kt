/*
 * One check-in record per list row; here clockStatus is a Boolean, while ClockSignDetailsData uses
 * a String.
 */
package com.evnovo.hq.my_calendar.data

data class ClockSignDetailData(
    val address: String,
    val clockStatus: Boolean,
    val id: Int,
    val name: String,
    val picture: String,
    val remark: String,
    val signTime: String,
    val todayCount: Int,
    val userId: Int,
    val video: String
)
