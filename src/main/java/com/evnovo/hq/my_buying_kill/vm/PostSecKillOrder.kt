/*
 * Forwards a seckill id and the cached token to the API service's postSeckillOrder, and returns
 * its Int result.
 */
package com.evnovo.hq.my_buying_kill.vm

import com.evnovo.hq.my_buying_kill.net.apiKillNetApiService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

//下单
suspend fun postSecKillOrder( seckillId: Int) : BaseResult<Int> {
    return apiKillNetApiService.postSeckillOrder(seckillId,ToolCache.user.token)
}
