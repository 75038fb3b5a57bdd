/*
 * Creates LiveData holders for a request result carrying a list of DictDataDatas entries.
 */
package com.evnovo.hq.m_stock.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.data.DictDataDatas
import com.evnovo.lib_basic.net.ResultState

// 数据字典接口
internal object DictDataLiveData : Function0<MutableLiveData<ResultState<List<DictDataDatas>>>> {
    /**
     * The object keeps no state, so two calls give two unrelated holders.
     */
    override fun invoke(): MutableLiveData<ResultState<List<DictDataDatas>>> {
        return MutableLiveData()
    }

}
