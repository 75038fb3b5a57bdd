/*
 * Starts an order payment through the shared apiService, adding the cached token and location to
 * the caller's payment type, order type and ids.
 */
package com.evnovo.m_user.vm

import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult
import com.evnovo.lib_net.apiService
import com.evnovo.lib_net.data.PayData

/** 订单支付
 * @payType   支付方式
 * @orderType  订单类型
 * @orderId  订单id，为0时不传
 * @orderPayId  支付记录id，为0时不传
 * @return PayData
 * */
suspend fun orderPay(
    payType: Int,
    orderType: Int,
    orderId: Int,
    orderPayId: Int,
): BaseResult<PayData> {
    // Zero ids become null, so orderId 0 with orderPayId 12 sends only 12; adCode is sent as a
    // string when set, otherwise null.
    return apiService.orderPay(
        ToolCache.user.token,
        payType,
        orderType,
        if (orderId == 0) null else orderId,
        if (orderPayId == 0) null else orderPayId,
        ToolCache.latitude,
        ToolCache.longitude,
        if (ToolCache.adCode != null) "${ToolCache.adCode}" else null,
        )
}
