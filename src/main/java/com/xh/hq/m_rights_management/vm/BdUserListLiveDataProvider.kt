/*
 * Supplies new LiveData holders for user list results through the function-type invoke operator.
 */
package com.xh.hq.m_rights_management.vm

import androidx.lifecycle.MutableLiveData

import com.xh.hq.m_rights_management.data.BdUserListData
import com.evnovo.lib_basic.net.ResultState

internal object BdUserListLiveDataProvider : () -> MutableLiveData<ResultState<BdUserListData>> {
    /**
     * Each holder is new, so callers never share one.
     */
    override fun invoke(): MutableLiveData<ResultState<BdUserListData>> = MutableLiveData()
}
