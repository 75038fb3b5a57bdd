/*
 * Immutable record tying a user name to an activity's amount and integer type, with data-class
 * equality and copy.
 */
package com.evnovo.hq.m_action.data

data class ItemWelfareTopData(
    val activityName: String, //活动名称
    val amount: Double, //发放金额
    val type: Int,
    val userName: String //用户姓名
)
