/*
 * Withdrawal data: available and cash-out balances, the tax rate as text, and the Alipay and other
 * binding statuses with their nicknames.
 */
package com.evnovo.m_makemoney.data

data class CashOutDataData(
    val alipayBindStatus: Int,
    val availableBalance: Double,
    val alipayNickname: String,
    val taxRate: String,
    val bindStatus: Int,
    val cashOutBalance: Double,
    val wxNickname: String
)
