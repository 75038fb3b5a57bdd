package com.xh.m_inventory.vm

import androidx.lifecycle.MutableLiveData
import com.xh.m_inventory.data.SupplierDetailData
import com.evnovo.lib_basic.net.ResultState

/**
 * Calling this object like a function creates a fresh MutableLiveData for SupplierDetailData
 * ResultState values.
 */
internal object SupplierDetailLiveData: () -> MutableLiveData<ResultState<SupplierDetailData>> {
    override fun invoke() = MutableLiveData<ResultState<SupplierDetailData>>()
}
