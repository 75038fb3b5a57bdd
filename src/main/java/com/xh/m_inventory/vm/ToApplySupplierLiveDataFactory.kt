/*
 * As a function object, it supplies a separate, empty MutableLiveData of Boolean result states
 * each time it is called.
 */
package com.xh.m_inventory.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

object ToApplySupplierLiveDataFactory : () -> MutableLiveData<ResultState<Boolean>> {
    override fun invoke(): MutableLiveData<ResultState<Boolean>> =
        MutableLiveData()
}
