/*
 * Each invocation creates an independent MutableLiveData for result states of a GoodsArehouseData
 * list, beginning with no value set.
 */
package com.xh.m_inventory.vm

import androidx.lifecycle.MutableLiveData
import com.xh.m_inventory.data.GoodsArehouseData
import com.evnovo.lib_basic.net.ResultState

object ToListGoodsArehouseLiveDataFactory : () -> MutableLiveData<ResultState<List<GoodsArehouseData>>> {
    override fun invoke(): MutableLiveData<ResultState<List<GoodsArehouseData>>> =
        MutableLiveData()
}
