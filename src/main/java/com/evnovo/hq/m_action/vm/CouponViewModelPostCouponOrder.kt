/*
 * Submits a coupon order to the action API, with the cached user token first.
 */
package com.evnovo.hq.m_action.vm

import com.evnovo.hq.m_action.net.getApiActionService
import com.evnovo.lib_basic.utils.ToolCache

/**
 * Both amounts pass through as Number, unconverted.
 */
suspend fun CouponViewModel.postCouponOrder(storeId: Int, consumeAmount: Number, nonPreferentialAmount: Number) =
    getApiActionService().postCouponOrder(
        ToolCache.user.token,
        storeId,
        consumeAmount,
        nonPreferentialAmount,
    )
