package com.evnovo.hq.m_action.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

/**
 * 新建优惠券之积分支付
 */
val toPointPay by lazy { MutableLiveData<ResultState<Boolean?>>() }
