/*
 * Produces a separate MutableLiveData for ResultState of UserIncomeSummaryData on every call; it
 * carries no value until one is set or posted.
 */
package com.evnovo.m_user.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.m_user.data.UserIncomeSummaryData

internal object ToUserIncomeSummaryInitializer :
    Function0<MutableLiveData<ResultState<UserIncomeSummaryData>>> {
    override fun invoke(): MutableLiveData<ResultState<UserIncomeSummaryData>> = MutableLiveData()
}
