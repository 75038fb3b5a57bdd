package com.evnovo.hq.m_action.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.hq.m_action.data.MergeExchangeCouponsData
import com.evnovo.lib_basic.net.ResultState

//兑换券详情(组合优惠券)
val toCouponDetailByRedeemCodeHB by lazy { MutableLiveData<ResultState<MergeExchangeCouponsData?>>() }
