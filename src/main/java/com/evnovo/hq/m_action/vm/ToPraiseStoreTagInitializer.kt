package com.evnovo.hq.m_action.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

// 商家领取分享的积分
val toPraiseStoreTag by lazy { MutableLiveData<ResultState<Boolean?>>() }
