/*
 * Loads split-account detail for one account and consumeWay, attaching the cached user's token,
 * and returns the permissions API service's BaseResult without inspecting or altering it.
 */
package com.xh.hq.m_rights_management.vm

import com.xh.hq.m_rights_management.data.DividedIntoDeta
import com.xh.hq.m_rights_management.net.apiPermissionsService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

// region 获取分账详情
internal suspend fun requestSplitAccountDetail(
    accountId: Int,
    consumeWay: Int
): BaseResult<DividedIntoDeta> {
    val mToken = ToolCache.getUser().token
    return apiPermissionsService.getSplitAccountDetail(
        accountId = accountId,
        consumeWay = consumeWay,
        token = mToken,
    )
}
// endregion
