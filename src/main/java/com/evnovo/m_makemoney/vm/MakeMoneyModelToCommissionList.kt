/*
 * A singleton function object that supplies empty LiveData holders for a ConmmissionDividedData
 * result state.
 */
package com.evnovo.m_makemoney.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.m_makemoney.data.ConmmissionDividedData

// Factory for the toCommissionList result holder.
private object MakeMoneyModelToCommissionList :
    () -> MutableLiveData<ResultState<ConmmissionDividedData>> {
    /**
     * Each call returns a new holder with no value yet, so observers see nothing until it is set.
     */
    override fun invoke() = MutableLiveData<ResultState<ConmmissionDividedData>>()
}
