/*
 * Immutable value holder for one invoice: status and payWay codes, amount, untyped payDate,
 * source.
 */
package com.xh.m_inventory.data

data class Invoice(
    val invoiceId: Int,
    val invoiceStatus: Int,
    val payWay: Int,
    val payAmount: Double,
    val payDate: Any,
    val source: String
)
