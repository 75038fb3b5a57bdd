/*
 * Creates LiveData holders for a request result carrying a list of PageFriendsData.
 */
package com.evnovo.hq.m_stock.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.hq.m_stock.data.PageFriendsData
import com.evnovo.lib_basic.net.ResultState

// 结果返回一个list对象

internal object HomePageFriendsLiveData :
    Function0<MutableLiveData<ResultState<List<PageFriendsData>>>> {
    /**
     * Observers of one returned holder never receive values set on a holder from another call.
     */
    override fun invoke(): MutableLiveData<ResultState<List<PageFriendsData>>> {
        return MutableLiveData()
    }

}
