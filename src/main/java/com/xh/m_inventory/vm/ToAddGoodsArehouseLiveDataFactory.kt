/*
 * Implemented as a function object, so each invocation yields a new, valueless MutableLiveData for
 * Boolean result states, never a shared one.
 */
package com.xh.m_inventory.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

object ToAddGoodsArehouseLiveDataFactory : () -> MutableLiveData<ResultState<Boolean>> {
    override fun invoke(): MutableLiveData<ResultState<Boolean>> =
        MutableLiveData()
}
