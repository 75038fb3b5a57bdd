/*
 * A singleton function object that supplies empty LiveData holders for a Boolean result state.
 */
package com.evnovo.m_makemoney.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

// Factory for the toCashOutToWxpay result holder.
private object MakeMoneyModelToCashOutToWxpay : () -> MutableLiveData<ResultState<Boolean>> {
    /**
     * Each call builds a new holder, and its value stays unset until something posts to it.
     */
    override fun invoke() = MutableLiveData<ResultState<Boolean>>()
}
