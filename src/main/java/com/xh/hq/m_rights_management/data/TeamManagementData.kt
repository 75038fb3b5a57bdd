/*
 * Response body of getBdTeamManagementInfo: a BD count, a junior count and the
 * BdTeamManagementInfo entries.
 */
package com.xh.hq.m_rights_management.data

data class TeamManagementData(
    val bdCount: Int,
    val bdTeamManagementInfoList: List<BdTeamManagementInfo>,
    val juniorCount: Int
)
