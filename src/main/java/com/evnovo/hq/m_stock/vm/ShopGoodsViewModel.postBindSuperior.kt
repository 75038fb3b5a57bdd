/*
 * Sends a mobile number to the shared API's bind call, attaching the token read from
 * ToolCache.user at each call.
 */
package com.evnovo.hq.m_stock.vm

import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult
import com.evnovo.lib_net.apiService

internal suspend fun postBindSuperior(mobile: String): BaseResult<Boolean> =
    apiService.postBindSuperior(mobile = mobile, token = ToolCache.user.token)
