/*
 * Creates LiveData holders for a request result carrying a list of HomeGrouponListInfoData.
 */
package com.evnovo.hq.m_stock.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.lib_net.data.HomeGrouponListInfoData

// 秒杀列表

internal object SecKillListInfoLiveData :
    Function0<MutableLiveData<ResultState<List<HomeGrouponListInfoData>>>> {
    /**
     * No instance is cached here, so each call yields a separate holder with no initial value.
     */
    override fun invoke(): MutableLiveData<ResultState<List<HomeGrouponListInfoData>>> {
        return MutableLiveData()
    }

}
