/*
 * Fetches the commission formula list from apiWorkService without a token or parameters and
 * returns the BaseResult unchanged.
 */
package com.evnovo.m_makemoney.vm

import com.evnovo.lib_net.BaseResult
import com.evnovo.m_makemoney.data.CommissionCalFormulaData
import com.evnovo.m_makemoney.net.apiWorkService

//佣金查询方法
suspend fun getCommissionCalFormula(): BaseResult<List<CommissionCalFormulaData>> {
return apiWorkService.getCommissionCalFormula()
}
