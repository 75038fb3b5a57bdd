/*
 * Returns a new MutableLiveData for ResultState lists of MyStoreCollerctData; it holds no value,
 * not even an empty list, until one is set.
 */
package com.evnovo.m_user.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.m_user.data.MyStoreCollerctData

internal object ToMyStoreCollerctInitializer :
    Function0<MutableLiveData<ResultState<List<MyStoreCollerctData>>>> {
    override fun invoke(): MutableLiveData<ResultState<List<MyStoreCollerctData>>> = MutableLiveData()
}
