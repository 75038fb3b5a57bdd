/*
 * Suspends while the shared API service posts a batch cancellation for the given order string with
 * the current user's token, returning the boolean result.
 */
package com.evnovo.hq.my_buying_kill.vm

import com.evnovo.hq.my_buying_kill.net.apiKillNetApiService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

/**
 * The orderIdAndTypes string is sent as given, with no parsing or validation here.
 */
suspend fun batchCancelOrderRequest(orderIdAndTypes: String): BaseResult<Boolean> {
    return apiKillNetApiService.postBatchCancelOrder(orderIdAndTypes,  ToolCache.user.token)
}
