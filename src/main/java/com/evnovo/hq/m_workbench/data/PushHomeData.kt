/*
 * Immutable record pairing a person's profile fields with weekly and monthly order totals.
 */
package com.evnovo.hq.m_workbench.data

/**
 * Counts are Int and amounts are Double, while entryDate stays an unparsed String.
 */
data class PushHomeData(
    val entryDate: String,
    val greetings: String,
    val imgUrl: String,
    val jobNumber: String,
    val monthOrderAmount: Double,
    val monthOrderNums: Int,
    val position: String,
    val trueName: String,
    val weekOrderAmount: Double,
    val weekOrderNums: Int
)
