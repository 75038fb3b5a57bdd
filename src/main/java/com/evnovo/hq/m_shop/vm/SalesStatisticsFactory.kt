/*
 * Makes, on each invoke, a fresh MutableLiveData for a ResultState holding a list of
 * SalesStatisticsData.
 */
package com.evnovo.hq.m_shop.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.hq.m_shop.data.SalesStatisticsData
import com.evnovo.lib_basic.net.ResultState

/**
 * 获取销售额统计
 */
object SalesStatisticsFactory : Function0<MutableLiveData<ResultState<List<SalesStatisticsData>>>> {
    /**
     * No initial value is set, so observers see nothing until a state is posted.
     */
    override fun invoke(): MutableLiveData<ResultState<List<SalesStatisticsData>>> = MutableLiveData()
}
