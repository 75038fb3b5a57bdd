/*
 * One leaderboard row: trueName and imgUrl, plus monthly brokerage and sales and all-time sales as
 * Doubles.
 */
package com.xh.hq.m_rights_management.data

data class Leaderboard(
    val brokerageOfMonth: Double,
    val imgUrl: String,
    val salesOfAll: Double,
    val salesOfMonth: Double,
    val trueName: String
)
