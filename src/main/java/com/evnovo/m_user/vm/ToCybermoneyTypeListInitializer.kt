/*
 * As a Function0, it yields a new MutableLiveData for ResultState of CybermoneyTypeListData each
 * time it is invoked, initially without a value.
 */
package com.evnovo.m_user.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.m_user.data.CybermoneyTypeListData

internal object ToCybermoneyTypeListInitializer:Function0<MutableLiveData<ResultState<CybermoneyTypeListData>>>{
    override fun invoke(): MutableLiveData<ResultState<CybermoneyTypeListData>> = MutableLiveData()
}
