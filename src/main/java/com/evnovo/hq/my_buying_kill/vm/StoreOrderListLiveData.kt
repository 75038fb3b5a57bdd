/*
 * Each call such as StoreOrderListLiveData() builds a new, empty MutableLiveData carrying a result
 * state over a list of order entries.
 */
package com.evnovo.hq.my_buying_kill.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.hq.my_buying_kill.data.MyOrderListData
import com.evnovo.lib_basic.net.ResultState

internal object StoreOrderListLiveData :  () -> MutableLiveData<ResultState<List<MyOrderListData>>> {
    override fun invoke(): MutableLiveData<ResultState<List<MyOrderListData>>> {
        return MutableLiveData<ResultState<List<MyOrderListData>>>()
    }

}
