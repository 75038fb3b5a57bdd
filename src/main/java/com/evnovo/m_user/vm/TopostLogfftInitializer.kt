/*
 * Each invoke builds a new MutableLiveData for Boolean ResultState values, initially holding
 * nothing.
 */
package com.evnovo.m_user.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

internal object TopostLogfftInitializer :Function0<MutableLiveData<ResultState<Boolean>>>{
    override fun invoke(): MutableLiveData<ResultState<Boolean>> = MutableLiveData()
}
