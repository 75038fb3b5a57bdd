/*
 * Suspends while the shared API service posts bulk-buy settings with the current user's token,
 * returning the boolean result.
 */
package com.evnovo.hq.my_buying_kill.vm

import com.evnovo.hq.my_buying_kill.net.apiKillNetApiService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

suspend fun bulkBuySetRequest(
    bulkbuyBeginDate: String,
    bulkbuyEndDate: String,
    bulkbuyPrice: Double,
    grouponId: Int,
    partnerCount: Int,
    virtualStatus: Int,
    hourSet: Int?
): BaseResult<Boolean> {
    // Arguments are positional, and the token goes between partnerCount and virtualStatus. An
    // hourSet of 0 is sent as null, so 0 → null and 3 → 3.
    return apiKillNetApiService.postBulkBuySet(
         bulkbuyBeginDate,
        bulkbuyEndDate,
        bulkbuyPrice,
        grouponId,
        partnerCount,
         ToolCache.user.token,
        virtualStatus,
        if (hourSet == 0) null else hourSet
    )
}
