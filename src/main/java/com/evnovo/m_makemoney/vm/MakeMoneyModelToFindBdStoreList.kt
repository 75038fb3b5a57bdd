/*
 * A singleton function object that supplies empty LiveData holders for a FindStoreListData result
 * state.
 */
package com.evnovo.m_makemoney.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.m_makemoney.data.FindStoreListData

// Factory for the toFindBdStoreList result holder.
private object MakeMoneyModelToFindBdStoreList :
    () -> MutableLiveData<ResultState<FindStoreListData>> {
    /**
     * Each invoke creates a fresh holder whose value stays null until a result is posted.
     */
    override fun invoke() = MutableLiveData<ResultState<FindStoreListData>>()
}
