/*
 * Each invoke yields a separate, valueless MutableLiveData meant to hold a ResultState of
 * StoreData.
 */
package com.evnovo.hq.m_shop.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.hq.m_shop.data.StoreData
import com.evnovo.lib_basic.net.ResultState

object StoreDetailsResultFactory : Function0<MutableLiveData<ResultState<StoreData>>> {
    override fun invoke(): MutableLiveData<ResultState<StoreData>> = MutableLiveData()

}
