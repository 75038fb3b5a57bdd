/*
 * Immutable record of one icon entry: name, open status, type, use range and icon string.
 */
package com.evnovo.hq.m_stock.data

data class IconSet(
    val iconName: String,
    val openStatus: Int,
    val type: Int,
    val useRange: String,
    val iconLog: String
)
