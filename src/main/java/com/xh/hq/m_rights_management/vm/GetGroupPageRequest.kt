/*
 * Fetches a page of group-buy records by reading the cached user's token and forwarding it, with
 * the filters and skip offset unchanged, to the permissions API service.
 */
package com.xh.hq.m_rights_management.vm

import com.xh.hq.m_rights_management.data.GroupPageData
import com.xh.hq.m_rights_management.net.apiPermissionsService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

// region 获取拼团列表
internal suspend fun requestGroupPage(
    beginDate: String?,
    endDate: String?,
    keywords: String?,
    groundingStatus: Int?,
    grouponStatus: Int?,
    skip: Int
): BaseResult<List<GroupPageData>> {
    // The token is read from the cache on each call, so every request carries the currently stored
    // user.
    val mToken = ToolCache.getUser().token
    return apiPermissionsService.getGroupPage(
        token = mToken,
        beginDate = beginDate,
        endDate = endDate,
        keywords = keywords,
        groundingStatus = groundingStatus,
        grouponStatus = grouponStatus,
        skip = skip
    )
}
// endregion
