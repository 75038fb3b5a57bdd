/*
 * Requests summary statistics for group buying by forwarding the type and optional addTime,
 * together with the cached user's token, to the permissions API service.
 */
package com.xh.hq.m_rights_management.vm

import com.xh.hq.m_rights_management.data.GrouponDataStatisticsData
import com.xh.hq.m_rights_management.net.apiPermissionsService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

// region 拼团汇总数据
internal suspend fun requestGrouponDataStatistics(
    type: Int,
    addTime: String?
): BaseResult<GrouponDataStatisticsData> {
    val mToken = ToolCache.getUser().token
    return apiPermissionsService.getGrouponDataStatistics(
        token = mToken,
        type = type,
        addTime = addTime
    )
}
// endregion
