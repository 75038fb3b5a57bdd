/*
 * An object used as a no-argument function that produces LiveData holders for a delivery details
 * result state.
 */
package com.evnovo.hq.m_shop.vm

import androidx.lifecycle.MutableLiveData

import com.evnovo.hq.m_shop.data.DeliveryDatailsData
import com.evnovo.lib_basic.net.ResultState

object DeliveryDetailsResultFactory : () -> MutableLiveData<ResultState<DeliveryDatailsData>> {
    /**
     * Each invocation builds a new holder that holds no value yet.
     */
    override fun invoke(): MutableLiveData<ResultState<DeliveryDatailsData>> = MutableLiveData()
}
