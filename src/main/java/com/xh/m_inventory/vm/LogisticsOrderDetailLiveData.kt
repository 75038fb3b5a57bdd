/*
 * Each call creates a fresh MutableLiveData for getLogisticsOrderDetailData ResultState values, so
 * no two callers share one.
 */
package com.xh.m_inventory.vm

import androidx.lifecycle.MutableLiveData
import com.xh.m_inventory.data.getLogisticsOrderDetailData
import com.evnovo.lib_basic.net.ResultState

internal object LogisticsOrderDetailLiveData: () -> MutableLiveData<ResultState<getLogisticsOrderDetailData>> {
    override fun invoke() = MutableLiveData<ResultState<getLogisticsOrderDetailData>>()
}
