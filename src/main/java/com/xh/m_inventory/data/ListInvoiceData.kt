/*
 * Pairs the applyedNums and canApplyNums counts with a list of Invoice records.
 */
package com.xh.m_inventory.data

data class ListInvoiceData(
    val applyedNums: Int,
    val canApplyNums: Int,
    val invoiceList: List<Invoice>
)
