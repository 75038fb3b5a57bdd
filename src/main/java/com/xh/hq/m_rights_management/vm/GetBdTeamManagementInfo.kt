package com.xh.hq.m_rights_management.vm

import com.xh.hq.m_rights_management.data.TeamManagementData
import com.xh.hq.m_rights_management.net.apiPermissionsService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

/**
 * 首页--业务团队信息
 */
suspend fun getBdTeamManagementInfo(mobileOrName: String?, skip: Int): BaseResult<TeamManagementData> = apiPermissionsService.getBdTeamManagementInfo(
    token = ToolCache.user.token,
    mobileOrName = mobileOrName.run { if (isNullOrEmpty()) null else this },
    skip = skip
)
