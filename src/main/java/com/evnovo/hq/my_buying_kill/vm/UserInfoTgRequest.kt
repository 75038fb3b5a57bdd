/*
 * Suspends while the shared API service fetches UserBeanTg data for the current user, sending only
 * the token from ToolCache.user.
 */
package com.evnovo.hq.my_buying_kill.vm

import com.evnovo.hq.my_buying_kill.data.UserBeanTg
import com.evnovo.hq.my_buying_kill.net.apiKillNetApiService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

suspend fun userInfoTgRequest(): BaseResult<UserBeanTg> {
    return apiKillNetApiService.getUserInfoTg(ToolCache.user.token)
}
