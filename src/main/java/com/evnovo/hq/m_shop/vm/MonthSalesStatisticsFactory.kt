/*
 * Supplies, as a Function0, a new MutableLiveData for a ResultState of MonthSalesStatisticsData on
 * each invoke, with no value until set.
 */
package com.evnovo.hq.m_shop.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.hq.m_shop.data.MonthSalesStatisticsData
import com.evnovo.lib_basic.net.ResultState

object MonthSalesStatisticsFactory : Function0<MutableLiveData<ResultState<MonthSalesStatisticsData>>> {
    override fun invoke(): MutableLiveData<ResultState<MonthSalesStatisticsData>> = MutableLiveData()
}
