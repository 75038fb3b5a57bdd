package com.evnovo.hq.m_action.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.hq.m_action.data.MyOrderData
import com.evnovo.lib_basic.net.ResultState

// Lazy initializer: every call yields a new, empty holder
internal val storeCouponOrderListLiveData: () -> MutableLiveData<ResultState<MyOrderData>> = { MutableLiveData() }
