/*
 * Creates a fresh MutableLiveData for Int ResultState values, matching the BaseResult<Int> shape
 * of point recharge.
 */
package com.evnovo.m_user.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

internal object ToPointRechargeInitializer:Function0<MutableLiveData<ResultState<Int>>>{
    override fun invoke(): MutableLiveData<ResultState<Int>> = MutableLiveData()
}
