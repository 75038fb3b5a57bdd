package com.evnovo.m_makemoney.vm

import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult
import com.evnovo.m_makemoney.net.apiWorkService

/**
 * 实名二要素校验
 */
suspend fun postRealName(
    idCard: String,
    trueName: String
): BaseResult<Boolean> = apiWorkService.postRealName(idCard, ToolCache.getUser().phone, trueName)
