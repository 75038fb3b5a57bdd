package com.evnovo.hq.m_action.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.hq.m_action.data.ResultsData
import com.evnovo.lib_basic.net.ResultState

//优惠券订单列表
val toAgentCouponOrderList by lazy { MutableLiveData<ResultState<MutableList<ResultsData>?>>() }
