/*
 * Requests a cash-out of the given balance to Alipay for the cached user.
 */
package com.evnovo.m_makemoney.vm

import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult
import com.evnovo.m_makemoney.net.apiWorkService

/**
 * 提现到支付宝请求
 */
suspend fun postCashOutToAlipay(cashOutBalance: Double): BaseResult<Boolean> {
    // The amount is passed through as a Double, with no rounding or range check here.
    return apiWorkService.postCashOutToAlipay(ToolCache.getUser().token, cashOutBalance)
}
