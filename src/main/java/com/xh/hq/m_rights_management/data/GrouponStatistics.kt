/*
 * Six integer counters for convert, groupon and sale, each with an All value and a Month value.
 */
package com.xh.hq.m_rights_management.data

data class GrouponStatistics(
    val convertAllCount: Int,
    val convertMonthCount: Int,
    val grouponAllCount: Int,
    val grouponMonthCount: Int,
    val saleAllCount: Int,
    val saleMonthCount: Int
)
