/*
 * Pairs one string with one integer as a value-compared data class.
 */
package com.evnovo.hq.m_action.data

data class  CouponExchangeSuccessData (
        val string: String,
        val int: Int
)
