/*
 * Fetches HomeNewDataMy from the server, adding the cached token when one exists.
 */
package com.evnovo.m_user.vm

import com.evnovo.hq.m_login.net.apiUserService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult
import com.evnovo.m_user.data.HomeNewDataMy

suspend fun UserViewModel.getHomeDataMy1(): BaseResult<HomeNewDataMy> {
    // An empty cached token is sent as null, not as an empty string.
    return apiUserService.getHomeDataMy(if (ToolCache.user.token.isEmpty()) null else ToolCache.user.token)
}
