/*
 * Holds one income record as immutable values; source, type and balanceId stay plain integers, and
 * addTime is a String.
 */
package com.evnovo.m_makemoney.data

data class ResultIncome(
    val addTime: String,
    val amount: Double,
    val source: Int,
    val sourceData: String,
    val sourceDataId: Int,
    val type: Int,
    val balanceId: Int,
    val mobile: String,
    val nickName: String,
    val agencyShare: Boolean,
)
