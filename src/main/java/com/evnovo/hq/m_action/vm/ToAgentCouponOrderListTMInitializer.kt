package com.evnovo.hq.m_action.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.hq.m_action.data.GrouponAndSeckillListData
import com.evnovo.lib_basic.net.ResultState

// 获取更多团购、秒杀
val toAgentCouponOrderListTM by lazy { MutableLiveData<ResultState<MutableList<GrouponAndSeckillListData>?>>() }
