/*
 * Each invoke returns a separate MutableLiveData for a Boolean ResultState, starting with no
 * value.
 */
package com.evnovo.hq.m_shop.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

object SwitchStoreFactory : Function0<MutableLiveData<ResultState<Boolean>>> {
    override fun invoke(): MutableLiveData<ResultState<Boolean>> = MutableLiveData()
}
