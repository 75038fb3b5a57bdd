/*
 * Counts of linked users, together with the list of team members, in one response object.
 */
package com.evnovo.m_makemoney.data

data class AssociatedUserListData(
    val allNums: Int,
    val manNums: Int,
    val storeNums: Int,
    val teamMemberListResps: List<TeamMemberResps>
)
