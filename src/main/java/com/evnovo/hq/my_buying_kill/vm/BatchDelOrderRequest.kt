/*
 * Suspends while the shared API service posts a batch deletion for the given order string with the
 * current user's token, returning the boolean result.
 */
package com.evnovo.hq.my_buying_kill.vm

import com.evnovo.hq.my_buying_kill.net.apiKillNetApiService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

suspend fun batchDelOrderRequest(orderIdAndTypes: String): BaseResult<Boolean> {
    // The token is read from ToolCache.user on each call.
    return apiKillNetApiService.postBatchDelOrder(orderIdAndTypes, ToolCache.user.token)
}
