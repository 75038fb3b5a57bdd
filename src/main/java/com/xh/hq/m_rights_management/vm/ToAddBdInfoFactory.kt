/*
 * Singleton factory that returns a fresh, empty MutableLiveData holding a Boolean ResultState on
 * every call.
 */
package com.xh.hq.m_rights_management.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

object ToAddBdInfoFactory : () -> MutableLiveData<ResultState<Boolean>> {

    override fun invoke(): MutableLiveData<ResultState<Boolean>> {
        return MutableLiveData()
    }

}
