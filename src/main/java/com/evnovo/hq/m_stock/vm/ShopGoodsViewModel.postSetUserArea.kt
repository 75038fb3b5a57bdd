/*
 * Sends an area id to the stock API with the token read from ToolCache.user at call time,
 * returning its Boolean result.
 */
package com.evnovo.hq.m_stock.vm

import com.evnovo.hq.m_stock.net.apiStockService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

internal suspend fun postSetUserArea(areaId: Int):  BaseResult<Boolean> =
    apiStockService.postSetUserArea(areaId = areaId, token = ToolCache.user.token)
