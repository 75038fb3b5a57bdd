/*
 * Invoking this object builds a new MutableLiveData for GoodsArehouseDetailsData result states,
 * unset at first and never reused between callers.
 */
package com.xh.m_inventory.vm

import androidx.lifecycle.MutableLiveData
import com.xh.m_inventory.data.GoodsArehouseDetailsData
import com.evnovo.lib_basic.net.ResultState

object ToGoodsArehouseDetailsLiveDataFactory : () -> MutableLiveData<ResultState<GoodsArehouseDetailsData>> {
    override fun invoke(): MutableLiveData<ResultState<GoodsArehouseDetailsData>> =
        MutableLiveData()
}
