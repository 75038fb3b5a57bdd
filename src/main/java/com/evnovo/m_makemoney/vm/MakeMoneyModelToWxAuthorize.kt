package com.evnovo.m_makemoney.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

// Factory for the toWxAuthorize result holder.
private object MakeMoneyModelToWxAuthorize : () -> MutableLiveData<ResultState<Boolean>> {
    /**
     * A new holder per call, empty until a result is posted.
     */
    override fun invoke() = MutableLiveData<ResultState<Boolean>>()
}
