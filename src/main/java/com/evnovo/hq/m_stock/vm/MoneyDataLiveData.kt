/*
 * Creates LiveData holders for a request result whose payload is an Int.
 */
package com.evnovo.hq.m_stock.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

// 金额数据
internal object MoneyDataLiveData : Function0<MutableLiveData<ResultState<Int>>> {
    /**
     * Each call returns a new, valueless holder.
     */
    override fun invoke(): MutableLiveData<ResultState<Int>> {
        return MutableLiveData()
    }

}
