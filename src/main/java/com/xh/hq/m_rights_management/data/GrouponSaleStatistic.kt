/*
 * A single sale data point with the same addTime and float count shape as
 * GrouponConverteStatistic.
 */
package com.xh.hq.m_rights_management.data

data class GrouponSaleStatistic(
    val addTime: Int,
    val count: Float
)
