/*
 * Lists logistics orders for the latitude and longitude cached in ToolCache, paged by skip and
 * optionally filtered by area code and name.
 */
package com.xh.m_inventory.vm

import com.xh.m_inventory.data.ListLogisticsOrderData
import com.xh.m_inventory.net.apiInventoryService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

internal suspend fun InventoryViewModel.getListLogisticsOrder(
    areaCode: String?,
    areaName: String?,
    skip: Int
): BaseResult<List<ListLogisticsOrderData>> {
    val latitude = ToolCache.latitude
    val longitude = ToolCache.longitude

    // Empty areaCode or areaName strings are sent as null, the same as passing null.
    return apiInventoryService.getListLogisticsOrder(latitude, longitude, areaCode.takeIf { it != "" }, areaName.takeIf { it != "" }, skip)

}
