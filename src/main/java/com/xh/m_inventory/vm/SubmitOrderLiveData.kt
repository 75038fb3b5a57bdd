package com.xh.m_inventory.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

/**
 * Invoking this object yields a new MutableLiveData carrying an Int ResultState.
 */
internal object SubmitOrderLiveData: () -> MutableLiveData<ResultState<Int>> {
    override fun invoke() = MutableLiveData<ResultState<Int>>()
}
