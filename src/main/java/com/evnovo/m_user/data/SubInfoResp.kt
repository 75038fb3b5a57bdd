/*
 * Immutable pair of two user identifiers, both kept as strings rather than numbers.
 */
package com.evnovo.m_user.data

data class SubInfoResp(
    val merUserId: String,
    val merUserNo: String
)
