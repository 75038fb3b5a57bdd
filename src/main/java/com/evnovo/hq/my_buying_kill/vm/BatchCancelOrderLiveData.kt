/*
 * Holds one top-level LiveData of Boolean ResultState values, created on first read and shared by
 * every caller.
 */
package com.evnovo.hq.my_buying_kill.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

//批量取消订单
val toBatchCancelOrder: MutableLiveData<ResultState<Boolean>> by lazy {
    MutableLiveData<ResultState<Boolean>>()
}
