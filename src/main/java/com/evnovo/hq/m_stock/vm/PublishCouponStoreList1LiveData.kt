/*
 * Creates LiveData holders for a request result carrying a list of FoodTypeTtem.
 */
package com.evnovo.hq.m_stock.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.hq.m_stock.data.FoodTypeTtem
import com.evnovo.lib_basic.net.ResultState

//优惠券列表
internal object PublishCouponStoreList1LiveData :
    Function0<MutableLiveData<ResultState<List<FoodTypeTtem>>>> {
    /**
     * Holders from separate calls are independent, and each starts with no value.
     */
    override fun invoke(): MutableLiveData<ResultState<List<FoodTypeTtem>>> {
        return MutableLiveData()
    }

}
