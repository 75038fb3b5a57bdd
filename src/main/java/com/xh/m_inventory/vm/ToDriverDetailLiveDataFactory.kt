/*
 * Each call yields a new, valueless MutableLiveData for DriverDetailData result states, so each
 * holder owns its instance.
 */
package com.xh.m_inventory.vm

import androidx.lifecycle.MutableLiveData
import com.xh.m_inventory.data.DriverDetailData
import com.evnovo.lib_basic.net.ResultState

object ToDriverDetailLiveDataFactory : () -> MutableLiveData<ResultState<DriverDetailData>> {
    override fun invoke(): MutableLiveData<ResultState<DriverDetailData>> =
        MutableLiveData()
}
