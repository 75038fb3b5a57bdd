/*
 * A singleton function object that supplies empty LiveData holders for a result state wrapping a
 * list of TeamMemberListData.
 */
package com.evnovo.m_makemoney.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.m_makemoney.data.TeamMemberListData

// Factory for the toTeamMemberList result holder.
private object MakeMoneyModelToTeamMemberList :
    () -> MutableLiveData<ResultState<List<TeamMemberListData>>> {
    /**
     * Each call builds a new holder whose value remains null until something sets it.
     */
    override fun invoke() = MutableLiveData<ResultState<List<TeamMemberListData>>>()
}
