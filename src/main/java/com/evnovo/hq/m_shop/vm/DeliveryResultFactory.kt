/*
 * A factory object, invoked like a function, that creates LiveData holders for lists of delivery
 * items.
 */
package com.evnovo.hq.m_shop.vm

import androidx.lifecycle.MutableLiveData

import com.evnovo.hq.m_shop.data.itemStoreDeliverData
import com.evnovo.lib_basic.net.ResultState

object DeliveryResultFactory : () -> MutableLiveData<ResultState<List<itemStoreDeliverData>>> {
    /**
     * Every call makes a separate empty holder, so holders are not shared between calls.
     */
    override fun invoke(): MutableLiveData<ResultState<List<itemStoreDeliverData>>> = MutableLiveData()
}
