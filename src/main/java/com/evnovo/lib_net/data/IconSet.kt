/*
 * Immutable record of one icon entry, with its status, type and range fields.
 */
package com.evnovo.lib_net.data

data class IconSet(
    val iconLog: String,
    val iconName: String,
    val openStatus: Int,
    val type: Int,
    val useRange: String
)
