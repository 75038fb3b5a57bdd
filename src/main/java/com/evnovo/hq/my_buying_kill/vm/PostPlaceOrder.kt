/*
 * Sends a groupon id and the cached user token to the API service and returns its Int BaseResult;
 * it must be called from a coroutine.
 */
package com.evnovo.hq.my_buying_kill.vm

import com.evnovo.hq.my_buying_kill.net.apiKillNetApiService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

/****************************************************土著系列**********************************************************/

//想要
suspend fun postPlaceOrder( grouponId: Int) : BaseResult<Int> {
    return apiKillNetApiService.postPlaceOrder(grouponId,ToolCache.user.token)
}
