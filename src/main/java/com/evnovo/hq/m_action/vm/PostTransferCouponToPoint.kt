package com.evnovo.hq.m_action.vm

import com.evnovo.hq.m_action.net.apiActionService
import com.evnovo.lib_basic.utils.ToolCache

//消耗券转积分
suspend fun postTransferCouponToPoint(couponUseId: Int) = apiActionService.postTransferCouponToPoint(couponUseId, ToolCache.user!!.token)
