package com.xh.m_inventory.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

/**
 * Invoking this object yields a new MutableLiveData carrying a Boolean ResultState.
 */
internal object ScoreDriverLiveData: () -> MutableLiveData<ResultState<Boolean>> {
    override fun invoke() = MutableLiveData<ResultState<Boolean>>()
}
