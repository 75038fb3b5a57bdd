/*
 * Supplies a fresh MutableLiveData of GoodExhibitionData result states whenever it is invoked;
 * nothing is cached, and the value stays null until posted.
 */
package com.xh.m_inventory.vm

import androidx.lifecycle.MutableLiveData
import com.xh.m_inventory.data.GoodExhibitionData
import com.evnovo.lib_basic.net.ResultState

object ToGoodExhibitionLiveDataFactory : () -> MutableLiveData<ResultState<GoodExhibitionData>> {
    override fun invoke(): MutableLiveData<ResultState<GoodExhibitionData>> =
        MutableLiveData()
}
