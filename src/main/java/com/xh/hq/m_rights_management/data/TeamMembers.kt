/*
 * Immutable holder for one team member's id, name, mobile, image link and two add-time strings.
 */
package com.xh.hq.m_rights_management.data

data class TeamMembers(
    val imgUrl: String,
    val mobile: String,
    val relationAddtime: String,
    val trueName: String,
    val userAddTime: String,
    val userId: Int
)
