/*
 * Each call returns a new MutableLiveData for ResultState of MallbookUserInfoData, with no value
 * set, so separate holders do not share state.
 */
package com.evnovo.m_user.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.m_user.data.MallbookUserInfoData

internal object ToSubAccountQueryInitializer :
    Function0<MutableLiveData<ResultState<MallbookUserInfoData>>> {
    override fun invoke(): MutableLiveData<ResultState<MallbookUserInfoData>> = MutableLiveData()

}
