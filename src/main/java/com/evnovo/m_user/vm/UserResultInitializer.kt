package com.evnovo.m_user.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.m_user.bean.UserBean

/**
 * Creates a fresh MutableLiveData for ResultState of UserBean each time it is invoked, with no
 * initial value.
 */
internal object UserResultInitializer : Function0<MutableLiveData<ResultState<UserBean>>> {
    override fun invoke(): MutableLiveData<ResultState<UserBean>> = MutableLiveData()
}
