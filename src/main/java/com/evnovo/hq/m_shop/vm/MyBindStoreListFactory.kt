/*
 * Produces a new, valueless MutableLiveData that carries a ResultState wrapping a list of
 * BindStoreListData, one per invoke.
 */
package com.evnovo.hq.m_shop.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.hq.m_shop.data.BindStoreListData
import com.evnovo.lib_basic.net.ResultState

object MyBindStoreListFactory :Function0<MutableLiveData<ResultState<List<BindStoreListData>>>> {
    override fun invoke(): MutableLiveData<ResultState<List<BindStoreListData>>> = MutableLiveData()
}
