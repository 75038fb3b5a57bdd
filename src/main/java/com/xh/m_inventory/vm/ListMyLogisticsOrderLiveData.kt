/*
 * Calling this object like a function returns a new, valueless MutableLiveData for
 * listMyLogisticsOrderData ResultState values.
 */
package com.xh.m_inventory.vm

import androidx.lifecycle.MutableLiveData
import com.xh.m_inventory.data.listMyLogisticsOrderData
import com.evnovo.lib_basic.net.ResultState

internal object ListMyLogisticsOrderLiveData: () -> MutableLiveData<ResultState<listMyLogisticsOrderData>> {
    override fun invoke() = MutableLiveData<ResultState<listMyLogisticsOrderData>>()
}
