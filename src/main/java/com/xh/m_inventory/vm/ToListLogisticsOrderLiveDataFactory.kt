/*
 * On every invoke it builds a new MutableLiveData of result states for a ListLogisticsOrderData
 * list, with no initial value and nothing shared.
 */
package com.xh.m_inventory.vm

import androidx.lifecycle.MutableLiveData
import com.xh.m_inventory.data.ListLogisticsOrderData
import com.evnovo.lib_basic.net.ResultState

object ToListLogisticsOrderLiveDataFactory : () -> MutableLiveData<ResultState<List<ListLogisticsOrderData>>> {
    override fun invoke(): MutableLiveData<ResultState<List<ListLogisticsOrderData>>> =
        MutableLiveData()
}
