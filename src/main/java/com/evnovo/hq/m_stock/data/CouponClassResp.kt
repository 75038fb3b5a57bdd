/*
 * Immutable record of a class id, name, icon URL and store class id.
 */
package com.evnovo.hq.m_stock.data

data class CouponClassResp(
    val classId: Int,
    val className: String,
    val iconAccUrl: String,
    val storeClassId: Int
)
