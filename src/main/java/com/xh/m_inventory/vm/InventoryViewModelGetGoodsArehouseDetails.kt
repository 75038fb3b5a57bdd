/*
 * Fetches goods warehouse details for the cached user's token, an optional address id and an
 * optional type.
 */
package com.xh.m_inventory.vm

import com.xh.m_inventory.data.GoodsArehouseDetailsData
import com.xh.m_inventory.net.apiInventoryService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

internal suspend fun InventoryViewModel.getGoodsArehouseDetails(
    addressId: Int?,

    type: Int?
): BaseResult<GoodsArehouseDetailsData> {

    val token = ToolCache.user.token

    // An addressId of 0 is sent as null, so 0 and null ask the service the same thing.
    return apiInventoryService.getGoodsArehouseDetails(token, addressId.takeIf { it !=0 }, type)

}
