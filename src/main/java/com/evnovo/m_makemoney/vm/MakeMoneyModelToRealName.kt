package com.evnovo.m_makemoney.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

// Factory for the toRealName result holder.
private object MakeMoneyModelToRealName : () -> MutableLiveData<ResultState<Boolean>> {
    /**
     * Each call makes a separate holder, empty until a result is set.
     */
    override fun invoke() = MutableLiveData<ResultState<Boolean>>()
}
