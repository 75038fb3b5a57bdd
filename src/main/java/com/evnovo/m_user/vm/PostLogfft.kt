/*
 * Posts the cached user token to the user service's postLogfft call and returns its Boolean
 * result.
 */
package com.evnovo.m_user.vm

import com.evnovo.hq.m_login.net.apiUserService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

/** 注销用户 */
suspend fun postLogfft(): BaseResult<Boolean> {
    return apiUserService.postLogfft(ToolCache.user.token)
}
