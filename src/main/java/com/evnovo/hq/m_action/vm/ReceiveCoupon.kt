package com.evnovo.hq.m_action.vm

import com.evnovo.hq.m_action.net.apiActionService
import com.evnovo.lib_basic.utils.ToolCache

//用户领取优惠券
suspend fun receiveCoupon(couponId: Int, count: Int) = apiActionService.receiveCoupon(ToolCache.user!!.token, couponId, count)
