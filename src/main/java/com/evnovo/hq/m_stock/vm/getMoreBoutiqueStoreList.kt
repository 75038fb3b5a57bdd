package com.evnovo.hq.m_stock.vm

import com.evnovo.hq.m_stock.net.apiStockService
import com.evnovo.lib_basic.utils.ToolCache

/**
 * @describe:精品店，更多列表
 */
suspend fun getMoreBoutiqueStoreList(
    latitude: String,
    longitude: String,
    areaName: String,
    skip: Int,
) = apiStockService.getMoreBoutiqueStoreList(
    ToolCache.user.token ,
    latitude,
    longitude,
    areaName,
    skip
)
