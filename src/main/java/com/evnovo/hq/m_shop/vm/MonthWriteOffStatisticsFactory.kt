/*
 * Creates an empty LiveData for a ResultState of MonthWriteOffStatisticsData whenever invoked.
 */
package com.evnovo.hq.m_shop.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.hq.m_shop.data.MonthWriteOffStatisticsData
import com.evnovo.lib_basic.net.ResultState

object MonthWriteOffStatisticsFactory :Function0<MutableLiveData<ResultState<MonthWriteOffStatisticsData>>> {
    /**
     * Each call returns a separate instance, so whoever posts and whoever observes must share one
     * reference.
     */
    override fun invoke(): MutableLiveData<ResultState<MonthWriteOffStatisticsData>> = MutableLiveData()
}
