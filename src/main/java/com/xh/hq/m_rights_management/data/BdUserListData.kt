/*
 * Team list response holding three counts alongside the member list.
 */
package com.xh.hq.m_rights_management.data

data class BdUserListData(
    val allNums: Int,
    val manNums: Int,
    val storeNums: Int,
    val teamMemberListResps: List<TeamMembers>
)
