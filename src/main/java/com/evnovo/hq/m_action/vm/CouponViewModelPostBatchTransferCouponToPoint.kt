/*
 * Requests a batch coupon-to-point transfer from the action API.
 */
package com.evnovo.hq.m_action.vm

import com.evnovo.hq.m_action.net.getApiActionService
import com.evnovo.lib_basic.utils.ToolCache

/**
 * couponUseIds is sent unchanged as one string.
 */
suspend fun CouponViewModel.postBatchTransferCouponToPoint(couponUseIds: String) =
    getApiActionService().postBatchTransferCouponToPoint(couponUseIds, ToolCache.user.token)
