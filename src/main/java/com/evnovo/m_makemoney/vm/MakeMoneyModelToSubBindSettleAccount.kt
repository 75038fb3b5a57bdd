/*
 * A singleton function object that supplies empty LiveData holders for a String result state.
 */
package com.evnovo.m_makemoney.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

// Factory for the toSubBindSettleAccount result holder.
private object MakeMoneyModelToSubBindSettleAccount :
    () -> MutableLiveData<ResultState<String>> {
    /**
     * Each invoke creates a distinct holder with no value, never one shared with earlier calls.
     */
    override fun invoke() = MutableLiveData<ResultState<String>>()
}
