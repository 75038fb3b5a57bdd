/*
 * Each call such as ThreeAreasLocationLiveData() builds a new, empty MutableLiveData carrying a
 * result state over a list of food category location data.
 */
package com.evnovo.hq.my_buying_kill.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.data.FoodCategoryLocationData
import com.evnovo.lib_basic.net.ResultState

internal object ThreeAreasLocationLiveData :  () -> MutableLiveData<ResultState<List<FoodCategoryLocationData>>> {
    override fun invoke(): MutableLiveData<ResultState<List<FoodCategoryLocationData>>> {
        return MutableLiveData<ResultState<List<FoodCategoryLocationData>>>()
    }

}
