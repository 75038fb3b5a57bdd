/*
 * Immutable role record holding a numeric id, a role code and a role name.
 */
package com.evnovo.hq.m_action.data

data class Role(
    val id: Int,
    val roleCode: String,
    val roleName: String
)
