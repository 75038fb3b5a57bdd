/*
 * Lists goods warehouse entries of the given type, authorized with the cached user's token read at
 * call time.
 */
package com.xh.m_inventory.vm

import com.xh.m_inventory.data.GoodsArehouseData
import com.xh.m_inventory.net.apiInventoryService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

internal suspend fun InventoryViewModel.getListGoodsArehouse(
    type: Int
): BaseResult<List<GoodsArehouseData>> {

    val token = ToolCache.user.token

    return apiInventoryService.getListGoodsArehouse(token, type)

}
