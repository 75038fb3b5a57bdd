/*
 * Creates LiveData holders for a request result carrying a list of FoodTypeTtem.
 */
package com.evnovo.hq.m_stock.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.hq.m_stock.data.FoodTypeTtem
import com.evnovo.lib_basic.net.ResultState

//优惠券门店列表
internal object PublishCouponStoreListLiveData :
    Function0<MutableLiveData<ResultState<List<FoodTypeTtem>>>> {
    /**
     * A new holder comes back on every call, empty until a result is set or posted.
     */
    override fun invoke(): MutableLiveData<ResultState<List<FoodTypeTtem>>> {
        return MutableLiveData()
    }

}
