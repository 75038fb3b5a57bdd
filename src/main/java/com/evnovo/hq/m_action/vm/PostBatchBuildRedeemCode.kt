/*
 * Requests redeem codes for several coupon uses in one call, with the ids sent as one string.
 */
package com.evnovo.hq.m_action.vm

import com.evnovo.hq.m_action.net.apiActionService
import com.evnovo.lib_basic.utils.ToolCache

suspend fun postBatchBuildRedeemCode(couponUseIds:String)= apiActionService.postBatchBuildRedeemCode(couponUseIds,ToolCache.user.token)
