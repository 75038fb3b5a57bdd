package com.evnovo.m_makemoney.vm

import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult
import com.evnovo.m_makemoney.net.apiWorkService

/**
 * 提交开户
 */
suspend fun postSubAccountRegister(
    certId: String,
    userName: String
): BaseResult<String> = apiWorkService.postSubAccountRegister(
    certId, ToolCache.getUser().phone, userName,"0"
)
