package com.evnovo.hq.m_action.vm

import com.evnovo.hq.m_action.data.NewCouponOrderDetail
import com.evnovo.hq.m_action.net.apiActionService
import com.evnovo.lib_net.BaseResult

/**
 * 优惠券订单详情
 */
suspend fun getNewCouponOrderDetail(orderId: Int, latitude: String?, longitude: String?):
        BaseResult<NewCouponOrderDetail>? =
        apiActionService.getNewCouponOrderDetail(orderId, latitude?.ifEmpty { null }, longitude?.ifEmpty { null })
