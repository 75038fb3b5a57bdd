/*
 * Reports coupon success to the action API, with the cached user token appended last.
 */
package com.evnovo.hq.m_action.vm

import com.evnovo.hq.m_action.net.getApiActionService
import com.evnovo.lib_basic.utils.ToolCache

suspend fun CouponViewModel.postCouponSucceed(convertsId: Int, giftId: String, storeId: Int) =
    getApiActionService().postCouponSucceed(
        convertsId,
        giftId,
        storeId,
        ToolCache.user.token,
    )
