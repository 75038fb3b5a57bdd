/*
 * Asks the inventory service to delete one goods item by its id, authorized with the cached user's
 * token.
 */
package com.xh.m_inventory.vm

import com.xh.m_inventory.net.apiInventoryService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

internal suspend fun InventoryViewModel.getDeleteGoods(
    goodsId: Int
): BaseResult<Boolean> {

    val token = ToolCache.user.token

    return apiInventoryService.getDeleteGoods(goodsId, token)

}
