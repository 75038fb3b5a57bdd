package com.evnovo.m_makemoney.vm

import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult
import com.evnovo.m_makemoney.net.apiWorkService

/**
 * 微信授权
 */
suspend fun postWxAuthorize(
    nickName: String,
    openid: String
): BaseResult<Boolean> = apiWorkService.postWxAuthorize(ToolCache.getUser().token, nickName, openid)
