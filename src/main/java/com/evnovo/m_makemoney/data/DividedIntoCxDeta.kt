/*
 * Immutable holder of one order's payment details plus commission amounts at three levels; every
 * field is non-null and must be supplied.
 */
package com.evnovo.m_makemoney.data

data class DividedIntoCxDeta(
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
