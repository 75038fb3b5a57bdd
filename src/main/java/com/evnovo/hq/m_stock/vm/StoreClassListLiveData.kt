/*
 * Creates LiveData holders for a request result carrying a list of FoodCategoryClassData.
 */
package com.evnovo.hq.m_stock.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.data.FoodCategoryClassData
import com.evnovo.lib_basic.net.ResultState

// 门店分类列表
internal object StoreClassListLiveData :
    Function0<MutableLiveData<ResultState<List<FoodCategoryClassData>>>> {
    /**
     * The object keeps no reference, so callers must hold the returned instance to share it.
     */
    override fun invoke(): MutableLiveData<ResultState<List<FoodCategoryClassData>>> {
        return MutableLiveData()
    }

}
