/*
 * A singleton that implements the zero-argument function type and returns holders for groupon
 * statistics results.
 */
package com.xh.hq.m_rights_management.vm

import androidx.lifecycle.MutableLiveData

import com.xh.hq.m_rights_management.data.GrouponDataStatisticsData
import com.evnovo.lib_basic.net.ResultState

internal object GrouponDataStatisticsLiveDataProvider : () -> MutableLiveData<ResultState<GrouponDataStatisticsData>> {
    /**
     * Each new holder starts without a value, so observers get nothing until one is posted.
     */
    override fun invoke(): MutableLiveData<ResultState<GrouponDataStatisticsData>> = MutableLiveData()
}
