/*
 * Checks a payment password with the server for the cached user.
 */
package com.evnovo.m_makemoney.vm

import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult
import com.evnovo.m_makemoney.net.apiWorkService

/**
 * 校验支付密码
 * password 密码
 */
suspend fun getVerifyPayPassword(password: String): BaseResult<Boolean> {
    // The password comes first and the token last, the reverse of the token-first work calls.
    return apiWorkService.getVerifyPayPassword(password, ToolCache.getUser().token)
}
