/*
 * Forwards area code, area name and an optional area id to the stock API's tips request; a null
 * area id is handed on as null, not replaced.
 */
package com.evnovo.hq.m_stock.vm

import com.evnovo.hq.m_stock.data.TipsListData
import com.evnovo.hq.m_stock.net.apiStockService
import com.evnovo.lib_net.BaseResult

internal suspend fun getTipsList(
        areaCode: String,
        areaId: Int?,
        areaName: String
): BaseResult<List<TipsListData>> =
    apiStockService.getTipsList(
            areaCode = areaCode, areaId = areaId, areaName = areaName
    )
