/*
 * A stateless function object that produces holders for ResultState values of
 * DividedIntoNewDetails1Data, one per call.
 */
package com.xh.hq.m_rights_management.vm

import androidx.lifecycle.MutableLiveData

import com.xh.hq.m_rights_management.data.DividedIntoNewDetails1Data
import com.evnovo.lib_basic.net.ResultState

internal object SplitAccountDetailOfCouponOrderLiveDataProvider : () -> MutableLiveData<ResultState<DividedIntoNewDetails1Data>> {
    /**
     * A new holder on each call means separate callers never observe each other's results.
     */
    override fun invoke(): MutableLiveData<ResultState<DividedIntoNewDetails1Data>> = MutableLiveData()
}
