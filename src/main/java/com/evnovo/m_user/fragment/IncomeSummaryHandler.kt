/*
 * Rebuilds the fragment's income detail list from a summary, keeping the store incomes in server
 * order and appending one personal income entry, built from individualIncome, as the last item.
 */
package com.evnovo.m_user.fragment

import com.evnovo.m_user.data.StoreIncome
import com.evnovo.m_user.data.UserIncomeSummaryData

/**
 * 我的收益-汇总
 */
class IncomeSummaryHandler( private val owner: UpdateMyFragment) :
    (UserIncomeSummaryData) -> Unit {
    override operator fun invoke(it: UserIncomeSummaryData) {
        //我的收益明细集合
        owner.mMxList.clear()
        owner.mMxList.addAll(it.storeIncomeList)
        owner.mMxList.add(StoreIncome(0, it.individualIncome, "个人收入"))
    }
}
