/*
 * A singleton function object that supplies empty LiveData holders for a result state wrapping a
 * list of CommissionCalFormulaData.
 */
package com.evnovo.m_makemoney.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.m_makemoney.data.CommissionCalFormulaData

// Factory for the toCommissionCalFormula result holder.
private object MakeMoneyModelToCommissionCalFormula :
    () -> MutableLiveData<ResultState<List<CommissionCalFormulaData>>> {
    /**
     * Each invoke creates a separate instance, so two calls never return the same holder, and its
     * value starts null.
     */
    override fun invoke() = MutableLiveData<ResultState<List<CommissionCalFormulaData>>>()
}
