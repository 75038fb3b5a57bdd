/*
 * A stateless singleton, callable as a function, that creates holders for team management results
 * wrapped in ResultState.
 */
package com.xh.hq.m_rights_management.vm

import androidx.lifecycle.MutableLiveData

import com.xh.hq.m_rights_management.data.TeamManagementData
import com.evnovo.lib_basic.net.ResultState

internal object BdTeamManagementInfoLiveDataProvider : () -> MutableLiveData<ResultState<TeamManagementData>> {
    /**
     * Every call builds a separate holder with no value set.
     */
    override fun invoke(): MutableLiveData<ResultState<TeamManagementData>> = MutableLiveData()
}
