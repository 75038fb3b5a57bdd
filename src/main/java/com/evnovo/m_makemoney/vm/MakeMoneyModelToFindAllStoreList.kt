/*
 * A singleton function object that supplies empty LiveData holders for a FindStoreListData result
 * state.
 */
package com.evnovo.m_makemoney.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.m_makemoney.data.FindStoreListData

// Factory for the toFindAllStoreList result holder.
private object MakeMoneyModelToFindAllStoreList :
    () -> MutableLiveData<ResultState<FindStoreListData>> {
    /**
     * Each call returns a new holder with no value set, distinct from any earlier call's holder.
     */
    override fun invoke() = MutableLiveData<ResultState<FindStoreListData>>()
}
