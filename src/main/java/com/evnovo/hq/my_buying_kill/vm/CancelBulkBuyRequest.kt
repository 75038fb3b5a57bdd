/*
 * Suspends while the shared API service posts a cancellation of one bulk buy by id with the
 * current user's token, returning the boolean result.
 */
package com.evnovo.hq.my_buying_kill.vm

import com.evnovo.hq.my_buying_kill.net.apiKillNetApiService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

suspend fun cancelBulkBuyRequest(bulkBuyId: Int): BaseResult<Boolean> {
    return apiKillNetApiService.postCancelBulkBuy(bulkBuyId, ToolCache.user.token)
}
