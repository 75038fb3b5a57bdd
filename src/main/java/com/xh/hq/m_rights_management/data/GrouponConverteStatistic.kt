/*
 * A single conversion data point pairing an integer addTime with a float count.
 */
package com.xh.hq.m_rights_management.data

data class GrouponConverteStatistic(
    val addTime: Int,
    val count: Float
)
