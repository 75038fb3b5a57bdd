/*
 * Acts as a factory for a reactive holder: each call such as StoreClassList3LiveData() builds a
 * new, empty MutableLiveData carrying a result state over a food category class list.
 */
package com.evnovo.hq.my_buying_kill.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.data.FoodCategoryClassData
import com.evnovo.lib_basic.net.ResultState

internal object StoreClassList3LiveData :  () -> MutableLiveData<ResultState<List<FoodCategoryClassData>>> {
    override fun invoke(): MutableLiveData<ResultState<List<FoodCategoryClassData>>> {
        return MutableLiveData<ResultState<List<FoodCategoryClassData>>>()
    }

}
