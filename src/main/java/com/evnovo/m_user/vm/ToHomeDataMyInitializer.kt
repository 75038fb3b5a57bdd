/*
 * Produces a new, value-less MutableLiveData for ResultState of HomeNewDataMy on every invoke
 * call, so holders never share instances.
 */
package com.evnovo.m_user.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.m_user.data.HomeNewDataMy

internal object ToHomeDataMyInitializer : Function0<MutableLiveData<ResultState<HomeNewDataMy>>> {
    override fun invoke(): MutableLiveData<ResultState<HomeNewDataMy>> = MutableLiveData()
}
