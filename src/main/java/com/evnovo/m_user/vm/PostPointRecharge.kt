/*
 * Suspends on apiUserService.postPointRecharge with qPointCount and the token read from
 * ToolCache.user at call time, returning its BaseResult<Int> unchanged.
 */
package com.evnovo.m_user.vm

import com.evnovo.hq.m_login.net.apiUserService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

internal suspend fun postPointRecharge(
    qPointCount:Int
) : BaseResult<Int> = apiUserService.postPointRecharge(
    qPointCount,ToolCache.user.token
)
