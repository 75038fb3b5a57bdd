/*
 * A singleton function object that creates LiveData holders for ResultState results carrying
 * PermissionsListData.
 */
package com.xh.hq.m_rights_management.vm

import androidx.lifecycle.MutableLiveData

import com.xh.hq.m_rights_management.data.PermissionsListData
import com.evnovo.lib_basic.net.ResultState

internal object TeamDataOverviewLiveDataProvider : () -> MutableLiveData<ResultState<PermissionsListData>> {
    /**
     * Each invocation yields a distinct holder that starts with no value set.
     */
    override fun invoke(): MutableLiveData<ResultState<PermissionsListData>> = MutableLiveData()
}
