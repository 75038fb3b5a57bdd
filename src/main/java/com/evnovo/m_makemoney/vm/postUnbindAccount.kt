/*
 * Suspends to unbind the sub-account merUserNo, sending the cached user's phone number instead of
 * a token.
 */
package com.evnovo.m_makemoney.vm

import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult
import com.evnovo.m_makemoney.net.apiWorkService

/**
 * 解绑子账户
 */
suspend fun postUnbindAccount(merUserNo: String): BaseResult<String> {
    return apiWorkService.postUnbindAccount(merUserNo, ToolCache.getUser().phone)
}
