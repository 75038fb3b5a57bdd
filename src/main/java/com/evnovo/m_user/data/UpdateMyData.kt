/*
 * Immutable triple of a name, an image Int and a position, all read-only after creation.
 */
package com.evnovo.m_user.data

data class UpdateMyData(
    val name: String,
    val imgId: Int,
    val pos: Int
)
