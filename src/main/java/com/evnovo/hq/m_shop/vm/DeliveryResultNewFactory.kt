/*
 * Builds the same kind of holder as DeliveryResultFactory: a callable object creating LiveData
 * holders for delivery item lists.
 */
package com.evnovo.hq.m_shop.vm

import androidx.lifecycle.MutableLiveData

import com.evnovo.hq.m_shop.data.itemStoreDeliverData
import com.evnovo.lib_basic.net.ResultState

object DeliveryResultNewFactory : () -> MutableLiveData<ResultState<List<itemStoreDeliverData>>> {
    /**
     * Returns a new holder per call, empty until a value is set.
     */
    override fun invoke(): MutableLiveData<ResultState<List<itemStoreDeliverData>>> = MutableLiveData()
}
