/*
 * Passes an area code and an area name by name to the stock API's location request and returns its
 * list result without change.
 */
package com.evnovo.hq.m_stock.vm

import com.evnovo.hq.m_stock.net.apiStockService
import com.evnovo.lib_basic.data.FoodCategoryLocationData
import com.evnovo.lib_net.BaseResult

internal suspend fun getThreeAreasByLocation(
    areaCode: String,
    areaName: String
): BaseResult<List<FoodCategoryLocationData>> =
    apiStockService.getThreeAreasByLocation(areaCode = areaCode, areaName = areaName)
