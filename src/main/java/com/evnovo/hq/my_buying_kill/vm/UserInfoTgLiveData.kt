/*
 * Each call such as UserInfoTgLiveData() builds a new, empty MutableLiveData whose result state
 * wraps one UserBeanTg, not a list.
 */
package com.evnovo.hq.my_buying_kill.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.hq.my_buying_kill.data.UserBeanTg
import com.evnovo.lib_basic.net.ResultState

internal object UserInfoTgLiveData :  () -> MutableLiveData<ResultState<UserBeanTg>> {
    override fun invoke(): MutableLiveData<ResultState<UserBeanTg>> {
        return MutableLiveData<ResultState<UserBeanTg>>()
    }

}
