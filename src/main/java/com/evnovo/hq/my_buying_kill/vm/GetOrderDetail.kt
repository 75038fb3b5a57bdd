/*
 * Loads one order's detail by passing the order id, order type and the caller's latitude and
 * longitude strings unchanged to the kill API service.
 */
package com.evnovo.hq.my_buying_kill.vm

import com.evnovo.hq.my_buying_kill.data.OrderDetailData
import com.evnovo.hq.my_buying_kill.net.apiKillNetApiService
import com.evnovo.lib_net.BaseResult

class GetOrderDetail(
    private val orderId: Int,
    private val orderType: Int,
    private val latitude: String,
    private val longitude: String
) {
    suspend fun load(): BaseResult<OrderDetailData> {
        return apiKillNetApiService.getOrderDetail(orderId, orderType, latitude, longitude)
    }
}
