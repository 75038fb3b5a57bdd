/*
 * Binds the current user to a superior using the given mobile, sending the cached token after it,
 * and returns a Boolean result.
 */
package com.evnovo.m_user.vm

import com.evnovo.hq.m_login.net.apiUserService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

/** 输入验证码绑定上级 */
suspend fun postCodeBindSuperior(mobile: String): BaseResult<Boolean> {
    return apiUserService.postCodeBindSuperior(mobile, ToolCache.user.token)
}
