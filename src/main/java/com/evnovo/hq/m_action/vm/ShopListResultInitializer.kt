package com.evnovo.hq.m_action.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.hq.m_action.data.ItemShopCouponData
import com.evnovo.lib_basic.net.ResultState

/**
 * 获取店铺已有优惠劵列表
 */
val shopListResult by lazy { MutableLiveData<ResultState<List<ItemShopCouponData>>>() }
