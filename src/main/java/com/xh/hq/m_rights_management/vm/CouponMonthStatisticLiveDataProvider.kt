/*
 * Acts as a zero-argument factory for holders of monthly coupon statistics wrapped in ResultState.
 */
package com.xh.hq.m_rights_management.vm

import androidx.lifecycle.MutableLiveData

import com.xh.hq.m_rights_management.data.CouponMonthStatisticData
import com.evnovo.lib_basic.net.ResultState

internal object CouponMonthStatisticLiveDataProvider : () -> MutableLiveData<ResultState<CouponMonthStatisticData>> {
    /**
     * The holder starts empty, so observers receive nothing until a value is posted.
     */
    override fun invoke(): MutableLiveData<ResultState<CouponMonthStatisticData>> = MutableLiveData()
}
