/*
 * Produces a new MutableLiveData wrapping a ResultState of ByareaCodeData each time it is invoked.
 */
package com.evnovo.hq.m_shop.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.hq.m_shop.data.ByareaCodeData
import com.evnovo.lib_basic.net.ResultState

object ToAreasByareaCodeFactory : Function0<MutableLiveData<ResultState<ByareaCodeData>>> {
    override fun invoke(): MutableLiveData<ResultState<ByareaCodeData>> = MutableLiveData()

}
