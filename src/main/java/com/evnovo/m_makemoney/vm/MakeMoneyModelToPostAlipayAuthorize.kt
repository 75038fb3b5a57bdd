/*
 * A singleton function object that supplies empty LiveData holders for a Boolean result state.
 */
package com.evnovo.m_makemoney.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

// Factory for the toPostAlipayAuthorize result holder.
private object MakeMoneyModelToPostAlipayAuthorize :
    () -> MutableLiveData<ResultState<Boolean>> {
    /**
     * Each call returns a fresh holder with its value still unset.
     */
    override fun invoke() = MutableLiveData<ResultState<Boolean>>()
}
