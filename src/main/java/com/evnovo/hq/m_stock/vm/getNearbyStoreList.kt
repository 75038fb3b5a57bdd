/*
 * Prepends the cached user's token to coordinates, area name and skip, then forwards them to the
 * stock service.
 */
package com.evnovo.hq.m_stock.vm

import com.evnovo.hq.m_stock.net.apiStockService
import com.evnovo.lib_basic.utils.ToolCache

suspend fun getNearbyStoreList(
    latitude: String,
    longitude: String,
    areaName: String,
    skip: Int
) = apiStockService.getNearbyStoreList(
    ToolCache.user.token,
    latitude,
    longitude,
    areaName,
    skip
)
