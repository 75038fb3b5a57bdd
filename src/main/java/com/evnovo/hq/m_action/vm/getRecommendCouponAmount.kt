/*
 * Requests the recommended coupon amount for storeId from the service with no user token,
 * returning the service's nullable result as is.
 */
package com.evnovo.hq.m_action.vm

import com.evnovo.hq.m_action.data.RecommendCouponAmountData
import com.evnovo.hq.m_action.net.apiActionService
import com.evnovo.lib_net.BaseResult

suspend fun getRecommendCouponAmount(storeId: Int):
        BaseResult<RecommendCouponAmountData>? = apiActionService.getRecommendCouponAmount(storeId)
