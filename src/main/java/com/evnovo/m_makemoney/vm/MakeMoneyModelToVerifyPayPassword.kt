/*
 * A singleton function object that supplies empty LiveData holders for a Boolean result state.
 */
package com.evnovo.m_makemoney.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

// Factory for the toVerifyPayPassword result holder.
private object MakeMoneyModelToVerifyPayPassword :
    () -> MutableLiveData<ResultState<Boolean>> {
    /**
     * Each invoke returns a fresh holder with its value not yet set.
     */
    override fun invoke() = MutableLiveData<ResultState<Boolean>>()
}
