/*
 * Creates LiveData holders for a request result carrying a list of FoodCategoryLocationData.
 */
package com.evnovo.hq.m_stock.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.data.FoodCategoryLocationData
import com.evnovo.lib_basic.net.ResultState

// 根据定位查询三级联动
internal object ThreeAreasByLocationLiveData :
    Function0<MutableLiveData<ResultState<List<FoodCategoryLocationData>>>> {
    /**
     * Each invocation builds a distinct holder whose value is null until one is posted.
     */
    override fun invoke(): MutableLiveData<ResultState<List<FoodCategoryLocationData>>> {
        return MutableLiveData()
    }

}
