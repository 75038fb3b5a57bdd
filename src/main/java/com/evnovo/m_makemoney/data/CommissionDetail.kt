/*
 * One commission record. Its add, bind, order and pay dates are kept as strings, its money values
 * as Double, and its counts and codes as Int.
 */
package com.evnovo.m_makemoney.data

data class CommissionDetail(
    val addTime: String,
    val bindDate: String,
    val buyCount: Int,
    val commissionAmount: Double,
    val consumeWay: Int,
    val couponName: String,
    val mobile: String,
    val orderDate: String,
    val payAmount: Double,
    val payDate: String,
    val storeName: String,
    val superiorMobile: String,
    val userLevel: Int
)
