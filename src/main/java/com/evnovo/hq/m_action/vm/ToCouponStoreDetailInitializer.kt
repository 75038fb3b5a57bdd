package com.evnovo.hq.m_action.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.hq.m_action.data.FoodListDetailsData
import com.evnovo.lib_basic.net.ResultState

//消耗券商品可用店铺
val toCouponStoreDetail by lazy { MutableLiveData<ResultState<FoodListDetailsData?>>() }
