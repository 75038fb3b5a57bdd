/*
 * Binds the current user to a superior, identified by that superior's mobile number.
 */
package com.evnovo.m_makemoney.vm

import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult
import com.evnovo.m_makemoney.net.apiWorkService

/**
 * 绑定上级
 * mobile 上级的手机号
 */
suspend fun postBindSuperior(mobile: String): BaseResult<Boolean> {
    // The cached token goes first and the mobile is forwarded unchanged.
    return apiWorkService.postBindSuperior(ToolCache.getUser().token, mobile)
}
