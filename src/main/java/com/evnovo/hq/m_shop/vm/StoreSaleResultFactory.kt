/*
 * Supplies a new MutableLiveData for a ResultState of StoreSaleData, with no value until one is
 * set.
 */
package com.evnovo.hq.m_shop.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.hq.m_shop.data.StoreSaleData
import com.evnovo.lib_basic.net.ResultState

object StoreSaleResultFactory : Function0<MutableLiveData<ResultState<StoreSaleData>>> {
    override fun invoke(): MutableLiveData<ResultState<StoreSaleData>> = MutableLiveData()

}
