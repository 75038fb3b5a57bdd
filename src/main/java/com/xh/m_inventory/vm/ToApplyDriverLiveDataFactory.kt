/*
 * Builds a new, unset MutableLiveData of Boolean result states on every invoke; no instance is
 * cached or reused.
 */
package com.xh.m_inventory.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

object ToApplyDriverLiveDataFactory : () -> MutableLiveData<ResultState<Boolean>> {
    override fun invoke(): MutableLiveData<ResultState<Boolean>> =
        MutableLiveData()
}
