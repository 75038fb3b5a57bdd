/*
 * Builds a new MutableLiveData with no value set for ResultState lists of PublicAccountBean,
 * usable wherever a no-argument factory is expected.
 */
package com.evnovo.m_user.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.m_user.data.PublicAccountBean

internal object PublicAccountResultInitializer :
    Function0<MutableLiveData<ResultState<List<PublicAccountBean>>>> {
    override fun invoke():
            MutableLiveData<ResultState<List<PublicAccountBean>>> = MutableLiveData()
}
