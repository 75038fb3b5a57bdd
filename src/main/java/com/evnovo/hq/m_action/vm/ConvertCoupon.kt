/*
 * Sends the redeem code to the service along with the cached user's token, which is read at call
 * time.
 */
package com.evnovo.hq.m_action.vm

import com.evnovo.hq.m_action.net.apiActionService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

suspend fun convertCoupon(redeemCode:String): BaseResult<Int>? {
    return apiActionService.convertCoupon(ToolCache.user.token,redeemCode)
}
