package com.evnovo.hq.m_action.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.hq.m_action.data.NewCouponOrderDetail
import com.evnovo.lib_basic.net.ResultState

// 获取优惠券详情页面
val toNewCouponOrderDetail by lazy { MutableLiveData<ResultState<NewCouponOrderDetail?>>() }
