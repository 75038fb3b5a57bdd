/*
 * Forwards coordinates, area name and nullable skip to the stock service, sending no token.
 */
package com.evnovo.hq.m_stock.vm

import com.evnovo.hq.m_stock.net.apiStockService

suspend fun getNearbyGoodsList(
    latitude: String,
    longitude: String,
    areaName: String,
    skip: Int?,
) = apiStockService.getNearbyGoodsList(
    latitude,
    longitude,
    areaName,
    skip
)
