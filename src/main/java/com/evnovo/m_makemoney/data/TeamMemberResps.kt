package com.evnovo.m_makemoney.data

/**
 * Holds one team member's identity and two time strings, relationAddtime and userAddTime.
 */
data class TeamMemberResps(
    val imgUrl: String,
    val mobile: String,
    val relationAddtime: String,
    val trueName: String,
    val userAddTime: String,
    val userId: Int,
)
