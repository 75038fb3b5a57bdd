/*
 * Supplies, on each invoke, a new, valueless MutableLiveData for a ResultState of a
 * WriteOffStatisticsData list.
 */
package com.evnovo.hq.m_shop.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.hq.m_shop.data.WriteOffStatisticsData
import com.evnovo.lib_basic.net.ResultState

object WriteOffStatisticsFactory :Function0<MutableLiveData<ResultState<List<WriteOffStatisticsData>>>> {
    override fun invoke(): MutableLiveData<ResultState<List<WriteOffStatisticsData>>> = MutableLiveData()
}
