/*
 * Immutable record of class id, name and URL; equality compares all three.
 */
package com.evnovo.hq.m_stock.bean

data class StoreClassResp(
    val classId: Int,
    val className: String,
    val classUrl: String
)
