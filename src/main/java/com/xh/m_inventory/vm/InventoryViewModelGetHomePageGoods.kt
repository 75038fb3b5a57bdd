/*
 * Requests a page of home-page goods for a class and level, starting at skip, optionally filtered
 * by goods name.
 */
package com.xh.m_inventory.vm

import com.xh.m_inventory.data.HomePageGoodsData
import com.xh.m_inventory.net.apiInventoryService
import com.evnovo.lib_net.BaseResult

internal suspend fun InventoryViewModel.getHomePageGoods(
    classId: Int,
    level: Int,
    goodsName: String?,
    skip: Int
): BaseResult<List<HomePageGoodsData>> {


    // An empty goodsName is sent as null, so "" and null both mean no name filter.
    return apiInventoryService.getHomePageGoods(classId, level, goodsName.takeIf { it != "" }, skip)

}
