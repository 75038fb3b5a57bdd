package com.evnovo.hq.m_action.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

// 商家删除店铺优惠券
val toDelStoreCoupon by lazy { MutableLiveData<ResultState<Boolean?>>() }
