/*
 * Every invoke yields a new MutableLiveData carrying Boolean ResultState values, which has no
 * value until something is posted.
 */
package com.evnovo.m_user.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

internal object ToReceiveHandselCouponInitializer :
    Function0<MutableLiveData<ResultState<Boolean>>> {
    override fun invoke(): MutableLiveData<ResultState<Boolean>> = MutableLiveData()
}
