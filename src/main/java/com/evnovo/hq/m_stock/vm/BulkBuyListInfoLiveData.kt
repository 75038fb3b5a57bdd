/*
 * Creates LiveData holders for a request result that carries a list of HomeGrouponListInfoData.
 */
package com.evnovo.hq.m_stock.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.lib_net.data.HomeGrouponListInfoData

// 团购列表

internal object BulkBuyListInfoLiveData : Function0<MutableLiveData<ResultState<List<HomeGrouponListInfoData>>>> {
    /**
     * Each call returns a new instance with no value set, so observers see nothing until a result
     * is posted.
     */
    override fun invoke(): MutableLiveData<ResultState<List<HomeGrouponListInfoData>>> {
        return MutableLiveData()
    }

}
