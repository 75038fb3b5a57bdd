package com.xh.m_inventory.vm

import androidx.lifecycle.MutableLiveData
import com.xh.m_inventory.data.QkcOrderListData
import com.evnovo.lib_basic.net.ResultState

/**
 * Calling this object builds a new MutableLiveData for QkcOrderListData ResultState values,
 * without an initial value.
 */
internal object QkcOrderListLiveData: () -> MutableLiveData<ResultState<QkcOrderListData>> {
    override fun invoke() = MutableLiveData<ResultState<QkcOrderListData>>()
}
