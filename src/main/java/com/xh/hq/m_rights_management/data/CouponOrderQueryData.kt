/*
 * Immutable record of eight non-null String fields, so quota and addTime stay text rather than
 * numbers.
 */
package com.xh.hq.m_rights_management.data

data class CouponOrderQueryData(
    val addTime: String,
    val couponName: String,
    val mobile: String,
    val orderStatus: String,
    val payWay: String,
    val quota: String,
    val storeName: String,
    val trueName: String
)
