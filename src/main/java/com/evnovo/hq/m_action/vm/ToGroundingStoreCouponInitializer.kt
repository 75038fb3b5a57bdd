package com.evnovo.hq.m_action.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

// 商家对优惠券下架/上架
val toGroundingStoreCoupon by lazy { MutableLiveData<ResultState<Boolean?>>() }
