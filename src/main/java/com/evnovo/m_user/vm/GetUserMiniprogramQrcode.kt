/*
 * Requests the current user's mini-program code from the user service with the cached token and
 * returns it as a string.
 */
package com.evnovo.m_user.vm

import com.evnovo.hq.m_login.net.apiUserService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

/** 获取我的小程序码 */
suspend fun getUserMiniprogramQrcode(): BaseResult<String> {
    return apiUserService.getUserMiniprogramQrcode(ToolCache.user.token)
}
