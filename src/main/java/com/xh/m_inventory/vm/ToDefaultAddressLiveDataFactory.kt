/*
 * Produces a fresh MutableLiveData wrapping result states of DefaultAddressData on each
 * invocation; observers see nothing until a state is set.
 */
package com.xh.m_inventory.vm

import androidx.lifecycle.MutableLiveData
import com.xh.m_inventory.data.DefaultAddressData
import com.evnovo.lib_basic.net.ResultState

object ToDefaultAddressLiveDataFactory : () -> MutableLiveData<ResultState<DefaultAddressData>> {
    override fun invoke(): MutableLiveData<ResultState<DefaultAddressData>> =
        MutableLiveData()
}
