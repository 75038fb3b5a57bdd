/*
 * Requests a store's groupon info page at offset skip, adding the latitude and longitude cached in
 * ToolCache.
 */
package com.evnovo.hq.my_buying_kill.vm

import com.evnovo.hq.my_buying_kill.net.apiKillNetApiService
import com.evnovo.lib_basic.utils.ToolCache

suspend fun KillModel.getGrouponInfoPage(storeId: Int, skip: Int) =
        apiKillNetApiService.getGrouponInfoPage(ToolCache.latitude, ToolCache.longitude, storeId, skip)
