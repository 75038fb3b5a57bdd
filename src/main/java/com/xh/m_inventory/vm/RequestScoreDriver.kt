/*
 * Submits a score for an order, reading the cached user's token on each call so callers pass only
 * the order id and score.
 */
package com.xh.m_inventory.vm

import com.xh.m_inventory.net.apiInventoryService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

suspend fun requestScoreDriver(orderId: Int,score: Int): BaseResult<Boolean> {
    val token = ToolCache.getUser().token
    return apiInventoryService.postScoreDriver(orderId,score,token)
}
