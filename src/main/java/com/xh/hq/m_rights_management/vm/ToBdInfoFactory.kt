/*
 * Singleton function object; every call yields a new MutableLiveData with no value set, typed to
 * carry a ResultState of BdInfoData.
 */
package com.xh.hq.m_rights_management.vm

import androidx.lifecycle.MutableLiveData
import com.xh.hq.m_rights_management.data.BdInfoData
import com.evnovo.lib_basic.net.ResultState

object ToBdInfoFactory : () -> MutableLiveData<ResultState<BdInfoData>> {

    override fun invoke(): MutableLiveData<ResultState<BdInfoData>> {
        return MutableLiveData()
    }

}
