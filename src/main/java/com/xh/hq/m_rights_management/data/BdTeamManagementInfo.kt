/*
 * One member row, with every field except userId shown by TeamManagementAdapter.
 */
package com.xh.hq.m_rights_management.data

data class BdTeamManagementInfo(
    val headeUrl: String,
    val juniorUser: Int,
    val mobile: String,
    val name: String,
    val storeCount: Int,
    val userId: Int
)
