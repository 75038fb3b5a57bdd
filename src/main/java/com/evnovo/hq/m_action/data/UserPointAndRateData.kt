/*
 * Immutable pair of an integer qpointCount and a floating-point rate.
 */
package com.evnovo.hq.m_action.data

data class UserPointAndRateData(
    val qpointCount: Int,
    val rate: Double
)
