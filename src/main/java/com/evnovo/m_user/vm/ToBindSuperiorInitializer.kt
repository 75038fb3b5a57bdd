/*
 * Supplies a fresh MutableLiveData holding Boolean ResultState values, with no value until one is
 * posted.
 */
package com.evnovo.m_user.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

internal object ToBindSuperiorInitializer : Function0<MutableLiveData<ResultState<Boolean>>> {
    override fun invoke(): MutableLiveData<ResultState<Boolean>> = MutableLiveData()
}
