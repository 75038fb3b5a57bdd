/*
 * Suspending wrapper that always calls getDictData with the fixed argument "banner", so callers
 * cannot pass another value.
 */
package com.evnovo.hq.m_stock.vm

import com.evnovo.hq.m_stock.net.apiStockService
import com.evnovo.lib_basic.data.DictDataDatas
import com.evnovo.lib_net.BaseResult

suspend fun getDictData(): BaseResult<List<DictDataDatas>> {
    return apiStockService.getDictData("banner")

}
