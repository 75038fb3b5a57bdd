/*
 * Fetches a page of bulk-buy management data for a store, passing store id and skip straight to
 * the API.
 */
package com.evnovo.hq.my_buying_kill.vm

import com.evnovo.hq.my_buying_kill.data.SeckillManagementPageData
import com.evnovo.hq.my_buying_kill.net.apiKillNetApiService
import com.evnovo.lib_net.BaseResult

suspend fun getBulkBuyManagementPage(
    storeId: Int,
    skip: Int
): BaseResult<List<SeckillManagementPageData>> {
    return apiKillNetApiService.getBulkBuyManagementPage(storeId, skip)
}
