/*
 * Fetches the app's system settings with the cached user token, optionally narrowed by a message
 * id.
 */
package com.evnovo.m_user.vm

import com.evnovo.hq.m_login.net.apiUserService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult
import com.evnovo.m_user.data.SystemSettingsParamData

/** 获取app系统设置 */
suspend fun getSystemSettingsParam(messageId: Int?): BaseResult<SystemSettingsParamData> {
    // A messageId of 0 is sent as null, the same as passing null, while a value such as 5 passes
    // through unchanged.
    return apiUserService.getSystemSettingsParam(ToolCache.user.token, if (messageId == 0) null else messageId)
}
