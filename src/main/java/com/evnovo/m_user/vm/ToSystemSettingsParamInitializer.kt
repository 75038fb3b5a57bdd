/*
 * Hands out a new MutableLiveData for ResultState of SystemSettingsParamData on every invoke,
 * starting without a value, so it fits any no-argument factory slot.
 */
package com.evnovo.m_user.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.m_user.data.SystemSettingsParamData

internal object ToSystemSettingsParamInitializer :
    Function0<MutableLiveData<ResultState<SystemSettingsParamData>>> {
    override fun invoke(): MutableLiveData<ResultState<SystemSettingsParamData>> =
        MutableLiveData()

}
