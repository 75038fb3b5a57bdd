package com.evnovo.hq.m_action.vm

import com.evnovo.hq.m_action.net.getApiActionService
import com.evnovo.lib_basic.utils.ToolCache

//优惠券详情
suspend fun CouponViewModel.postCouponPage(couponId: Int?, convertsId: Int?, storeId: Int?) =
    getApiActionService().postCouponPage(
        couponId,
        ToolCache.user.token,
        convertsId,
        storeId,
    )
