/*
 * Fetches driver details from the inventory service for the driver id cached in ToolCache, without
 * sending a token.
 */
package com.xh.m_inventory.vm

import com.xh.m_inventory.data.DriverDetailData
import com.xh.m_inventory.net.apiInventoryService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

internal suspend fun InventoryViewModel.getDriverDetail(

): BaseResult<DriverDetailData> {

    val driverId = ToolCache.driverId

    return apiInventoryService.getDriverDetail(driverId)

}
