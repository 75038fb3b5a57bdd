/*
 * Sends a seckill id and the cached user's token to the API service, then returns its BaseResult
 * unchanged.
 */
package com.evnovo.hq.my_buying_kill.vm

import com.evnovo.hq.my_buying_kill.net.apiKillNetApiService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

//取消秒杀
suspend fun postCancelSeckill( seckillId: Int) : BaseResult<Boolean> {
    return apiKillNetApiService.postCancelSeckill(seckillId,ToolCache.user.token)
}
