package com.xh.m_inventory.vm

import androidx.lifecycle.MutableLiveData
import com.xh.m_inventory.data.SupplierGoodsManagementData
import com.evnovo.lib_basic.net.ResultState

/**
 * Calling this object like a function creates a fresh, valueless MutableLiveData whose ResultState
 * holds a list of SupplierGoodsManagementData.
 */
internal object SupplierGoodsManagementLiveData: () -> MutableLiveData<ResultState<List<SupplierGoodsManagementData>>> {
    override fun invoke() = MutableLiveData<ResultState<List<SupplierGoodsManagementData>>>()
}
