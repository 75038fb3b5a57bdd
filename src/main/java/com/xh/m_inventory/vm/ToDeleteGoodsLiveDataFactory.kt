/*
 * Returns a new MutableLiveData of Boolean result states per call, starting with no value and not
 * shared.
 */
package com.xh.m_inventory.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

object ToDeleteGoodsLiveDataFactory : () -> MutableLiveData<ResultState<Boolean>> {
    override fun invoke(): MutableLiveData<ResultState<Boolean>> =
        MutableLiveData()
}
