package com.evnovo.hq.m_action.vm

import com.evnovo.hq.m_action.net.apiActionService

//新建优惠券
suspend fun toAddCoupon(map: HashMap<String, Any?>) = apiActionService.addCoupon(map)
