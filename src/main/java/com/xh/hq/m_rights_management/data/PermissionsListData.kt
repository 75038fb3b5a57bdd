/*
 * A summary record with integer counts, Double money totals, and the list of Leaderboard rows.
 */
package com.xh.hq.m_rights_management.data

data class PermissionsListData(
    val bdCount: Int,
    val brokerageMoney: Double,
    val leaderboardList: List<Leaderboard>,
    val orderCount: Int,
    val salesMoney: Double,
    val storeCount: Int
)
