/*
 * Fetches a page of team members for the cached user, forwarding skip unchanged.
 */
package com.evnovo.m_makemoney.vm

import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult
import com.evnovo.m_makemoney.data.TeamMemberListData
import com.evnovo.m_makemoney.net.apiWorkService

suspend fun getTeamMemberList(skip: Int): BaseResult<List<TeamMemberListData>> {
    // The token is read from the cache at call time.
    return apiWorkService.getTeamMemberList(ToolCache.getUser().token, skip)
}
