package com.evnovo.m_makemoney.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

// Factory for the toUnbindAccount result holder.
private object MakeMoneyModelToUnbindAccount : () -> MutableLiveData<ResultState<String>> {
    /**
     * Returns a new holder each call, with no value until one is posted.
     */
    override fun invoke() = MutableLiveData<ResultState<String>>()
}
