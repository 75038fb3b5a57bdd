/*
 * Acts as a function object returning a new MutableLiveData for LogisticsDetailByBuyerData result
 * states on each call; it stays unset until a state is posted.
 */
package com.xh.m_inventory.vm

import androidx.lifecycle.MutableLiveData
import com.xh.m_inventory.data.LogisticsDetailByBuyerData
import com.evnovo.lib_basic.net.ResultState

object ToLogisticsDetailByBuyerLiveDataFactory : () -> MutableLiveData<ResultState<LogisticsDetailByBuyerData>> {
    override fun invoke(): MutableLiveData<ResultState<LogisticsDetailByBuyerData>> =
        MutableLiveData()
}
