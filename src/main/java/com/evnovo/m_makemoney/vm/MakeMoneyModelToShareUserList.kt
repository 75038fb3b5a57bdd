/*
 * A singleton function object that supplies empty LiveData holders for a result state wrapping a
 * list of ShareUserListData.
 */
package com.evnovo.m_makemoney.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.m_makemoney.data.ShareUserListData

// Factory for the toShareUserList result holder.
private object MakeMoneyModelToShareUserList :
    () -> MutableLiveData<ResultState<List<ShareUserListData>>> {
    /**
     * Each call returns a separate holder with no value, so callers start from an empty state.
     */
    override fun invoke() = MutableLiveData<ResultState<List<ShareUserListData>>>()
}
