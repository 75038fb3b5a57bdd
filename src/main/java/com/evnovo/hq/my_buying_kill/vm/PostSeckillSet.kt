/*
 * Passes a groupon id, the begin and end date strings, a count and a price to the API service in
 * that order, followed by the cached token; the dates are sent as given, without parsing.
 */
package com.evnovo.hq.my_buying_kill.vm

import com.evnovo.hq.my_buying_kill.net.apiKillNetApiService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

//秒杀设置
suspend fun postSeckillSet( grouponId:Int,seckillBeginDate:String,seckillCount:Int,seckillEndDate:String,seckillPrice:Double) : BaseResult<Boolean> {
    return apiKillNetApiService.postSeckillSet(grouponId,seckillBeginDate,seckillCount,seckillEndDate,seckillPrice,ToolCache.user.token)
}
