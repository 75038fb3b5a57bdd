/*
 * Read-only holder pairing a payment id with its total amount.
 */
package com.evnovo.hq.m_action.data

data class CombinePayToAgentData(
    val payId: Int,
    val totalPayAmount: Double
)
