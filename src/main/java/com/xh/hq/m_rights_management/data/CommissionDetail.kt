/*
 * One commission record; SeparateRecordAdapter shows addTime, mobile and the signed
 * commissionAmount.
 */
package com.xh.hq.m_rights_management.data

data class CommissionDetail(
    val accountId: Int,
    val addTime: String,
    val commissionAmount: Double,
    val consumeWay: Int,
    val mobile: String
)
