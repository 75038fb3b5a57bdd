/*
 * Same pattern: one lazily created, shared LiveData that carries Boolean ResultState values.
 */
package com.evnovo.hq.my_buying_kill.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

//批量删除订单
val toBatchDelOrder: MutableLiveData<ResultState<Boolean>> by lazy {
    MutableLiveData<ResultState<Boolean>>()
}
