/*
 * Loads coupon details through the service using optional coordinates and the token cached at call
 * time.
 */
package com.evnovo.hq.m_action.vm

import com.evnovo.hq.m_action.data.CouponDetailsData
import com.evnovo.hq.m_action.net.apiActionService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

suspend fun getCouponDetail(
    couponId: Int,
    couponUseId: Int,
    latitude: String?,
    longitude: String?
): BaseResult<CouponDetailsData> {
    // Each id of zero is sent as null, so couponId 0 with couponUseId 42 sends only the use id.
    return apiActionService.getCouponDetail(
        couponId.takeIf { it != 0 },
        couponUseId.takeIf { it != 0 },
        latitude,
        longitude,
        ToolCache.user.token
    )
}
