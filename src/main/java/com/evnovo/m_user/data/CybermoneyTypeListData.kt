/*
 * Holds an Int list and a Double rate; equality compares the list's contents element by element.
 */
package com.evnovo.m_user.data

data class CybermoneyTypeListData(
    val qpointCountList: List<Int>,
    val rate: Double
)
