/*
 * Deletes several coupon uses at once, sending their ids as one string with the user token.
 */
package com.evnovo.hq.m_action.vm

import com.evnovo.hq.m_action.net.apiActionService
import com.evnovo.lib_basic.utils.ToolCache

suspend fun postBatchDelCoupon(couponUseIds:String)= apiActionService.postBatchDelCoupon(couponUseIds,ToolCache.user.token)
