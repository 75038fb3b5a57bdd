/*
 * Fetches a page of bulk-buy info for a store, sending the cached latitude and longitude with the
 * store id and skip offset to the API.
 */
package com.evnovo.hq.my_buying_kill.vm

import com.evnovo.hq.my_buying_kill.data.GrouponInfoPageData
import com.evnovo.hq.my_buying_kill.net.apiKillNetApiService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

suspend fun getBulkBuyInfoPage(storeId: Int, skip: Int): BaseResult<List<GrouponInfoPageData>> {
    val latitude: String = ToolCache.getLatitude()
    val longitude: String = ToolCache.getLongitude()
    return apiKillNetApiService.getBulkBuyInfoPage(latitude, longitude, storeId, skip)
}
