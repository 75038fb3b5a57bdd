/*
 * Callable as a plain function, it creates holders for ResultState-wrapped lists of group order
 * page records.
 */
package com.xh.hq.m_rights_management.vm

import androidx.lifecycle.MutableLiveData

import com.xh.hq.m_rights_management.data.GroupOrderPageData
import com.evnovo.lib_basic.net.ResultState

internal object GroupOrderPageLiveDataProvider : () -> MutableLiveData<ResultState<List<GroupOrderPageData>>> {
    /**
     * The object holds no state, so each call returns a new holder.
     */
    override fun invoke(): MutableLiveData<ResultState<List<GroupOrderPageData>>> = MutableLiveData()
}
