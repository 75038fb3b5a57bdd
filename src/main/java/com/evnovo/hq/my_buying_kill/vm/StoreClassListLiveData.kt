/*
 * Each call such as StoreClassListLiveData() builds a new, empty MutableLiveData for a result
 * state over a food category class list, so callers never share one holder.
 */
package com.evnovo.hq.my_buying_kill.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.data.FoodCategoryClassData
import com.evnovo.lib_basic.net.ResultState

internal object StoreClassListLiveData : () -> MutableLiveData<ResultState<List<FoodCategoryClassData>>> {
    override fun invoke(): MutableLiveData<ResultState<List<FoodCategoryClassData>>> {
        return MutableLiveData<ResultState<List<FoodCategoryClassData>>>()
    }
}
