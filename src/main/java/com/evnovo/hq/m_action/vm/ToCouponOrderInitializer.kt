package com.evnovo.hq.m_action.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

//消耗券下单
val toCouponOrder by lazy { MutableLiveData<ResultState<Int?>>() }
