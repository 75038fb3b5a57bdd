package com.evnovo.hq.m_stock.vm

import com.evnovo.hq.m_stock.net.apiStockService

/**
 * Zero ids and empty strings are sent as null, i.e. no filter.
 */
suspend fun getPublishCouponStoreList(
    latitude: String,
    longitude: String,
    areaId: Int,
    areaName: String?,
    keywords: String?,
    oneClassId: Int?,
    twoClassId: Int?,
    skip: Int,
) = apiStockService.getPublishCouponStoreList(
    latitude,
    longitude,
    if (areaId == 0) null else areaId,
    if (areaName.isNullOrEmpty()) null else areaName,
    if (keywords.isNullOrEmpty()) null else keywords,
    if (oneClassId == 0) null else oneClassId,
    if (twoClassId == 0) null else twoClassId,
    skip
)
