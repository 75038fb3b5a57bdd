/*
 * A singleton function object that supplies empty LiveData holders for a FindStoreListData result
 * state.
 */
package com.evnovo.m_makemoney.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.m_makemoney.data.FindStoreListData

// Factory for the toFindStoreList result holder.
private object MakeMoneyModelToFindStoreList :
    () -> MutableLiveData<ResultState<FindStoreListData>> {
    /**
     * Each call builds a separate holder, so state written to one is not seen through another.
     */
    override fun invoke() = MutableLiveData<ResultState<FindStoreListData>>()
}
