package com.evnovo.hq.m_stock.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.hq.m_stock.data.StoreDetailsData
import com.evnovo.lib_basic.net.ResultState

/**
 * 店铺详情
 */
internal val storeDetails by lazy { MutableLiveData<ResultState<StoreDetailsData>>() }
