/*
 * Creates separate LiveData holders for ResultState lists of group page records, one per
 * invocation.
 */
package com.xh.hq.m_rights_management.vm

import androidx.lifecycle.MutableLiveData

import com.xh.hq.m_rights_management.data.GroupPageData
import com.evnovo.lib_basic.net.ResultState

internal object GroupPageLiveDataProvider : () -> MutableLiveData<ResultState<List<GroupPageData>>> {
    /**
     * Callers sharing this object do not share any holder.
     */
    override fun invoke(): MutableLiveData<ResultState<List<GroupPageData>>> = MutableLiveData()
}
