/*
 * Each invoke creates a separate MutableLiveData for a Boolean ResultState, starting with no value
 * set.
 */
package com.evnovo.m_user.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

internal object SubmitResultInitializer:Function0<MutableLiveData<ResultState<Boolean>>>{
    override fun invoke(): MutableLiveData<ResultState<Boolean>> = MutableLiveData()
}
