/*
 * A singleton function object that supplies empty LiveData holders for an IncomeDetailsListData
 * result state.
 */
package com.evnovo.m_makemoney.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.m_makemoney.data.IncomeDetailsListData

// Factory for the toIncomeDetailsList result holder.
private object MakeMoneyModelToIncomeDetailsList :
    () -> MutableLiveData<ResultState<IncomeDetailsListData>> {
    /**
     * Each call creates a distinct holder whose value remains null until something writes to it.
     */
    override fun invoke() = MutableLiveData<ResultState<IncomeDetailsListData>>()
}
