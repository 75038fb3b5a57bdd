/*
 * Describes one role by numeric id, code and name; LoginData carries a list of these.
 */
package com.evnovo.hq.m_login.data

data class Role(
    val id: Int,
    val roleCode: String,
    val roleName: String
)
