package com.xh.m_inventory.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

/**
 * Each invocation returns a separate, valueless MutableLiveData holding a Boolean ResultState.
 */
internal object ProvideTransferCertUrlLiveData: () -> MutableLiveData<ResultState<Boolean>> {
    override fun invoke() = MutableLiveData<ResultState<Boolean>>()
}
