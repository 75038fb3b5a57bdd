/*
 * Supplies an unshared MutableLiveData for Boolean ResultState values; observers get nothing until
 * a value is set.
 */
package com.evnovo.m_user.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

internal object ToRetrievePasswordInitializer:Function0<MutableLiveData<ResultState<Boolean>>>{
    override fun invoke(): MutableLiveData<ResultState<Boolean>> = MutableLiveData()
}
