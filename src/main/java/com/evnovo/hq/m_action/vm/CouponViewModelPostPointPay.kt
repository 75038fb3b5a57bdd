package com.evnovo.hq.m_action.vm

import com.evnovo.hq.m_action.net.getApiActionService

//积分支付
suspend fun CouponViewModel.postPointPay(map: HashMap<String, Any?>) =
    getApiActionService().postPointPay(map)
