/*
 * Loads a page of seckill info for one store, combining the store id and skip from the constructor
 * with a location read from ToolCache.
 */
package com.evnovo.hq.my_buying_kill.vm

import com.evnovo.hq.my_buying_kill.data.GrouponInfoPageData
import com.evnovo.hq.my_buying_kill.net.apiKillNetApiService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

class GetSecKillInfoPage(
    private val storeId: Int,
    private val skip: Int
) {
    suspend fun load(): BaseResult<List<GrouponInfoPageData>> {
        // The location is read on every load call and is never stored in the object.
        val latitude = ToolCache.getLatitude()
        val longitude = ToolCache.getLongitude()
        return apiKillNetApiService.getSecKillInfoPage(latitude, longitude, storeId, skip)
    }
}
