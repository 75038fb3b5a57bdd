/*
 * Creates a separate MutableLiveData holding result states of a DictDataData list on every invoke;
 * it begins unset, not as an empty list.
 */
package com.xh.m_inventory.vm

import androidx.lifecycle.MutableLiveData
import com.xh.m_inventory.data.DictDataData
import com.evnovo.lib_basic.net.ResultState

object ToDictDataLiveDataFactory : () -> MutableLiveData<ResultState<List<DictDataData>>> {
    override fun invoke(): MutableLiveData<ResultState<List<DictDataData>>> =
        MutableLiveData()
}
