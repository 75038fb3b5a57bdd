/*
 * Immutable role record pairing an integer id with code and name strings.
 */
package com.evnovo.hq.my_buying_kill.data

data class Role(
        val id: Int,
        val roleCode: String,
        val roleName: String)
