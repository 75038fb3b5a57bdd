/*
 * Returns a new MutableLiveData of result states for a HomePageGoodsData list on each call; its
 * starting value is absent rather than empty.
 */
package com.xh.m_inventory.vm

import androidx.lifecycle.MutableLiveData
import com.xh.m_inventory.data.HomePageGoodsData
import com.evnovo.lib_basic.net.ResultState

object ToHomePageGoodsLiveDataFactory : () -> MutableLiveData<ResultState<List<HomePageGoodsData>>> {
    override fun invoke(): MutableLiveData<ResultState<List<HomePageGoodsData>>> =
        MutableLiveData()
}
