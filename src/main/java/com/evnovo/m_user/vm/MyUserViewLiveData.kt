/*
 * Holds one process-wide LiveData of payment result states, created on first access and shared by
 * every reader.
 */
package com.evnovo.m_user.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.lib_net.data.PayData

val myUserView: MutableLiveData<ResultState<PayData>> by lazy {
    MutableLiveData<ResultState<PayData>>()
}
