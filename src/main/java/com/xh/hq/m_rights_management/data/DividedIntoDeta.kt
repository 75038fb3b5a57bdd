package com.xh.hq.m_rights_management.data

/**
 * 描述 : 分成明细
 */
data class DividedIntoDeta(
    val buyCount: Int,
    val commissionAmount: Double,
    val consumeWay: Int,
    val mobile: String,
    val orderDate: String,
    val payAmount: Double,
    val payDate: String,
    val payWay: Int,
    val storeName: String,
    val superiorCommissionAmount: Double,
    val superiorId: Int,
    val superiorMobile: String,
    val superiorMoreCommissionAmount: Double,
    val superiorMoreMobile: String
)
