package com.evnovo.m_makemoney.vm

import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.m_makemoney.net.apiWorkService

/**
 * 提现到Mallbook账户
 */
suspend fun postCashOutToMallbook(cashOutBalance: Double) =
    apiWorkService.postCashOutToMallbook(cashOutBalance, ToolCache.getUser().token)
