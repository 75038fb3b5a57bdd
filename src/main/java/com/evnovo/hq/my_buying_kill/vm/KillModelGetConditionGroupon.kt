/*
 * Sends the groundingStatus flag for one groupon to the API with the cached user's token, and
 * returns the Boolean result.
 */
package com.evnovo.hq.my_buying_kill.vm

import com.evnovo.hq.my_buying_kill.net.apiKillNetApiService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

suspend fun getConditionGroupon(

    groundingStatus: Boolean,
    grouponId: Int
): BaseResult<Boolean> {
    val token = ToolCache.getUser().token
    return apiKillNetApiService.getConditionGroupon(token, groundingStatus, grouponId)
}
