package com.evnovo.hq.m_action.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

//批量消耗券转积分
val toBatchTransferCouponToPoint by lazy { MutableLiveData<ResultState<Boolean?>>() }
