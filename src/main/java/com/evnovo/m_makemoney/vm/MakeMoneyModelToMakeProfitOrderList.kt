/*
 * A singleton function object that supplies empty LiveData holders for a result state wrapping a
 * list of MakeProfitOrderListData.
 */
package com.evnovo.m_makemoney.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.m_makemoney.data.MakeProfitOrderListData

// Factory for the toMakeProfitOrderList result holder.
private object MakeMoneyModelToMakeProfitOrderList :
    () -> MutableLiveData<ResultState<List<MakeProfitOrderListData>>> {
    /**
     * Each invoke builds a new, unset holder, never reusing one from a previous call.
     */
    override fun invoke() = MutableLiveData<ResultState<List<MakeProfitOrderListData>>>()
}
