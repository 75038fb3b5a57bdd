/*
 * Returns a new MutableLiveData typed for a ResultState of a ClassIdData list on each invoke.
 */
package com.evnovo.hq.m_shop.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.hq.m_shop.data.ClassIdData
import com.evnovo.lib_basic.net.ResultState

object StoreClassListFactory :Function0<MutableLiveData<ResultState<List<ClassIdData>>>> {
    override fun invoke(): MutableLiveData<ResultState<List<ClassIdData>>> = MutableLiveData()
}
