/*
 * Creates holders for a Boolean ResultState from a delete request.
 */
package com.xh.hq.m_rights_management.vm

import androidx.lifecycle.MutableLiveData

import com.evnovo.lib_basic.net.ResultState

internal object DeleteBdInfoLiveDataProvider : () -> MutableLiveData<ResultState<Boolean>> {
    /**
     * Each call gives a distinct holder that starts with no value set.
     */
    override fun invoke(): MutableLiveData<ResultState<Boolean>> = MutableLiveData()
}
