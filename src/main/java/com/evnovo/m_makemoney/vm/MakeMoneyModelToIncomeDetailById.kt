/*
 * A singleton function object that supplies empty LiveData holders for a DividedIntoCxDeta result
 * state.
 */
package com.evnovo.m_makemoney.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.m_makemoney.data.DividedIntoCxDeta

// Factory for the toIncomeDetailById result holder.
private object MakeMoneyModelToIncomeDetailById :
    () -> MutableLiveData<ResultState<DividedIntoCxDeta>> {
    /**
     * Each invoke returns a new holder with no value, so observers receive nothing until it is
     * set.
     */
    override fun invoke() = MutableLiveData<ResultState<DividedIntoCxDeta>>()
}
