/*
 * A singleton factory that yields fresh holders for ResultState-wrapped lists of coupon query
 * records.
 */
package com.xh.hq.m_rights_management.vm

import androidx.lifecycle.MutableLiveData

import com.xh.hq.m_rights_management.data.CouponQueryData
import com.evnovo.lib_basic.net.ResultState

internal object CouponQueryLiveDataProvider : () -> MutableLiveData<ResultState<List<CouponQueryData>>> {
    /**
     * It keeps no state, and each call returns a new instance.
     */
    override fun invoke(): MutableLiveData<ResultState<List<CouponQueryData>>> = MutableLiveData()
}
