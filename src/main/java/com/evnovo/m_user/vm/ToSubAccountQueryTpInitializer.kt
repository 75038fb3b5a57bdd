/*
 * Creates a fresh MutableLiveData for String ResultState values; it starts empty and each invoke
 * returns another instance.
 */
package com.evnovo.m_user.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

internal object ToSubAccountQueryTpInitializer :
    Function0<MutableLiveData<ResultState<String>>>{
    override fun invoke(): MutableLiveData<ResultState<String>> = MutableLiveData()

}
