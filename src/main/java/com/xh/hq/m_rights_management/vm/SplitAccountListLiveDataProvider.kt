/*
 * Produces a new LiveData for ResultState-wrapped SeparateRecordData each time the object is
 * invoked.
 */
package com.xh.hq.m_rights_management.vm

import androidx.lifecycle.MutableLiveData

import com.xh.hq.m_rights_management.data.SeparateRecordData
import com.evnovo.lib_basic.net.ResultState

internal object SplitAccountListLiveDataProvider : () -> MutableLiveData<ResultState<SeparateRecordData>> {
    /**
     * The object keeps no state, and each returned holder starts with no value set.
     */
    override fun invoke(): MutableLiveData<ResultState<SeparateRecordData>> = MutableLiveData()
}
