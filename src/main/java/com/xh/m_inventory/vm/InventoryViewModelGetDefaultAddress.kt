/*
 * Fetches the default address for the cached user by passing their token to the inventory service.
 */
package com.xh.m_inventory.vm

import com.xh.m_inventory.data.DefaultAddressData
import com.xh.m_inventory.net.apiInventoryService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

internal suspend fun InventoryViewModel.getDefaultAddress(

): BaseResult<DefaultAddressData> {

    val token = ToolCache.user.token

    return apiInventoryService.getDefaultAddress(token = token)

}
