package com.evnovo.hq.m_action.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.hq.m_action.data.CouponPageData
import com.evnovo.lib_basic.net.ResultState

// 消耗券/积分上方计数
val toCouponPage by lazy { MutableLiveData<ResultState<CouponPageData?>>() }
