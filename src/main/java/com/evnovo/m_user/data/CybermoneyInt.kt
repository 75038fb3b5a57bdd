/*
 * Only isTrue can be reassigned, and doing so changes the results of equals and hashCode.
 */
package com.evnovo.m_user.data

data class CybermoneyInt(
    var isTrue: Boolean,
    val isInt: Int
)
