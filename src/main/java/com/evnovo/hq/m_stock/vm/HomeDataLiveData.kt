/*
 * Creates LiveData holders for a request result carrying a HomeNewData object.
 */
package com.evnovo.hq.m_stock.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.hq.m_stock.data.HomeNewData
import com.evnovo.lib_basic.net.ResultState

// 首页 数据
internal object HomeDataLiveData : Function0<MutableLiveData<ResultState<HomeNewData>>> {
    /**
     * A fresh holder is returned on each call, starting without any value.
     */
    override fun invoke(): MutableLiveData<ResultState<HomeNewData>> {
        return MutableLiveData()
    }
}
