/*
 * Creates LiveData holders for a request result carrying a FoodData object.
 */
package com.evnovo.hq.m_stock.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.hq.m_stock.data.FoodData
import com.evnovo.lib_basic.net.ResultState

// 优惠券的商品分类和 banner图数据
internal object CoponShowClassAndBannerLiveData : Function0<MutableLiveData<ResultState<FoodData>>> {
    /**
     * Every invocation builds a distinct holder whose value stays null until one is set or posted.
     */
    override fun invoke(): MutableLiveData<ResultState<FoodData>> {
        return MutableLiveData()
    }
}
