/*
 * Holds a user's carbon credit total, gift count and mobile number as a Long.
 */
package com.xh.m_treebook.data

data class CarbonCreditData(
    val carbonCredits: Int,
    val giftCount: Int,
    val mobile: Long
)
