/*
 * A singleton function object that supplies empty LiveData holders for a Boolean result state.
 */
package com.evnovo.m_makemoney.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

// Factory for the toRetrievePassword result holder.
private object MakeMoneyModelToRetrievePassword :
    () -> MutableLiveData<ResultState<Boolean>> {
    /**
     * Each invoke creates a new holder whose value stays null until set.
     */
    override fun invoke() = MutableLiveData<ResultState<Boolean>>()
}
