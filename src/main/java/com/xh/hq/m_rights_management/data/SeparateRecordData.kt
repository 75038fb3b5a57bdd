/*
 * Response body of both split-account list calls: CommissionDetail entries alongside several
 * integer counts.
 */
package com.xh.hq.m_rights_management.data

data class SeparateRecordData(
    val all: Int,
    val commissionDetailList: List<CommissionDetail>,
    val storeCount: Int,
    val userCount: Int,
    val myCount: Int
)
