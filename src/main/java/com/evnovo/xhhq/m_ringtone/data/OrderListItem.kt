/*
 * Carries the summary fields of one order as a list row.
 */
package com.evnovo.xhhq.m_ringtone.data

/**
 * All fields are read-only and non-null, so changing one means copying the whole item.
 */
data class OrderListItem(
    val actualAmount: Int,
    val canPayStatus: Int,
    val clientName: String,
    val colorRingName: String,
    val count: Int,
    val expiryDate: String,
    val orderFormat: Int,
    val orderId: Int,
    val orderNo: String,
    val status: Int,
    val type: Int,
    val videoUrl: String
)
