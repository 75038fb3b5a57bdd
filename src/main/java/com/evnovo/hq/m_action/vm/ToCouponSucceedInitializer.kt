package com.evnovo.hq.m_action.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

// 消耗券结算
val toCouponSucceed by lazy { MutableLiveData<ResultState<Boolean?>>() }
