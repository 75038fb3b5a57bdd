/*
 * Loads the split-account detail for a coupon order by passing the accountId and the cached user's
 * token to the permissions API service and returning its BaseResult unchanged.
 */
package com.xh.hq.m_rights_management.vm

import com.xh.hq.m_rights_management.data.DividedIntoNewDetails1Data
import com.xh.hq.m_rights_management.net.apiPermissionsService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

// region 分账详情 （优惠券）
internal suspend fun requestSplitAccountDetailOfCouponOrder(
    accountId: Int
): BaseResult<DividedIntoNewDetails1Data> {
    val mToken = ToolCache.getUser().token
    return apiPermissionsService.getSplitAccountDetailOfCouponOrder(
        accountId = accountId,
        token = mToken,
    )
}
// endregion
