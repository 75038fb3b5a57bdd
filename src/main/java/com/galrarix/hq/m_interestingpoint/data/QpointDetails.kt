/*
 * Immutable value for one qpoint record: add time, coupon name, count, store name, and integer
 * source, source id and type codes.
 */
package com.galrarix.hq.m_interestingpoint.data

data class QpointDetails(
    val addTime: String,
    val couponName: String,
    val qpointCount: Int,
    val source: Int,
    val sourceDataId: Int,
    val storeName: String,
    val type: Int
)
