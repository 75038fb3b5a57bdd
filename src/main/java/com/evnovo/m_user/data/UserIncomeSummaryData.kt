/*
 * Combines one individual income figure with a list of per-store StoreIncome entries.
 */
package com.evnovo.m_user.data

data class UserIncomeSummaryData(
    val individualIncome: Double,
    val storeIncomeList: List<StoreIncome>
)
