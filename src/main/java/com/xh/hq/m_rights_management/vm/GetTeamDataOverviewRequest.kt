/*
 * Requests the team data overview for a month, sending the cached user's token to the permissions
 * API service.
 */
package com.xh.hq.m_rights_management.vm

import com.xh.hq.m_rights_management.data.PermissionsListData
import com.xh.hq.m_rights_management.net.apiPermissionsService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

// region 获取团队数据概览
internal suspend fun requestTeamDataOverview(
    month: String?
): BaseResult<PermissionsListData> {
    // An empty month becomes null, so "" and null are sent alike.
    val addTime = if (month == "") null else month
    val mToken = ToolCache.getUser().token
    return apiPermissionsService.getTeamDataOverview(
        month = addTime,
        token = mToken,
    )
}
// endregion
