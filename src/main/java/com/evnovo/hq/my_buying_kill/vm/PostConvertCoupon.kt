/*
 * Passes a redeem code and the token read from ToolCache at call time to the API service, and
 * returns the Int result as is.
 */
package com.evnovo.hq.my_buying_kill.vm

import com.evnovo.hq.my_buying_kill.net.apiKillNetApiService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

//兑换优惠券
suspend fun postConvertCoupon( redeemCode: String) : BaseResult<Int> {
    return apiKillNetApiService.postConvertCoupon(redeemCode,ToolCache.user.token)
}
