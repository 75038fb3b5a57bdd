/*
 * A top-level LiveData that carries the Boolean outcome of a Mallbook cash-out request.
 */
package com.evnovo.m_makemoney.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

/**
 * 提现
 */
val toCashOutToMallbook: MutableLiveData<ResultState<Boolean>> by lazy {
    MutableLiveData()
}
