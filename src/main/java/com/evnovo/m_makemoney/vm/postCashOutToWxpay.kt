package com.evnovo.m_makemoney.vm

import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.m_makemoney.net.apiWorkService

/**
 * 提现到微信钱包
 */
suspend fun postCashOutToWxpay(cashOutBalance: Double) =
    apiWorkService.postCashOutToWxpay(ToolCache.getUser().token, cashOutBalance)
