/*
 * Forwards an order id, an order type and the token read from ToolCache at call time to the API
 * service, and returns its Boolean result.
 */
package com.evnovo.hq.my_buying_kill.vm

import com.evnovo.hq.my_buying_kill.net.apiKillNetApiService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

//订单退款申请
suspend fun postOrderRefund( orderId: Int ,orderType: Int) : BaseResult<Boolean> {
    return apiKillNetApiService.postOrderRefund(orderId,orderType,ToolCache.user.token)
}
