/*
 * Each call returns a new MutableLiveData with no initial value for Boolean result states, so
 * holders never share one.
 */
package com.xh.m_inventory.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

object ToAddGoodsLiveDataFactory : () -> MutableLiveData<ResultState<Boolean>> {
    override fun invoke(): MutableLiveData<ResultState<Boolean>> =
        MutableLiveData()
}
