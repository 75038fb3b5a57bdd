/*
 * Creates, on each invoke, an empty MutableLiveData holding a ResultState of Boolean.
 */
package com.evnovo.hq.m_shop.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

object SubmitResultFactory : Function0<MutableLiveData<ResultState<Boolean>>> {
    override fun invoke(): MutableLiveData<ResultState<Boolean>> = MutableLiveData()

}
