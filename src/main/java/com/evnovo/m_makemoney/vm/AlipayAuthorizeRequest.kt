/*
 * Sends an Alipay user ID and auth code to the login service's authorize endpoint.
 */
package com.evnovo.m_makemoney.vm

import com.evnovo.hq.m_login.net.apiLoginService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

/**
 * 支付宝"用户授权"
 * authCode 授权码
 */
suspend fun postAlipayAuthorize(
    alipayUserId: String,
    authCode: String
): BaseResult<Boolean> {
    // The cached user's token is read fresh and passed as the last argument.
    return apiLoginService.alipayAuthorize(alipayUserId, authCode, ToolCache.getUser().token)
}
