/*
 * A singleton function object that supplies empty LiveData holders for a String result state.
 */
package com.evnovo.m_makemoney.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

// Factory for the toSubAccountRegister result holder.
private object MakeMoneyModelToSubAccountRegister :
    () -> MutableLiveData<ResultState<String>> {
    /**
     * Each call returns a fresh holder whose value stays unset until written.
     */
    override fun invoke() = MutableLiveData<ResultState<String>>()
}
