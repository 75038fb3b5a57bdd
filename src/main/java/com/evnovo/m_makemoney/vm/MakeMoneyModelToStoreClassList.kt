/*
 * A singleton function object that supplies empty LiveData holders for a result state wrapping a
 * list of StoresData.
 */
package com.evnovo.m_makemoney.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.lib_net.data.StoresData

// Factory for the toStoreClassList result holder.
private object MakeMoneyModelToStoreClassList :
    () -> MutableLiveData<ResultState<List<StoresData>>> {
    /**
     * Each invoke builds a new holder that holds no value until one is posted.
     */
    override fun invoke() = MutableLiveData<ResultState<List<StoresData>>>()
}
