/*
 * Requests the account's cash-out data from apiWorkService, using the token of the user cached in
 * ToolCache.
 */
package com.evnovo.m_makemoney.vm

import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult
import com.evnovo.m_makemoney.data.CashOutDataData
import com.evnovo.m_makemoney.net.apiWorkService

//获取账户提现
suspend fun getCashOutData(): BaseResult<CashOutDataData> {
    return apiWorkService.getCashOutData(token = ToolCache.getUser().token)

}
