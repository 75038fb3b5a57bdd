/*
 * Requests the user's order list with the cached token; null or empty keywords become null, while
 * orderStatus, orderType and skip pass unchanged.
 */
package com.evnovo.hq.my_buying_kill.vm

import com.evnovo.hq.my_buying_kill.net.apiKillNetApiService
import com.evnovo.lib_basic.utils.ToolCache

suspend fun KillModel.getMyOrderList(keywords: String?, orderStatus: Int, orderType: Int, skip: Int) =
        apiKillNetApiService.getMyOrderList(ToolCache.user.token, keywords.takeIf { !it.isNullOrEmpty() }, orderStatus, orderType, skip)
