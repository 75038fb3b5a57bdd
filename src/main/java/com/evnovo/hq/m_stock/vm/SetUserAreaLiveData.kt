/*
 * Creates LiveData holders for a request result whose payload is a Boolean.
 */
package com.evnovo.hq.m_stock.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

//设置用户区域
internal object SetUserAreaLiveData : Function0<MutableLiveData<ResultState<Boolean>>> {
    /**
     * Each call produces an independent, initially empty holder.
     */
    override fun invoke(): MutableLiveData<ResultState<Boolean>> {
        return MutableLiveData()
    }
}
