/*
 * Places an order from address id, goods id, quantity and payment-way code, adding the cached
 * user's token and returning the service's Int result.
 */
package com.xh.m_inventory.vm

import com.xh.m_inventory.net.apiInventoryService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

suspend fun requestSubmitOrder(addressId: Int, goodsId: Int, goodsNums: Int, payWay: Int): BaseResult<Int> {
    // The token is read at call time rather than stored, so a change of cached user applies from
    // the next submission.
    val token = ToolCache.getUser().token
    return apiInventoryService.postSubmitOrder(addressId,goodsId,goodsNums,payWay,token)
}
