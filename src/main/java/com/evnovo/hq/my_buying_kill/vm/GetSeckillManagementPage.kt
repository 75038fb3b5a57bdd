/*
 * Loads one page of seckill management data for a store by passing the store id and skip offset
 * unchanged to the kill API service.
 */
package com.evnovo.hq.my_buying_kill.vm

import com.evnovo.hq.my_buying_kill.data.SeckillManagementPageData
import com.evnovo.hq.my_buying_kill.net.apiKillNetApiService
import com.evnovo.lib_net.BaseResult

class GetSeckillManagementPage(private val storeId: Int, private val skip: Int) {
    suspend fun load(): BaseResult<List<SeckillManagementPageData>> {
        return apiKillNetApiService.getSeckillManagementPage(storeId, skip)
    }
}
