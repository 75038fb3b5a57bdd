/*
 * Creates LiveData holders for a request result carrying a list of FoodTypeTtem.
 */
package com.evnovo.hq.m_stock.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.hq.m_stock.data.FoodTypeTtem
import com.evnovo.lib_basic.net.ResultState

//更多精品门店列表
internal object MoreBoutiqueStoreListLiveData :
    Function0<MutableLiveData<ResultState<List<FoodTypeTtem>>>> {
    /**
     * The object stores nothing, so callers must keep the returned holder to share it.
     */
    override fun invoke(): MutableLiveData<ResultState<List<FoodTypeTtem>>> {
        return MutableLiveData()
    }

}
