/*
 * Handles arguments exactly as getMyOrderList does, but calls the service's getMyOrderList2: the
 * cached token is added and null or empty keywords become null.
 */
package com.evnovo.hq.my_buying_kill.vm

import com.evnovo.hq.my_buying_kill.net.apiKillNetApiService
import com.evnovo.lib_basic.utils.ToolCache

suspend fun KillModel.getMyOrderList2(keywords: String?, orderStatus: Int, orderType: Int, skip: Int) =
        apiKillNetApiService.getMyOrderList2(ToolCache.user.token, keywords.takeIf { !it.isNullOrEmpty() }, orderStatus, orderType, skip)
