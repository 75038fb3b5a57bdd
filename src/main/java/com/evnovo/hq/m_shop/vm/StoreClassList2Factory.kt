/*
 * Builds an empty MutableLiveData for a ResultState of a ClassIdData list whenever it is invoked.
 */
package com.evnovo.hq.m_shop.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.hq.m_shop.data.ClassIdData
import com.evnovo.lib_basic.net.ResultState

object StoreClassList2Factory :Function0<MutableLiveData<ResultState<List<ClassIdData>>>> {
    override fun invoke(): MutableLiveData<ResultState<List<ClassIdData>>> = MutableLiveData()
}
