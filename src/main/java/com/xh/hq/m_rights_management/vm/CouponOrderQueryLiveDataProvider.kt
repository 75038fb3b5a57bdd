/*
 * Creates LiveData holders whose ResultState carries a list of coupon order query records, on each
 * invocation.
 */
package com.xh.hq.m_rights_management.vm

import androidx.lifecycle.MutableLiveData

import com.xh.hq.m_rights_management.data.CouponOrderQueryData
import com.evnovo.lib_basic.net.ResultState

internal object CouponOrderQueryLiveDataProvider : () -> MutableLiveData<ResultState<List<CouponOrderQueryData>>> {
    /**
     * The returned holder starts with no value set, rather than an empty list.
     */
    override fun invoke(): MutableLiveData<ResultState<List<CouponOrderQueryData>>> = MutableLiveData()
}
