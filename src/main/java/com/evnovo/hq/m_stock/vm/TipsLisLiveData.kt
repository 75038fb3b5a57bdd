/*
 * Creates LiveData holders for a request result carrying a list of TipsListData.
 */
package com.evnovo.hq.m_stock.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.hq.m_stock.data.TipsListData
import com.evnovo.lib_basic.net.ResultState

//提示列表
internal object TipsLisLiveData :
    Function0<MutableLiveData<ResultState<List<TipsListData>>>> {
    /**
     * Every call returns a new holder, and holders from separate calls never share values.
     */
    override fun invoke(): MutableLiveData<ResultState<List<TipsListData>>> {
        return MutableLiveData()
    }

}
