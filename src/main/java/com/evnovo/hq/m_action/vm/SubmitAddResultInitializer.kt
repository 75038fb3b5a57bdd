package com.evnovo.hq.m_action.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.hq.m_action.data.ItemCouponData
import com.evnovo.lib_basic.net.ResultState

/**
 * 新建优惠券之后获取优惠券详情
 */
val submitAddResult by lazy { MutableLiveData<ResultState<ItemCouponData>>() }
